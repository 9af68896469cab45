/*
 * Drives the driver service, the push-message service and the connectivity receiver against the
 * shared backend, each test with a new online driver who is signed in, has the backend's settings
 * stored and may use fine location. Positions go in through Robolectric's LocationManager shadow
 * and are checked in the backend's state, both as HTTP updates (`sent`) and as socket locations;
 * chat goes through the service binder and a second socket client. Pushes are delivered straight
 * to the messaging service, and their notifications and local refresh broadcasts are read back. A
 * dashboard opened by a test is torn down after it.
 */
package com.ixvavan.newcode.background

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.SystemClock
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.Driver
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.MyApplication
import com.ixvavan.newcode.R
import com.ixvavan.newcode.firebase.MyFirebaseMessagingService
import com.ixvavan.newcode.firebase.NOTIFICATION_REFRESH
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.service.DriverAppService
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.faq.FaqActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class BackgroundTest : AppTestBase() {
    /**
     * Kept in the companion so that it outlives the test instance: each test's driver gets an
     * email and phone number that no earlier test of this class used.
     */
    companion object { var drivers = 0 }

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private lateinit var driver: Driver
    private val refreshes = mutableListOf<Intent>()

    @Before
    fun signInANewDriver() {
        val n = ++drivers
        driver = synchronized(backend.state) {
            backend.state.addDriver("Ben", "Hale", "ben$n@example.com", "secret123", "5552900$n")
        }.apply { available = "1" }
        signIn(driver.email)
        // The app reads its settings from settingData, so the backend's current settings are
        // stored there as JSON.
        SharedPref.save("settingData", Gson().toJson(synchronized(backend.state) { backend.state.settings }))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Collects every NOTIFICATION_REFRESH broadcast in `refreshes`; the push test reads the
        // order ids from them in order.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { refreshes += intent }
        }, IntentFilter(NOTIFICATION_REFRESH))
    }

    /**
     * A service counts as ready only once the application's socket has connected; tests that look
     * at rooms or relays need this.
     */
    private fun connectedService() = driverService().also { waitFor { app.getSocketInstance().connected() } }

    /**
     * Remembered so that `closeDashboard` can end its lifecycle; it stays null in tests that never
     * open the dashboard.
     */
    private var dashboard: ActivityController<DashboardActivity>? = null
    private fun dashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { dashboard = it; idleFor(100) }.get()

    @After
    fun closeDashboard() { dashboard?.pause()?.stop()?.destroy() }

    /**
     * The main looper's clock moves on by a second before each fix, so consecutive fixes are at
     * least that far apart.
     */
    private fun fix(lat: Double, lng: Double) {
        idleFor(1000)
        // Time and elapsed-realtime stamps are set to now, so each fix is current.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * A copy of the "lat,lng" strings the backend got from this driver, read under the state's
     * lock; empty when none arrived.
     */
    private fun sent() = synchronized(backend.state) { backend.state.locationUpdates[driver.id].orEmpty().toList() }

    /**
     * Builds a fresh messaging service for each push and hands it a message with only the given
     * data pairs; the 100 ms idle lets the posted notification and refresh broadcast land.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build()).also { idleFor(100) }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun onlineDriverSendsFixesAfterMovesOfMoreThan100mAndNothingOffline() {
        val service = connectedService()
        val dashboard = dashboard()
        // The service joins this driver's room before any fix is worth checking.
        waitForRoom("R41486S${driver.id}")
        fix(40.75, -73.99)
        waitFor { sent() == listOf("40.75,-73.99") }
        // The same fix also reaches the socket server, tagged with the room and driver id.
        waitFor { backend.state.socketLocations[driver.id] == mapOf("room" to "R41486S${driver.id}", "driverid" to driver.id,
            "latitude" to "40.75", "longitude" to "-73.99") }
        assertEquals(app.getString(R.string.app_name), shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        // 0.0004° of latitude is about 45 m, under the 100 m mark, so nothing is sent.
        fix(40.7504, -73.99) // 45 m on
        // 0.002° north of 40.75 is about 222 m, so this one is sent as the second update.
        fix(40.752, -73.99)  // 222 m from the last one sent
        waitFor { sent().size == 2 }
        assertEquals("40.752,-73.99", sent()[1])

        val switch = dashboard.findViewById<SwitchCompat>(R.id.switchDriver)
        // Pressed before the change, as a finger would leave it.
        switch.isPressed = true
        switch.isChecked = false
        // Going offline drops the service out of the foreground; the fix that follows is not sent.
        waitFor { shadowOf(service).isForegroundStopped }
        fix(40.76, -73.99)
        switch.isChecked = true
        // Waits until the driver details read available again before the next fix, or it could
        // still be dropped.
        waitFor { DependenciesProvider.getInstance().driverDetails!!.availbility_status == "1" }
        fix(40.77, -73.99)
        // The offline fix at 40.76 is skipped, so the third update is 40.77.
        waitFor { sent().size == 3 }
        assertEquals("40.77,-73.99", sent()[2])
        // A destroyed service hears no more fixes.
        service.onDestroy()
        // 40.78 is about 1.1 km on, so it would be sent by a live service; after `onDestroy` the
        // count stays at 3.
        fix(40.78, -73.99)
        idleFor(0)
        // Gives a send on another thread time to reach the backend before the count is checked.
        Thread.sleep(500)
        assertEquals(3, sent().size)
    }

    /** Binds the started service as the chat screen does: its callback receives the socket's messagePass events. */
    private fun chat(service: DriverAppService, received: LinkedBlockingQueue<JSONObject>) =
        (service.onBind(Intent()) as DriverAppService.DriverServiceBinder).apply {
            // Every messagePass event the service hears is queued here.
            initServiceCallback(object : DriverAppService.DriverServiceCallback {
                override fun onMessageReceived(obj: JSONObject) { received += obj }
            })
            connectSocketRoom()
            // The chat room is joined before the helper returns, so replies sent after it are not
            // missed.
            waitForRoom("R41486D${driver.id}")
        }

    @Test
    fun socketJoinsTheRoomsAndRelaysChatMessagesBothWays() {
        val received = LinkedBlockingQueue<JSONObject>()
        val binder = chat(connectedService(), received)
        // Also joins the driver's own room, which `supportReply` talks to.
        binder.joinRoomWithUser()
        waitForRoom("R41486S${driver.id}")
        backend.supportReply(driver.id, "Where are you?")
        assertEquals("Where are you?", received.poll(5, TimeUnit.SECONDS)!!.getString("message"))

        val agentGot = LinkedBlockingQueue<JSONObject>()
        // A second socket client stands in for support in the chat room, to hear what the driver
        // sends.
        val agent = agentIn("R41486D${driver.id}", agentGot)
        binder.sendMessage("On my way", "", "r1")
        val relayed = agentGot.poll(5, TimeUnit.SECONDS)!!
        agent.close()
        // The relayed message carries the text, the driver as sender, the type "driver" and the
        // random id it was sent with.
        assertEquals(listOf("On my way", driver.id, "driver", "r1"), listOf("message", "sender_id", "type", "random_id").map(relayed::getString))
    }

    @Test
    fun aChatMessageArrivesOnceAfterTheChatScreenStartsTheServiceAgain() {
        val service = connectedService()
        // A second start with start id 2, as the chat screen's own startService would give.
        service.onStartCommand(Intent(app, DriverAppService::class.java), 0, 2) // SupportChatActivity's startService
        val received = LinkedBlockingQueue<JSONObject>()
        chat(service, received)
        backend.supportReply(driver.id, "Hello")
        assertEquals("Hello", received.poll(5, TimeUnit.SECONDS)!!.getString("message"))
        // No second copy within a second: starting the service again did not add another listener.
        assertNull(received.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun pushWithMuteOneNotifiesWithTheSoundsChannelAndMuteZeroOnlyRefreshes() {
        // With Mute "1" the order id becomes the notification id, the vendor name the title and
        // msg the text.
        push("Mute" to "1", "sound" to "money", "orderid" to "1001", "msg" to "New order request", "vendor_name" to "Luigi's Kitchen")
        val n = notifications.getNotification(1001)
        assertEquals(listOf("Luigi's Kitchen", "New order request"), listOf("android.title", "android.text").map { n.extras.getString(it) })
        // The channel id is "driver_channel_" followed by the sound name, and its sound is the raw
        // resource of that name.
        assertEquals("driver_channel_money", n.channelId)
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.money}"), app.getSystemService(NotificationManager::class.java).getNotificationChannel(n.channelId).sound)
        assertEquals(DashboardActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
        // Each push, notified or not, sends one refresh broadcast with the order id.
        assertEquals("1001", refreshes.single().getStringExtra("notificationOrderID"))

        push("Mute" to "0", "sound" to "money", "orderid" to "1002", "msg" to "Order updated")
        // Mute "0" posts no notification, so only the first one stands, yet a refresh for 1002
        // still goes out.
        assertEquals(1, notifications.allNotifications.size)
        assertEquals("1002", refreshes[1].getStringExtra("notificationOrderID"))
    }

    @Test
    fun supportChatPushOpensTheChatOnTap() {
        // A push titled "Support Chat" opens the chat screen on tap instead of the dashboard.
        push("Mute" to "1", "title" to "Support Chat", "msg" to "Reply from support", "sendername" to "Support Chat")
        val n = notifications.allNotifications.single()
        assertEquals(SupportChatActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun newTokenIsSentToAddDeviceToken() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("new-token")
        // The token sent is the one FirebaseInstanceId holds, not the string passed to onNewToken.
        waitFor { backend.state.devices[driver.id]?.token == FirebaseInstanceId.getInstance().token }
        // The unique id is the ANDROID_ID that AppTestBase sets before each test.
        assertEquals(listOf("A", "robolectric-device"), backend.state.devices[driver.id]!!.let { listOf(it.type, it.uniqueId) })
    }

    @Test
    fun offlineDeviceIsToldApartShowsNoInternetAndSendsNoFixes() {
        val faqScreen = Robolectric.buildActivity(FaqActivity::class.java).setup()
        val faq = faqScreen.get()
        idleFor(100)
        assertNotEquals(app.getString(R.string.no_internet_connection), snackbarText(faq))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A connectivity broadcast reporting Wi-Fi disconnected, with no active network left.
        fun offline() = app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false)))
        // the receiver is the resumed screen's, registered by it: a paused screen hears nothing
        faqScreen.pause()
        // Sent while paused, so the snackbar must not appear.
        offline()
        idleFor(100)
        assertNotEquals(app.getString(R.string.no_internet_connection), snackbarText(faq))
        faqScreen.resume()
        offline()
        idleFor(100)
        assertEquals(app.getString(R.string.no_internet_connection), snackbarText(faq))

        // A screen created while offline shows the message at once, without any broadcast.
        val offlineFaq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        idleFor(100)
        assertEquals(app.getString(R.string.no_internet_connection), snackbarText(offlineFaq))
        (connectedService().onBind(Intent()) as DriverAppService.DriverServiceBinder).onStartLocationUpdate()
        // With no network the fix is not sent even though location updates were started.
        fix(40.75, -73.99)
        idleFor(1000)
        assertEquals(emptyList<String>(), sent())
    }
}
