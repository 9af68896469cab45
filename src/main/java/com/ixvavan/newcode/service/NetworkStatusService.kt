/*
 * Reports whether the active network connection is up, through one shared instance that keeps the
 * application context. isOnline checks the system connectivity service again on every read.
 */
package com.ixvavan.newcode.service

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a usable network connection.
 */
class NetworkStatusService private constructor(private val context: Context) {

    /**
     * Renames the Java getter so it does not clash with the isOnline() function below.
     */
    @get:JvmName("online")
    val isOnline: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }

    fun isOnline(): Boolean = isOnline

    companion object {
        private var instance: NetworkStatusService? = null

        fun getInstance(context: Context): NetworkStatusService {
            // Stores the application context, not the given one. After the first call, the
            // contexts passed in later are ignored.
            return instance ?: NetworkStatusService(context.applicationContext).also { instance = it }
        }
    }
}
