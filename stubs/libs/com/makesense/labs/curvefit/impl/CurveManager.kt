// Stand-in for curve-fit's CurveManager (com.github.sarweshkumar47:curve-fit, JitPack only): computes a cubic
// Bezier curve through each pair of consecutive points (control points pushed sideways by
// alpha/2 times the distance) and adds it to the stand-in GoogleMap as a polyline (GoogleMap.polylines) on the main thread.
package com.makesense.labs.curvefit.impl

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.makesense.labs.curvefit.CurveOptions

class CurveManager(private val map: GoogleMap) {
    private val main = Handler(Looper.getMainLooper())

    fun drawCurveAsync(options: CurveOptions) {
        require(options.points.size >= 2) { "A curve needs at least two points" }
        val points = ArrayList<LatLng>()
        options.points.zipWithNext { a, b ->
            val dLat = b.latitude - a.latitude
            val dLng = b.longitude - a.longitude
            // control points at a third and two thirds of the chord, pushed along its normal (-dLng, dLat)
            val c1 = LatLng(a.latitude + dLat / 3 - dLng * options.alpha / 2, a.longitude + dLng / 3 + dLat * options.alpha / 2)
            val c2 = LatLng(a.latitude + dLat * 2 / 3 - dLng * options.alpha / 2, a.longitude + dLng * 2 / 3 + dLat * options.alpha / 2)
            for (i in (if (points.isEmpty()) 0 else 1)..SEGMENTS) {
                val t = i.toDouble() / SEGMENTS
                val u = 1 - t
                fun at(p0: Double, p1: Double, p2: Double, p3: Double) = u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3
                points.add(LatLng(at(a.latitude, c1.latitude, c2.latitude, b.latitude), at(a.longitude, c1.longitude, c2.longitude, b.longitude)))
            }
        }
        val polyline = PolylineOptions(points, options.color, options.width, options.pattern, options.geodesic)
        main.post { map.addPolyline(polyline) }
    }

    /** Drops curves not yet drawn; curves already on the map stay, as in the library. */
    fun unregister() {
        main.removeCallbacksAndMessages(null)
    }

    private companion object {
        const val SEGMENTS = 50
    }
}
