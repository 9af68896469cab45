/*
 * Robolectric tests drive the driver's Profile tab and the screens it opens against the test
 * backend, checking what the UI shows, which activities it starts, and what ends up in SharedPref
 * and the backend state. Before each test, the backend's settings are fetched over HTTP and saved
 * under "settingData". After each test, night mode, the default locale and
 * AppUtils.DEFAULT_LANGUAGE are put back, because the theme and language tests change these
 * process-wide values. Tests that change or delete the account work on a driver made by newDriver.
 * profileTab builds the dashboard, keeps its controller in dashboard, and switches to the Profile
 * tab.
 */
package com.ixvavan.newcode.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.MyApplication
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.ui.balance.MyBalanceActivity
import com.ixvavan.newcode.ui.changenumber.ChangePhoneNumberActivity
import com.ixvavan.newcode.ui.changepassword.ChangePasswordActivity
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.earning.MyEarningActivity
import com.ixvavan.newcode.ui.editprofile.EditProfileActivity
import com.ixvavan.newcode.ui.faq.FaqActivity
import com.ixvavan.newcode.ui.history.OrderHistoryActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.notification.NotificationSoundActivity
import com.ixvavan.newcode.ui.profile.ProfileFragment
import com.ixvavan.newcode.ui.profile.pages.PagesActivity
import com.ixvavan.newcode.ui.profile.theme.ThemeBottomSheet
import com.ixvavan.newcode.ui.selectLanguage.SelectLanguageActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import com.ixvavan.newcode.ui.webView.WebViewActivity
import com.ixvavan.newcode.utility.convertObjectToString
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.Locale

class ProfileTest : AppTestBase() {
    /**
     * Captured when the test instance is built, before any test runs, so restore can put back the
     * locale that the language test replaces.
     */
    private val locale = Locale.getDefault()

    @Before
    fun settings() {
        // A static flag outlives each test, so it is cleared here rather than left as an earlier
        // test set it.
        BaseActivity.dialogShowing = false
        // The base URL comes from the api.url system property. Only the settings part of the
        // parsed SettingModel is stored, turned back into a string. The !! throws if the response
        // has no body.
        val json = http.newCall(Request.Builder().url(System.getProperty("api.url") + "settings?vendor_id=41486&is_langauge=E").build())
            .execute().body!!.string()
        SharedPref.save("settingData", convertObjectToString(Gson().fromJson(json, SettingModel::class.java).settings))
    }

    @After
    fun restore() {
        forgetActivities()
        // The theme test sets MODE_NIGHT_YES, and the app reads this value globally, so it is
        // reset to following the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(locale)
        // The language and log-out tests change this static, so it is reset to "en" for the next
        // test.
        AppUtils.DEFAULT_LANGUAGE = "en"
    }

    /** A driver of its own, for tests that change or end the account. */
    private fun newDriver(n: Int) = backend.state.addDriver("Ann", "Lee", "ann$n@example.com", "pass1234", "55590$n")
        .also { signIn(it.email, "pass1234") }

    /**
     * Set by profileTab. The theme tests read the activity through get() again after the app
     * rebuilds it, and expect to get a different instance.
     */
    private lateinit var dashboard: ActivityController<DashboardActivity>

    /**
     * Returns only once ProfileFragment sits in dashboardContainer. Callers can then find its rows
     * straight away.
     */
    private fun profileTab(): DashboardActivity {
        driverService()
        lateinit var activity: DashboardActivity
        afterDriverDetails { activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { dashboard = it }.get() }
        afterDriverDetails {
            activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
                .selectedItemId = R.id.tab_profile
        }
        // The tab switch attaches the fragment through a later transaction, so this polls,
        // advancing the looper 50 ms each time, until the fragment is there.
        until { activity.supportFragmentManager.findFragmentById(R.id.dashboardContainer) is ProfileFragment }
        return activity
    }

    /** The signed-in driver's Profile tab with the theme sheet open. */
    private fun themeSheetOpen(): DashboardActivity {
        signIn()
        val activity = profileTab()
        // Clicking the theme row shows ThemeBottomSheet in the fragment's child manager;
        // idleFor(0) runs the pending main-looper work so the sheet is attached before the
        // activity is returned.
        activity.findViewById<View>(R.id.linearProfileThemeOptions).performClick()
        idleFor(0)
        return activity
    }

