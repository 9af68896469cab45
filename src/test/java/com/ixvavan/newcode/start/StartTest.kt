package com.ixvavan.newcode.start

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityForgotPasswordBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.forgotpass.ForgotPasswordActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class StartTest : AppTestBase() {

    private fun binding(activity: LogInActivity) = activity.mBinding

    @Test
    fun splashSavesSettingsThenAsksPermissionsAndOpensLogIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(1000)
        waitFor { SharedPref.get("settingData", "").isNotEmpty() }
        assertEquals("$", AppUtils.stCurrency)
        // Play's update check fails here (no Play Store); the location disclosure follows.
        waitFor { idleFor(500); ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(100)
        val asked = shadowOf(splash).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // Then the notification permission; a denial still goes on.
        val notification = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), notification.requestedPermissions.toList())
        splash.onRequestPermissionsResult(notification.requestCode, notification.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(LogInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun logInStoresTheDriverAndOpensTheDashboard() {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        binding(activity).editEmail.setText("driver@example.com")
        binding(activity).editPassword.setText("secret123")
        binding(activity).btnLogin.performClick()
        waitFor { SharedPref.get("driverAccessToken", "").isNotEmpty() }
        assertTrue(SharedPref.get("driverData", "").contains("driver@example.com"))
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun logInShowsValidationAndServerMessages() {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        val b = binding(activity)
        fun tapShows(message: String) { b.btnLogin.performClick(); waitFor { idleFor(50); snackbarText(activity) == message } }
        // before anything is typed the button is live, and the presenter names the empty field
        tapShows(activity.getString(R.string.enter_email))
        b.editEmail.setText("12345678901234567"); b.editPassword.setText("secret123")
        tapShows(activity.getString(R.string.enter_valid_mobile))
        b.editEmail.setText("driver@example.com"); b.editPassword.setText("wrong-password")
        tapShows("Invalid email/mobile or password") // the backend's message
        assertEquals("", SharedPref.get("driverAccessToken", ""))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun forgotPasswordShowsTheAnswerAndCloses() {
        val controller = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup()
        val b = DataBindingUtil.getBinding<ActivityForgotPasswordBinding>(controller.get().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        b.editEmail.setText("nobody@example.com")
        b.btnDone.performClick()
        waitFor { snackbarText(controller.get()) != null }
        idleFor(1000)
        assertFalse(controller.get().isFinishing)
        b.editEmail.setText("driver@example.com")
        b.btnDone.performClick()
        waitFor { controller.get().isFinishing.also { idleFor(200) } }
    }
}
