// Stand-ins for the Google Maps SDK model classes (play-services-maps needs Google Play services and a renderer,
// neither of which is on this machine): plain values that the stand-in GoogleMap keeps, so a run can inspect
// what the app put on the map.
package com.google.android.gms.maps.model

import android.content.Context
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.tan

data class LatLng(val latitude: Double, val longitude: Double)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    /** Midpoint in the Mercator projection, as the map centres it. */
    val center: LatLng
        get() = LatLng(unproject((project(southwest.latitude) + project(northeast.latitude)) / 2),
            (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
        }
    }

    companion object {
        fun builder() = Builder()

        /** Mercator y of a latitude, in radians. */
        internal fun project(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2))

        private fun unproject(y: Double) = Math.toDegrees(2 * atan(exp(y)) - PI / 2)
    }
}

class CameraPosition(val target: LatLng, val zoom: Float)

class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun icon(descriptor: BitmapDescriptor) = apply { icon = descriptor }
}

class Marker internal constructor(val options: MarkerOptions) {
    val position get() = options.position
}

class MapStyleOptions(val json: String) {
    companion object {
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

open class PatternItem(val type: Int, val length: Float?)

class Dash(length: Float) : PatternItem(1, length)

class Gap(length: Float) : PatternItem(2, length)

class PolylineOptions(val points: List<LatLng>, val color: Int, val width: Float, val pattern: List<PatternItem>?,
                      val geodesic: Boolean)

class Polyline internal constructor(val options: PolylineOptions)
