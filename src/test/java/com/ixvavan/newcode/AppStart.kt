/*
 * Runs as a Robolectric test. SplashActivity is built and driven until it stores settingData, any
 * dialog is accepted with its positive button, and each permission request is granted and answered
 * back to the activity. The activity the splash starts next is then built and drawn to a bitmap.
 * AppTestBase supplies idleFor and waitFor.
 */
package com.ixvavan.newcode

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * The README's start command: the app from its launcher screen, with the backend stand-in on this
 * machine, answering the platform's dialogs as a user would. Prints each screen it reaches and saves
 * the last one as target/last-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTestBase() {

    @Test
    fun start() {
        // api.url and socket.url are JVM system properties and print as null when unset.
        println("backend stand-in: ${System.getProperty("api.url")} and ${System.getProperty("socket.url")}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("screen: ${splash.javaClass.simpleName}")
        idleFor(1000)
        waitFor { SharedPref.get("settingData", "").isNotEmpty() }
        println("settings saved: ${SharedPref.get("settingData", "").take(120)}...")
        // Polls until the splash either shows a dialog or starts its next activity.
        waitFor { idleFor(500); ShadowAlertDialog.getLatestAlertDialog() != null || shadowOf(splash).nextStartedActivity != null }
        ShadowAlertDialog.getLatestAlertDialog()?.let {
            println("dialog: ${shadowOf(it).message}")
            (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleFor(100)
        }
        var asked = shadowOf(splash).lastRequestedPermission
        while (asked != null) {
            println("permissions asked: ${asked.requestedPermissions.joinToString()} (granted)")
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
            // IntArray(n) is all zeros and PERMISSION_GRANTED is 0, so each permission is reported
            // as granted.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            // Stops once the splash makes no new request after the last answer.
            asked = shadowOf(splash).lastRequestedPermission.takeIf { it !== asked }
        }
        val next = shadowOf(splash).nextStartedActivity
        // next must be non-null here, so the splash has to have started an activity by now.
        val screen: Activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        println("screen: ${screen.javaClass.simpleName}")
        idleFor(500)
        val root = screen.window.decorView
        // Drawing relies on the NATIVE graphics mode set on the class, and the view needs a
        // nonzero size for createBitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val png = File("target/last-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("last screen saved: ${png.absolutePath}")
    }
}
