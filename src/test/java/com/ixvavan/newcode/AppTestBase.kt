package com.ixvavan.newcode

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import backend.Backend
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.service.DriverAppService
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowLooper

/**
 * Keeps netty (the backend's socket.io server) out of Robolectric's sandbox: loaded into it, the server never answers.
 * The backend itself stays out too, so test classes with other sandbox settings share the one running instance.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("io.netty.").doNotAcquirePackage("backend.").build()
}

/**
 * Starts the backend stand-in once (localhost, the ports the pom's api.url and socket.url name),
 * and gives each test clean preferences.
 */
@RunWith(AppTestRunner::class)
abstract class AppTestBase {
    companion object {
        val backend: Backend by lazy {
            synchronized(System.getProperties()) {
                System.getProperties().getOrPut("backend.instance") {
                    Backend(java.net.URI(System.getProperty("api.url")).port, java.net.URI(System.getProperty("socket.url")).port).start()
                } as Backend
            }
        }
        val http = OkHttpClient()
    }

    @Before
    fun cleanState() {
        backend.state
        BaseActivity.dialogShowing = false
        // Material's SnackbarManager is a singleton: a snackbar of the last test's activity would hold back the next one
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        forgetActivities()
        // a device has an ANDROID_ID; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val field = SharedPref::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }
        (field.get(SharedPref) as android.content.SharedPreferences).edit().clear().commit()
    }

    /**
     * Empties AppCompat's static list of live activities, which outlives a test: a change of night mode
     * would otherwise recreate screens of earlier tests, whose receivers Robolectric has already dropped.
     */
    fun forgetActivities() = (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    /** A test's application ends with it, and so does its socket (each open one holds one of OkHttp's 64 running calls). */
    @After
    fun closeSocket() {
        (RuntimeEnvironment.getApplication() as MyApplication).getSocketInstance().close()
    }

    /** Starts DriverAppService as MyApplication's startService does, and hands its binder to those who bind it. */
    fun driverService(): DriverAppService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(DriverAppService::class.java).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DriverAppService::class.java), service.onBind(Intent()))
        return service
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive there). */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * The dashboard's tabs ask driver_details and store the driver again: a user acts once that answer
     * is in (a tab left before it drops that answer).
     */
    fun afterDriverDetails(action: () -> Unit) {
        val stored = SharedPref.get("driverData", "") + " "
        SharedPref.save("driverData", stored)
        action()
        waitFor { idleFor(50); SharedPref.get("driverData", "") != stored }
    }

    fun idleFor(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** Signs the driver in at the backend and stores the session as the log-in screen does. */
    fun signIn(email: String = "driver@example.com", password: String = "secret123"): DriverLoginModel.DriverDetails {
        val body = FormBody.Builder().add("email", email).add("password", password).add("vendor_id", "41486")
            .add("devicetype", "A").add("devicetoken", "test").add("is_langauge", "E").add("unique_id", "test").build()
        val json = http.newCall(Request.Builder().url(System.getProperty("api.url") + "driver_signin").post(body).build())
            .execute().body!!.string()
        val driver = Gson().fromJson(json, DriverLoginModel::class.java).result
        SharedPref.save("driverData", Gson().toJson(driver))
        SharedPref.save("driverAccessToken", driver.accesstoken)
        SharedPref.save("notificationSound", driver.user_notification_sound)
        SharedPref.save("permission_popup", "openPopup")
        return driver
    }

    /** Waits until the backend's socket server has a client in the room. */
    fun waitForRoom(room: String) = waitFor { room in synchronized(backend.state) { backend.state.joinedRooms.toList() } }

    /** Support's side of the socket: a second client in the room, whose messagePass events land in the queue. */
    fun agentIn(room: String, heard: java.util.concurrent.BlockingQueue<org.json.JSONObject>): io.socket.client.Socket {
        val agent = io.socket.client.IO.socket(System.getProperty("socket.url"))
            .apply { on("messagePass") { heard += it[0] as org.json.JSONObject } }.connect()
        waitFor { agent.connected() }
        agent.emit("room", room)
        Thread.sleep(300)
        return agent
    }

    /** The text of the snackbar now showing in the activity, or null. */
    fun snackbarText(activity: Activity): String? {
        fun find(v: View): View? = if (v is Snackbar.SnackbarLayout) v else (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        val layout = find(activity.window.decorView) as? Snackbar.SnackbarLayout ?: return null
        return layout.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
    }
}
