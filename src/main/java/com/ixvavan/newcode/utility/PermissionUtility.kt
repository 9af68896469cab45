/*
 * Thin wrappers over ContextCompat and ActivityCompat, plus the permission names the callers pass.
 */
package com.ixvavan.newcode.utility

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks and requests runtime permissions for the image pickers.
 */
object PermissionUtility {
    const val CAMERA = Manifest.permission.CAMERA
    const val WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * True only for PERMISSION_GRANTED.
     */
    fun checkPermission(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // The answer arrives at the activity's onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
