// Stand-ins for the Google Maps SDK (play-services-maps needs Google Play services and a renderer, neither of
// which is on this machine). SupportMapFragment is a real androidx Fragment showing a plain FrameLayout; its
// GoogleMap draws nothing but keeps what the app sets: markers, polylines (curves), style, camera position.
// A run inspects them through getMapAsync: map.markers, map.polylines, map.cameraPosition, map.mapStyle.
package com.google.android.gms.maps

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import org.json.JSONArray
import org.json.JSONException
import kotlin.math.PI
import kotlin.math.log2
import kotlin.math.min

interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

open class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val waiting = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FrameLayout(inflater.context)
        map = GoogleMap(view)
        waiting.toList().also { waiting.clear() }.forEach { getMapAsync(it) }
        return view
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    /** Calls back on the main thread once the map's view exists. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map ?: return run { waiting.add(callback) }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(ready) }
    }
}

class GoogleMap internal constructor(internal val view: View) {
    val markers = ArrayList<Marker>()
    val polylines = ArrayList<Polyline>()
    var mapStyle: MapStyleOptions? = null
        private set
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    var onMyLocationButtonClickListener: OnMyLocationButtonClickListener? = null
        private set

    var isMyLocationEnabled = false
        set(enabled) {
            if (enabled && listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .none { view.context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
                throw SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION")
            field = enabled
        }

    /** False when the style isn't a JSON array of style rules, as the map reports a style it can't parse. */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        try {
            style?.let { JSONArray(it.json) }
        } catch (e: JSONException) {
            return false
        }
        mapStyle = style
        return true
    }

    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {
        onMyLocationButtonClickListener = listener
    }

    fun addMarker(options: MarkerOptions) = Marker(options).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions) = Polyline(options).also { polylines.add(it) }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.move(this)
    }

    /** Nothing is drawn, so the camera is at its end position at once; [callback] hears onFinish. */
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        moveCamera(update)
        callback?.onFinish()
    }

    /** "Loaded" is once the map's view has been laid out with a size; [callback] then runs on the main thread. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        val onLayout = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                if (v.width == 0 || v.height == 0) return
                v.removeOnLayoutChangeListener(this)
                v.post { callback?.onMapLoaded() }
            }
        }
        view.addOnLayoutChangeListener(onLayout)
        if (view.isLaidOut) onLayout.onLayoutChange(view, 0, 0, 0, 0, 0, 0, 0, 0)
    }

    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }
}

class CameraUpdate internal constructor(internal val move: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    private const val MAX_ZOOM = 21.0

    fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it.cameraPosition.target, zoom) }

    /** Centres [bounds] and takes the largest zoom (the world is 256 dp wide at zoom 0) at which it fits inside [padding]. */
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map ->
        val view = map.view
        check(view.width > 0 && view.height > 0) {
            "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view."
        }
        val world = 256.0 * view.resources.displayMetrics.density
        val latFraction = (LatLngBounds.project(bounds.northeast.latitude) - LatLngBounds.project(bounds.southwest.latitude)) / (2 * PI)
        val lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360
        val zoom = min(MAX_ZOOM, min(log2((view.width - 2.0 * padding) / world / lngFraction),
            log2((view.height - 2.0 * padding) / world / latFraction)))
        CameraPosition(bounds.center, zoom.toFloat())
    }
}
