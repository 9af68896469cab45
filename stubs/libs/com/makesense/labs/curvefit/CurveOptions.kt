// Stand-in for curve-fit's CurveOptions (com.github.sarweshkumar47:curve-fit, JitPack only): the points a curve
// passes through and how it is stroked; alpha is the curvature (0 = straight line), as in the library.
package com.makesense.labs.curvefit

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem

class CurveOptions {
    internal val points = ArrayList<LatLng>()
    internal var color = Color.BLACK
    internal var width = 10f
    internal var alpha = 0.5f
    internal var pattern: List<PatternItem>? = null
    internal var geodesic = false

    fun add(point: LatLng) = apply { points.add(point) }

    fun color(color: Int) = apply { this.color = color }

    fun width(width: Float) = apply { this.width = width }

    fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    fun pattern(pattern: List<PatternItem>) = apply { this.pattern = pattern }

    fun geodesic(geodesic: Boolean) = apply { this.geodesic = geodesic }
}
