/*
 * Keeps the platform manager and the single registered callback in object fields, so init and stop
 * work across screens. init clears any earlier callback, checks the permission, sends the last
 * known GPS fix at once, then registers GPS updates on the main looper.
 */
package com.ixvavan.newcode.utility

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * Hands device positions from the platform location service to one listener at a time; a new
 * initLocationManager call replaces the previous listener. Nothing starts without the location
 * permission.
 */
object LocationManager {
    private var mManager: android.location.LocationManager? = null
    private var mCallback: LocationListener? = null

    @SuppressLint("MissingPermission")
    fun initLocationManager(context: Context, listener: LocationUpdateListener) {
        // Runs before the permission check, so a call without permission still stops the earlier
        // listener.
        stopLocationUpdate()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        val manager = context.applicationContext
            .getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val callback = LocationListener { listener.onLocationUpdate(it) }
        mManager = manager
        mCallback = callback
        // May be null when there is no GPS fix yet; the first position then comes from the
        // subscription.
        manager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
            ?.let { listener.onLocationUpdate(it) }
        // At most one update every 5000 ms, with no minimum distance (0f), delivered on the main
        // thread.
        manager.requestLocationUpdates(
            android.location.LocationManager.GPS_PROVIDER, 5000L, 0f, callback, Looper.getMainLooper()
        )
    }

    fun stopLocationUpdate() {
        mCallback?.let { mManager?.removeUpdates(it) }
        // Clearing the callback makes a repeated stop do nothing.
        mCallback = null
    }

    interface LocationUpdateListener {
        fun onLocationUpdate(location: Location)
    }
}
