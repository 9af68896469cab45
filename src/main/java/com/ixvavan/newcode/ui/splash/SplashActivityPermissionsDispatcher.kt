/*
 * Wraps the dashboard launch in a POST_NOTIFICATIONS runtime check. With the permission granted
 * the dashboard opens directly; after an earlier denial the activity's rationale is shown;
 * otherwise the system is asked. Results with request code 0 come back through the extension
 * handler here, and a grant or either kind of denial ends in openDashBoard.
 */
@file:JvmName("SplashActivityPermissionsDispatcher")

package com.ixvavan.newcode.ui.splash

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_OPENDASHBOARD = 0

@JvmField
internal val PERMISSION_OPENDASHBOARD = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

fun SplashActivity.openDashBoardWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENDASHBOARD)) {
        openDashBoard()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENDASHBOARD)) {
            showRationaleForNotification(SplashActivityOpenDashBoardPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_OPENDASHBOARD, REQUEST_OPENDASHBOARD)
        }
    }
}

fun SplashActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENDASHBOARD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openDashBoard()
            } else {
                // A denial with no rationale to show means the system won't prompt again, so that
                // case takes the "always" callback.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENDASHBOARD)) {
                    onPermissionDeniedAlwaysNotification()
                } else {
                    onPermissionDeniedNotification()
                }
            }
        }
    }
}
