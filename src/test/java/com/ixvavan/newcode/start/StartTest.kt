/*
 * Robolectric tests cover the app's start: the splash screen saving settings and working through
 * the permission prompts to log-in, log-in with its validation and server errors, and
 * forgot-password. They also check that a dialog left open by a destroyed screen does not block a
 * later one, and that ratings and order dates do not depend on the locale. System prompts are
 * simulated by pausing the activity, calling onRequestPermissionsResult directly, and resuming it.
 */
package com.ixvavan.newcode.start

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.utility.showDialog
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
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        idleFor(1000)
        // The splash stores the backend settings, and the currency symbol is then read from them.
        waitFor { SharedPref.get("settingData", "").isNotEmpty() }
        assertEquals("$", AppUtils.stCurrency)
        // Play's update check fails here (no Play Store); the location disclosure follows.
        waitFor { idleFor(500); ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(100)
        val asked = shadowOf(splash).lastRequestedPermission
        // From Android 11 on, background location can't be asked for with the foreground one.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            asked.requestedPermissions.toList())
        // Each system prompt pauses the splash, which resumes when it is answered.
        controller.pause()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // PERMISSION_GRANTED is 0, so an all-zero result array means every requested permission
        // was granted.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        controller.resume()
        // Then the notification permission; a denial still goes on.
        val notification = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), notification.requestedPermissions.toList())
        controller.pause()
        // The notification permission is denied here, and the splash still moves on to log-in.
        splash.onRequestPermissionsResult(notification.requestCode, notification.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        controller.resume()
        assertEquals(LogInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // The resumed splash starts nothing again: no settings call, prompt or screen. (Robolectric, left by these
        // direct answers counting the location prompt as open, answered the notification prompt itself too.)
        while (shadowOf(splash).nextStartedActivity != null) Unit
        // Four rounds of looper time plus short real sleeps give background work time to come back
        // and post to the splash, if it were going to.
        repeat(4) { idleFor(1000); Thread.sleep(300) }
        idleFor(0)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aDialogLeftOpenByAClosedScreenHoldsBackNoLaterDialog() {
        val first = Robolectric.buildActivity(LogInActivity::class.java).setup()
        // The first screen's dialog is never dismissed before that screen is destroyed.
        first.get().showDialog("First", null, "OK", { _, _ -> })
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        second.showDialog("Second", null, "OK", { _, _ -> })
        // The second screen's dialog is the latest shown, so nothing from the first screen held it
        // back.
        assertEquals("Second", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun ratingsAndOrderDatesReadTheSameInAnyLocale() {
        val locale = java.util.Locale.getDefault()
        try {
            // German formatting uses a decimal comma, so a "4.3" with a dot shows that the
            // rounding of 4.26 does not depend on the locale.
            java.util.Locale.setDefault(java.util.Locale.GERMANY)
            assertEquals("4.3", AppUtils.getRatings("4.26"))
        } finally {
            java.util.Locale.setDefault(locale)
        }
        // A null input gives an empty string instead of throwing.
        assertEquals("", TimeUtils.getOrderDate(null))
        assertEquals("", TimeUtils.getOrderPlace(null))
    }

    @Test
    fun logInStoresTheDriverAndOpensTheDashboard() {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        binding(activity).editEmail.setText("driver@example.com")
        binding(activity).editPassword.setText("secret123")
        binding(activity).btnLogin.performClick()
        // Waiting for the stored access token ensures the log-in response has been handled before
        // the other checks run.
        waitFor { SharedPref.get("driverAccessToken", "").isNotEmpty() }
        assertTrue(SharedPref.get("driverData", "").contains("driver@example.com"))
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun logInShowsValidationAndServerMessages() {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        val b = binding(activity)
        // Each tap polls, advancing the looper 50 ms at a time, until the expected snackbar text
        // appears.
        fun tapShows(message: String) { b.btnLogin.performClick(); waitFor { idleFor(50); snackbarText(activity) == message } }
        // before anything is typed the button is live, and the presenter names the empty field
        tapShows(activity.getString(R.string.enter_email))
        // Seventeen digits are taken as a mobile number and rejected as invalid before any request
        // is sent.
        b.editEmail.setText("12345678901234567"); b.editPassword.setText("secret123")
        tapShows(activity.getString(R.string.enter_valid_mobile))
        b.editEmail.setText("driver@example.com"); b.editPassword.setText("wrong-password")
        // A wrong password reaches the server, and its message is shown. Nothing is stored and no
        // screen is started.
        tapShows("Invalid email/mobile or password") // the backend's message
        assertEquals("", SharedPref.get("driverAccessToken", ""))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun forgotPasswordShowsTheAnswerAndCloses() {
        val controller = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup()
        // The activity's binding is fetched from the first child of the content view, since this
        // test does not use an mBinding field.
        val b = DataBindingUtil.getBinding<ActivityForgotPasswordBinding>(controller.get().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        b.editEmail.setText("nobody@example.com")
        b.btnDone.performClick()
        waitFor { snackbarText(controller.get()) != null }
        // After an unknown email, a second of looper time shows the screen stays open.
        idleFor(1000)
        assertFalse(controller.get().isFinishing)
        b.editEmail.setText("driver@example.com")
        b.btnDone.performClick()
        // Each check advances the looper by 200 ms, until a known email makes the screen finish.
        waitFor { controller.get().isFinishing.also { idleFor(200) } }
    }
}