    /**
     * Each check first advances the main looper by 50 ms, so posted UI work and delivered
     * responses can land between checks.
     */
    private fun until(condition: () -> Boolean) = waitFor { idleFor(50); condition() }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Clicks a button on the most recently shown AlertDialog, then runs pending looper tasks so
     * the click's effects are visible to the caller.
     */
    private fun dialogButton(which: Int) = ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick().also { idleFor(0) }
    /**
     * Robolectric's nextStartedActivity removes the intent from the queue, so each call sees a
     * later start, or null once the queue is empty.
     */
    private fun nextStarted(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun profileShowsDetailsFromServerAndRowsOpenTheirScreens() {
        val driver = newDriver(1)
        // The name is changed on the backend after newDriver has signed in. A shown "Annie Lee"
        // therefore proves the tab reloads details from the server instead of reusing the sign-in
        // data.
        backend.state.drivers[driver.id]!!.firstname = "Annie"
        val activity = profileTab()
        until { text(activity, R.id.tvProfileDriverName) == "Annie Lee" }
        // newDriver(1) gives the contact number "555901", shown here with "+1" in front.
        assertEquals("+1555901", text(activity, R.id.tvProfileDriverMobileNo))
        assertEquals("Version 1.0", text(activity, R.id.tvVersion))
        // Each row is clicked in turn. Because nextStarted consumes the intent, each assertion
        // checks only the screen that this one click started.
        mapOf(R.id.linearProfileHistory to OrderHistoryActivity::class, R.id.linearProfileBalance to MyBalanceActivity::class,
            R.id.linearProfileEarning to MyEarningActivity::class, R.id.linearProfileChangePass to ChangePasswordActivity::class,
            R.id.linearProfilePages to PagesActivity::class, R.id.linearProfileFAQ to FaqActivity::class,
            R.id.linearProfileNotification to NotificationSoundActivity::class, R.id.linearProfileChat to SupportChatActivity::class,
            R.id.txtEditProfile to EditProfileActivity::class
        ).forEach { (id, screen) ->
            activity.findViewById<View>(id).performClick()
            assertEquals(screen.java.name, nextStarted(activity).component!!.className)
        }
    }

    @Test
    fun themeChoiceIsSavedAndApplied() {
        val activity = themeSheetOpen()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.dashboardContainer) as ProfileFragment
        // The sheet is looked up by the tag "theam" in the fragment's child manager, the same tag
        // the recreate test polls for.
        val sheet = fragment.childFragmentManager.findFragmentByTag("theam") as ThemeBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetSupportList)
        // A manual measure and a 1000×1000 layout make the RecyclerView bind its rows, so
        // getChildAt can reach the third row.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // With no ui_mode saved, the first theme row starts checked.
        assertTrue(list.getChildAt(0).findViewById<AppCompatRadioButton>(R.id.tvItemThemeTitle).isChecked)
        // Clicking the third row (index 2) saves ui_mode 2. That is the value of
        // AppCompatDelegate.MODE_NIGHT_YES, which the next assertion expects as the default night
        // mode.
        list.getChildAt(2).findViewById<View>(R.id.tvItemThemeTitle).performClick()
        assertEquals(2, SharedPref.get("ui_mode", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // the dashboard is created again in the dark theme and stays on the Profile tab, its item marked
        until { dashboard.get() !== activity && dashboard.get().supportFragmentManager.findFragmentById(R.id.dashboardContainer) is ProfileFragment }
        val dark = dashboard.get()
        // Masking uiMode with UI_MODE_NIGHT_MASK separates the night bits from the rest of the
        // configuration.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(R.id.tab_profile, dark.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun anOpenThemeSheetClosesWhenTheScreenIsRebuilt() {
        themeSheetOpen()
        // Recreating the dashboard while the sheet is open; the wait below passes once no fragment
        // of the rebuilt activity holds a "theam" child.
        dashboard.recreate()
        until { dashboard.get().supportFragmentManager.fragments.none { it.childFragmentManager.findFragmentByTag("theam") != null } }
        dashboard.pause().stop().destroy() // its orders tab would hear later tests' refresh broadcasts
    }

    @Test
    fun savedThemeStandsAtTheNextStart() {
        // The saved choice 2 is the only source of dark mode here, because the in-memory night
        // mode is cleared to UNSPECIFIED just after.
        SharedPref.save("ui_mode", 2)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's existing socket is closed before onCreate runs a second time on the
        // same application object.
        app.getSocketInstance().close()
        app.onCreate() // the app starts again with the choice saved
        // create() alone is enough, since the configuration is checked before the splash does
        // anything further.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, splash.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun languageChoiceIsSavedAndApplied() {
        signIn()
        val activity = Robolectric.buildActivity(SelectLanguageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        // Two languages are listed. The selected one shows its check image, and the other keeps it
        // INVISIBLE, so the view still takes up its space.
        assertEquals(2, list.childCount)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.imageItemLanguageSelect).visibility)
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById<View>(R.id.imageItemLanguageSelect).visibility)
        // Tapping the second row saves "th", switches the JVM default locale, and starts the
        // dashboard. restore puts back both the locale and DEFAULT_LANGUAGE.
        list.getChildAt(1).performClick()
        assertEquals("th", SharedPref.get("user_language", ""))
        assertEquals("th", Locale.getDefault().language)
        assertEquals(DashboardActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun pageOpensInWebView() {
        val activity = Robolectric.buildActivity(PagesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        // Three pages are listed. The first is opened, and its intent is replayed into a
        // WebViewActivity to check the title and the URL it loaded.
        assertEquals(3, list.childCount)
        list.getChildAt(0).performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted(activity)).setup().get()
        assertEquals("Terms & Conditions", web.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertEquals("https://example.com/pages/1", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webViewCommon)).lastLoadedUrl)
    }

