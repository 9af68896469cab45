/*
 * Lets the notification rationale dialog continue or abandon the permission request for
 * SplashActivity. It holds the activity only weakly, so both actions do nothing once the activity
 * is gone. Proceeding asks for POST_NOTIFICATIONS, and cancelling falls back to the denial
 * handler, which still opens the dashboard.
 */
package com.ixvavan.newcode.ui.splash

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class SplashActivityOpenDashBoardPermissionRequest(target: SplashActivity) :
    PermissionRequest {
    private val weakTarget: WeakReference<SplashActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_OPENDASHBOARD,
            REQUEST_OPENDASHBOARD
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDeniedNotification()
    }
}
