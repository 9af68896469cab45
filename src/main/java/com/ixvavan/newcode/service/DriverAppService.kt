/*
 * Tracks the driver's position with the fused location provider and, while the driver's
 * availability status is "1", pushes each qualifying fix both to a socket room and to a REST
 * update call. A bound client drives it through DriverServiceBinder: it registers a
 * DriverServiceCallback, starts or stops location updates, joins socket rooms and sends chat
 * messages. Incoming chat events on the socket are forwarded to that callback. lastLocation and
 * isServiceOn are shared between the location callback and the binder methods. They decide when a
 * fix is sent and whether the foreground notification still has to be shown.
 */
package com.ixvavan.newcode.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.ixvavan.newcode.MyApplication
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.utility.LocationManager
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.checkStringValue
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class DriverAppService : Service() {

    private lateinit var mProvider: DependenciesProvider
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Baseline for the 100 m distance check. Null means the next qualifying fix is sent at once;
     * onStartLocationUpdate and onOffStatus reset it to null.
     */
    private var lastLocation: Location? = null
    /**
     * Makes sure startForeground runs once per tracking session. The binder stop methods clear it,
     * so the next qualifying fix posts the notification again.
     */
    private var isServiceOn = false
    private lateinit var currentLoc: Location

    private var socket: Socket? = null
    /**
     * Set only through the binder; the message listener checks isInitialized, so chat events that
     * arrive before a client binds are logged and dropped.
     */
    lateinit var mCallback: DriverServiceCallback

    companion object {
        /**
         * The same event name is used both to listen for incoming chat and to emit outgoing chat
         * in sendMessage.
         */
        const val MESSAGE_PASS_EVENT = "messagePass"
    }


    /**
     * Each bind returns a new binder, but all of them act on this one service's state.
     */
    override fun onBind(intent: Intent): IBinder {
        return DriverServiceBinder()
    }


    override fun onCreate() {
        super.onCreate()
        mProvider = DependenciesProvider.getInstance()
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        socket = (application as MyApplication).getSocketInstance()
    }

    private fun startLocationUpdate() {
        // High-accuracy fixes are requested every 3000 ms; the 100 m filter in the callback
        // decides which ones are sent.
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 3000

        // On Android M and above, if neither fine nor coarse location is granted, this returns
        // silently: no updates are registered and initSocket is never reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Looper.myLooper() delivers callbacks on the calling thread, so this must be called from
        // a thread that has a Looper, or the !! throws.
        mFusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            mLocationCallback,
            Looper.myLooper()!!
        )
        initSocket()
    }


    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            if (locationResult.lastLocation == null) return
            mProvider = DependenciesProvider.getInstance()
            // Offline fixes are dropped without touching lastLocation, so the next online fix is
            // measured from the last point that was actually sent.
            if (mProvider != null && mProvider.getNetworkStatusService.isOnline()) {
                if (mProvider.driverDetails != null) {
                    val availability: String = checkStringValue(mProvider.driverDetails?.availbility_status,"")
                    // The comparison ignores case; any other value skips everything, including the
                    // foreground notification.
                    if (availability.equals("1", true)) {
                        if (!isServiceOn) createForegroundNotification()
                        currentLoc = locationResult.lastLocation!!
                        // First fix after a reset: it becomes the baseline and is sent straight
                        // away, with no distance check.
                        if (lastLocation == null) {
                            lastLocation = currentLoc
                            lastLocation?.let { updateLatLngSocket(it) }
                            return
                        }
                        // Only push an update once the driver has moved more than 100 metres
                        if (lastLocation!!.distanceTo(currentLoc) > 100) {
                            lastLocation = currentLoc
                            // The baseline is updated before this check, so a 0,0 fix becomes the
                            // new reference but is never sent.
                            if (lastLocation!!.latitude == 0.0 && lastLocation!!.longitude == 0.0) return
                            updateLatLngSocket(locationResult.lastLocation!!)
                        }
                    }
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // The hasListeners check keeps repeated start commands from registering duplicate
        // handlers. The second on() is chained on the emitter returned by the first, and nothing
        // is registered when socket is null.
        if (socket?.hasListeners(MESSAGE_PASS_EVENT) == false) socket?.on(Socket.EVENT_CONNECT) {
            Logger.e("Socket.EVENT_CONNECT")
        }?.on(MESSAGE_PASS_EVENT, Emitter.Listener {
            // The first event argument is cast straight to JSONObject.
            val data = it[0] as JSONObject
            Logger.e("chat message received: $data")
            // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so the callback
            // is invoked off the main thread and UI code must switch threads itself.
            GlobalScope.launch {
                if (::mCallback.isInitialized) mCallback.onMessageReceived(data)
            }
        })


        // START_STICKY lets the system recreate the service after it is killed; the intent is not
        // read, so a null redelivery is harmless here.
        return START_STICKY
    }

    private fun initSocket() {
        socket = (application as MyApplication).getSocketInstance()
        // The room join is attempted only once, at start time. If the socket is not connected yet,
        // joinRoomWithUser has to repeat it later.
        if (socket?.connected()!!) {
            if (mProvider.settingModel != null) {
                Logger.e("Join room with vendor R41486S${mProvider.driverDetails?.driverid}")
                socket?.emit("room", "R41486S${mProvider.driverDetails?.driverid}")
            }
        }
    }

    private fun createForegroundNotification() {
        // Set before building the notification so that later fixes in the callback skip this
        // method.
        isServiceOn = true
        // Channels exist only on Oreo and above; below that the builder ignores the empty channel
        // id.
        val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        } else {
            ""
        } // Extract Notification Channel if version is Oreo or greater

        val notificationIntent = Intent(this, DashboardActivity::class.java)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        // FLAG_IMMUTABLE is required when targeting Android 12 and above.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val notification = NotificationCompat.Builder(this, notificationChannelId)
            .setSmallIcon(getNotificationIcon())
            .setContentTitle(this.resources.getString(R.string.app_name))
            .setContentText("Accessing location in background...")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .build()

        // Notification id 1; the binder's stopForeground(true) calls remove it.
        startForeground(1, notification)
    }

    private fun getNotificationIcon(): Int {
        val useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return if (useWhiteIcon) R.drawable.ic_notification else R.mipmap.ic_launcher
    }

    private fun createNotificationChannel(): String {
        // Uses a fixed id, so repeat calls reuse the existing channel. IMPORTANCE_NONE keeps the
        // notification from alerting.
        val channelId = "channel_id"
        val channelName = "${this.resources.getString(R.string.app_name)} Background Service"
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)

        return channelId
    }

    private fun stopLocationUpdate() {
        // Called from onDestroy; onStopLocationUpdate removes the same callback directly.
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
    }

    //for driver
    private fun updateLatLngSocket(location: Location) {
        val obj = JSONObject()
        obj.put(
            "room",
            "R41486S${checkStringValue(mProvider.driverDetails?.driverid,"")}"
        )
        obj.put("driverid", checkStringValue(mProvider.driverDetails?.driverid,""))
        obj.put("latitude", location.latitude.toString())
        obj.put("longitude", location.longitude.toString())
        // The socket emit needs a live connection, but updateLatLng below runs either way, so the
        // server still gets the position over REST when the socket is down.
        if (socket != null && socket!!.connected()) {
            Logger.e("Driver Location Data : $obj")
            socket!!.emit("driver_location", obj)
        }

        updateLatLng(location)
    }

    // update on server location
    private fun updateLatLng(location: Location) {
        // All values are sent as strings; coordinates use Double.toString. Keys such as
        // is_langauge are kept exactly as written.
        val map = HashMap<String, String>()
        map["accesstoken"] = checkStringValue(mProvider.driverAccessToken,"")
        map["is_langauge"] = AppUtils.stLanguage
        map["vendor_id"] = "41486"
        map["driverid"] = checkStringValue(mProvider.driverDetails?.driverid,"")
        map["latitude"] = location.latitude.toString()
        map["longitude"] = location.longitude.toString()
        mProvider.apisManager.updateLocation(
            map,
            object : ApiCommonCallback<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                }

                override fun onError(model: NetworkingError) {
                }

                override fun onUnauthorasation() {

                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops this service's fused updates and also the separate LocationManager utility's
        // updates.
        stopLocationUpdate()
        LocationManager.stopLocationUpdate()
    }

    inner class DriverServiceBinder : Binder() {
        fun initServiceCallback(callback: DriverServiceCallback) {
            mCallback = callback
        }

        fun onStartLocationUpdate() {
            // Clearing the baseline makes the first fix after a restart go out immediately.
            lastLocation = null
            startLocationUpdate()
        }

        fun onStopLocationUpdate() {
            // Removes the notification and unregisters the callback, so no fixes arrive until
            // onStartLocationUpdate is called again.
            stopForeground(true)
            isServiceOn = false
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
        }

        /**
         * Unlike onStopLocationUpdate, this leaves location updates registered. Fixes keep
         * flowing, and if availability is "1" again the notification is recreated and the next fix
         * becomes a new baseline.
         */
        fun onOffStatus() {
            stopForeground(true)
            isServiceOn = false
            lastLocation = null
        }

        /**
         * Joins the same "S" room that initSocket and updateLatLngSocket use.
         */
        fun joinRoomWithUser() {
            if (socket?.connected()!!) {
                if (mProvider.settingModel != null) {
                    Logger.e("Join room For Order R41486S${mProvider.driverDetails?.driverid}")
                    socket?.emit(
                        "room",
                        "R41486S${mProvider.driverDetails?.driverid}"
                    )
                }
            }
        }

        /**
         * Joins the "D" room, which sendMessage also uses as the room for chat messages.
         */
        fun connectSocketRoom() {
            if (socket?.connected()!!) {
                Log.e(
                    "Room",
                    "R41486D${checkStringValue(mProvider.driverDetails?.driverid,"")}"
                )
                socket?.emit(
                    "room",
                    "R41486D${checkStringValue(mProvider.driverDetails?.driverid,"")}"
                )
            }
        }

        /**
         * Emits a chat message to the "D" room only while connected; otherwise the message is
         * silently dropped. randomID is passed through unchanged in the payload.
         */
        fun sendMessage(message: String, imageurl: String, randomID: String) {
            if (socket?.connected()!!) {
                val obj = JSONObject()
                obj.put("sender_id", checkStringValue(mProvider.driverDetails?.driverid,""))
                obj.put("sender_name", checkStringValue(mProvider.driverDetails?.firstname,""))
                obj.put(
                    "room",
                    "R41486D${checkStringValue(mProvider.driverDetails?.driverid,"")}"
                )
                obj.put("message", message)
                obj.put("image_url", imageurl)
                obj.put("type", "driver")
                obj.put("random_id", randomID)
                Logger.e("MessageSend : $obj")
                socket?.emit(MESSAGE_PASS_EVENT, obj)
            }
        }
    }

    /**
     * Implemented by the bound client to receive chat payloads relayed from the socket listener in
     * onStartCommand.
     */
    interface DriverServiceCallback {
        fun onMessageReceived(obj: JSONObject)
    }
}