    @Test
    fun changedPasswordLogsTheDriverOut() {
        val driver = newDriver(2)
        // This local hides the dashboard field. It holds the activity, while the field holds its
        // controller.
        val dashboard = profileTab()
        dashboard.findViewById<View>(R.id.linearProfileChangePass).performClick()
        // The change-password screen is started for a result, so the same intent is used to build
        // it and later to hand its result back.
        val intent = shadowOf(dashboard).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent.intent).setup().get()
        activity.findViewById<TextView>(R.id.edChangePasswordCurrent).text = "pass1234"
        activity.findViewById<TextView>(R.id.edChangePasswordNew).text = "newpass99"
        activity.findViewById<TextView>(R.id.edChangePasswordRepeatNew).text = "newpass99"
        activity.findViewById<View>(R.id.tvChangePassword).performClick()
        until { snackbarText(activity) == "Password changed successfully" }
        // Two seconds of looper time let the screen finish on its own after the success message.
        idleFor(2000)
        assertTrue(activity.isFinishing)
        assertEquals("newpass99", backend.state.drivers[driver.id]!!.password)
        // The result code set by the finished screen is delivered back to the dashboard. The
        // dashboard answers by starting log-in and clearing driverData.
        shadowOf(dashboard).receiveResult(intent.intent, shadowOf(activity).resultCode, null)
        assertEquals(LogInActivity::class.java.name, nextStarted(dashboard).component!!.className)
        assertNull(SharedPref.get<String?>("driverData", null))
    }

    @Test
    fun wrongCurrentPasswordAndMismatchShowTheirMessages() {
        signIn()
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.edChangePasswordCurrent).text = "wrong-one"
        activity.findViewById<TextView>(R.id.edChangePasswordNew).text = "newpass99"
        // The first attempt has both a wrong current password and mismatched new ones. Only the
        // mismatch message appears, so that check comes before the server sees the current
        // password.
        activity.findViewById<TextView>(R.id.edChangePasswordRepeatNew).text = "newpass98"
        activity.findViewById<View>(R.id.tvChangePassword).performClick()
        until { snackbarText(activity) == "Passwords do not match" }
        activity.findViewById<TextView>(R.id.edChangePasswordRepeatNew).text = "newpass99"
        activity.findViewById<View>(R.id.tvChangePassword).performClick()
        // Once the two new passwords match, the server's verdict on the current password is shown,
        // and the screen stays open.
        until { snackbarText(activity) == "Your current password is incorrect" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun editProfileSendsNamesNumberAndPhoto() {
        val driver = newDriver(3)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // The form is prefilled from the signed-in driver's stored data.
        assertEquals("Ann", text(activity, R.id.editFirstName))
        activity.findViewById<TextView>(R.id.editFirstName).text = "Annie"
        activity.findViewById<TextView>(R.id.editEmail).text = "annie@example.com"
        activity.findViewById<View>(R.id.imageEditProfile).performClick()
        // The negative button of the photo-source dialog leads to a picker started for a result,
        // which is answered with a temporary file's URI.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
        activity.findViewById<View>(R.id.linearEditPhoneNumber).performClick()
        val number = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ChangePhoneNumberActivity::class.java.name, number.component!!.className)
        // newDriver(3) gives "555903", which is handed to the number screen under strMobileNumber.
        // The answer comes back under stMobileNumber and stCountryCode.
        assertEquals("555903", number.getStringExtra("strMobileNumber"))
        shadowOf(activity).receiveResult(number, Activity.RESULT_OK,
            Intent().putExtra("stMobileNumber", "5559333").putExtra("stCountryCode", "+1"))
        activity.findViewById<View>(R.id.tvUpdateProfile).performClick()
        until { activity.isFinishing }
        val stored = backend.state.drivers[driver.id]!!
        // Name, number and email all reach the backend in one update, and the stored image name
        // keeps the .png extension.
        assertEquals(listOf("Annie", "5559333", "annie@example.com"), listOf(stored.firstname, stored.contactno, stored.email))
        assertTrue(stored.profileimage.endsWith(".png"))
        assertTrue(SharedPref.get("driverData", "").contains("\"firstname\":\"Annie\""))
    }

    @Test
    fun blankFirstNameIsNotSent() {
        val driver = newDriver(4)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // A first name that is only a space is treated as missing.
        activity.findViewById<TextView>(R.id.editFirstName).text = " "
        activity.findViewById<View>(R.id.tvUpdateProfile).performClick()
        until { snackbarText(activity) == "Please enter your first name" }
        // Half a second more gives a request time to reach the backend if one had been sent,
        // before checking that the name is unchanged.
        idleFor(500)
        assertEquals("Ann", backend.state.drivers[driver.id]!!.firstname)
    }

    @Test
    fun deletedAccountLogsTheDriverOut() {
        val driver = newDriver(5)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tvDeleteAccount).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // The first positive click confirms the deletion. A second dialog then replaces the first,
        // and its positive button leads to log-in.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        until { ShadowAlertDialog.getLatestAlertDialog() !== confirm }
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(driver.id in backend.state.drivers)
        assertEquals(LogInActivity::class.java.name, nextStarted(activity).component!!.className)
        assertNull(SharedPref.get<String?>("driverData", null))
    }

    @Test
    fun logOutEndsTheSessionAndKeepsTheLanguage() {
        val driver = newDriver(6)
        // The saved language is set to "th" up front, so the last assertion can show that log-out
        // does not clear it.
        SharedPref.save("user_language", "th")
        AppUtils.DEFAULT_LANGUAGE = "th" // as the splash sets it from user_language
        // With fine location granted, the driver service registers a location listener that
        // log-out should remove.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = profileTab()
        val locations = shadowOf(activity.getSystemService(android.location.LocationManager::class.java))
        // The listener count before log-out is recorded, so the check below can expect exactly one
        // fewer.
        val listening = locations.locationUpdateListeners.size
        activity.findViewById<View>(R.id.linearProfileSignout).performClick()
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        // peekNextStartedActivity leaves the intent queued, so polling it does not consume the
        // log-in start it waits for.
        until { shadowOf(activity).peekNextStartedActivity()?.component?.className == LogInActivity::class.java.name }
        assertEquals("the service's updates stop", listening - 1, locations.locationUpdateListeners.size)
        // Log-out blanks the driver's access token on the backend, and the stored driver data is
        // removed.
        assertEquals("", backend.state.drivers[driver.id]!!.accesstoken)
        assertNull(SharedPref.get<String?>("driverData", null))
        assertEquals("th", SharedPref.get("user_language", ""))
    }
}
