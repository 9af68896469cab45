/*
 * checkPermission sorts the still-missing permissions into one of four listener calls, and
 * PermissionSessionManager stores in SharedPreferences whether each permission has been asked for.
 * The listener makes the actual request. The order of the checks decides the outcome, so a
 * rationale case wins over a first-time one.
 */
package com.ixvavan.newcode.utility

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Works out where a runtime permission request stands and tells the listener which step comes
 * next.
 */
object PermissionManager {

    /**
     * All granted → onPermissionGranted; never asked → onNeedPermission; denied once →
     * onPermissionPreviouslyDenied; denied with "don't ask again" →
     * onPermissionPreviouslyDeniedWithNeverAskAgain.
     */
    fun checkPermission(
        context: Context,
        permissions: ArrayList<String>,
        session: PermissionSessionManager,
        listener: PermissionAskListener
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        when {
            missing.isEmpty() -> listener.onPermissionGranted()
            // The rationale check needs an Activity, so context must be one; it is true only after
            // a plain denial.
            missing.any { ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, it) } ->
                listener.onPermissionPreviouslyDenied()
            // Example: CAMERA is granted and READ_EXTERNAL_STORAGE has never been asked. missing
            // holds only storage and shows no rationale, so onNeedPermission follows and the
            // storage flag turns false.
            missing.any { session.isFirstTimeAsking(it) } -> {
                // Every missing permission is marked as asked, so after a denial the next call
                // cannot count them as first-time.
                missing.forEach { session.firstTimeAsking(it, false) }
                listener.onNeedPermission()
            }
            else -> listener.onPermissionPreviouslyDeniedWithNeverAskAgain()
        }
    }

    /**
     * Remembers which permissions were already asked for.
     */
    class PermissionSessionManager(context: Context) {
        private val preferences = context.getSharedPreferences("permission_session", Context.MODE_PRIVATE)

        fun firstTimeAsking(permission: String, isFirstTime: Boolean) {
            preferences.edit().putBoolean(permission, isFirstTime).apply()
        }

        /**
         * Defaults to true, so a permission never stored counts as not yet asked.
         */
        fun isFirstTimeAsking(permission: String): Boolean = preferences.getBoolean(permission, true)
    }

    interface PermissionAskListener {
        fun onNeedPermission()
        fun onPermissionPreviouslyDenied()
        fun onPermissionPreviouslyDeniedWithNeverAskAgain()
        fun onPermissionGranted()
    }
}
