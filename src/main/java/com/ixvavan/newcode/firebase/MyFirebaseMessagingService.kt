/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onNewToken forwards to
 * sendDeviceToken. onMessageReceived reads fields from the data payload, or falls back to the
 * notification payload, then calls sendNotification. When mute is "1", sendNotification chooses
 * the activity a tap opens and posts a notification unless the support chat screen is already in
 * front. In both branches it broadcasts NOTIFICATION_REFRESH locally with the order id.
 * generateNotification maps a sound name to a raw resource and a per-sound channel, optionally
 * loads an image with Glide, and posts the notification under an id derived from the order id.
 */
package com.ixvavan.newcode.firebase

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvavan.newcode.R
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.splash.SplashActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.sendDeviceToken

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /*
         * Called when a new device token is generated; sends the device token.
         */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The new token string is not passed on; sendDeviceToken receives only the service as
        // context.
        sendDeviceToken(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("NotificationData", remoteMessage.data.toString())
        // The data payload takes precedence; the notification payload is read only when the data
        // map is empty.
        if (remoteMessage.data.isNotEmpty()) {
            // Missing keys become "". Keys are case-sensitive, and "Mute" is capitalized.
            val msg = remoteMessage.data["msg"] ?: ""
            val mute = remoteMessage.data["Mute"] ?: ""
            val sound = remoteMessage.data["sound"] ?: ""
            val orderId = remoteMessage.data["orderid"] ?: ""
            val sendername = remoteMessage.data["sendername"] ?: ""
            val image = remoteMessage.data["image"] ?: ""
            val vendorName = remoteMessage.data["vendor_name"] ?: ""
            val title = remoteMessage.data["title"] ?: ""
            sendNotification(
                msg.checkStringValue(""),
                mute.checkStringValue(""),
                sound.checkStringValue(""),
                orderId.checkStringValue(""),
                sendername,
                image,
                vendorName,
                title
            )
        }else{
            if (remoteMessage.notification != null) {
                Log.d(
                    "notificationRefresh",
                    "Message Notification Body: " + remoteMessage.notification!!.body
                )
                // Notification-only messages are treated as mute "1", so they always reach the
                // notification path. Their title fills the sender-name slot and the title argument
                // is "", so the support chat checks never match them.
                sendNotification(
                    remoteMessage.notification!!.body ?: "",
                    "1",
                    "",
                    "",
                    remoteMessage.notification!!.title ?: "",
                    "${remoteMessage.notification!!.imageUrl}".checkStringValue(""),
                    "",
                    ""
                )
            }
        }
    }

    private fun sendNotification(
        msg: String,
        mute: String,
        sound: String,
        orderId: String,
        sendername: String,
        image: String,
        vendorName: String,
        title: String
    ) {
        // Only mute "1" shows a notification. Any other value, including "0" or "", only sends the
        // refresh broadcast.
        if (mute == "1") {
            val intent =
                if (DependenciesProvider.getInstance().driverDetails == null) {
                    Intent(this, SplashActivity::class.java)
                } else {
                    if (title.equals("Support Chat", true)) {
                        Intent(applicationContext, SupportChatActivity::class.java)
                    } else
                        Intent(this, DashboardActivity::class.java)
                }

            // If the target activity is already in the task, the activities above it are finished
            // and that instance is reused instead of a new one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // No notification for a support chat message while the chat screen is open
            if (!title.equals("Support Chat", true) || !isSupportChatActivityIsOpen(
                    applicationContext
                )
            ) generateNotification(
                applicationContext,
                msg,
                intent,
                sendername.checkStringValue(getString(R.string.app_name)),
                sound,
                mute,
                image,
                orderId,
                vendorName,
                title
            )
            // The broadcast goes out whether or not a notification was shown, so open screens can
            // refresh. The order id extra is added only when checkStringValue() accepts it.
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(NOTIFICATION_REFRESH).apply {
                    if (orderId.checkStringValue()) {
                        putExtra("notificationOrderID", orderId)
                    }
                })
        } else {
            // Non-"1" mute values skip the notification entirely but still send the same refresh
            // broadcast.
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(NOTIFICATION_REFRESH).apply {
                    if (orderId.checkStringValue()) {
                        putExtra("notificationOrderID", orderId)
                    }
                })
        }

    }

    /**
     * Lollipop and newer get the ic_notification drawable as the small icon; older versions get
     * the launcher mipmap.
     */
    private fun getNotificationIcon(): Int {
        val useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return if (useWhiteIcon) R.drawable.ic_notification else R.mipmap.ic_launcher
    }

    private fun generateNotification(
        context: Context,
        message: String,
        myIntent: Intent,
        sendername: String,
        sound: String,
        mute: String,
        image: String,
        orderId: String,
        vendorName: String,
        title: String
    ) {
        // Both soundPath and CHANNEL_ID are vals that every branch below assigns exactly once.
        val soundPath: Uri
        // Used as the fallback notification id.
        val defaultNotificationId: Int = 0
        val mBuilder: NotificationCompat.Builder
        val CHANNEL_ID: String

        var soundName = sound.checkStringValue("")

        // Strips the extension, so "money.mp3" becomes "money" before matching.
        if (soundName.isNotEmpty()) {
            soundName = soundName.replace(".mp3", "")
        }
        // Names are matched case-insensitively. An empty or unknown name falls back to the
        // pager_beeps sound but still appends that name to the channel id; for example, "bell"
        // gives the default id plus "bell".
        if (soundName.equals("effect", true)) {
            soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName
                        + "/" + R.raw.effect
            )
            // A channel's sound is fixed once the channel exists on Android O and later. Suffixing
            // the id with the sound name, for example the default id plus "money", gives each
            // sound its own channel.
            CHANNEL_ID = getString(R.string.default_notification_channel_id) + soundName

        } else if (soundName.equals("money", true)) {
            soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName
                        + "/" + R.raw.money
            )
            CHANNEL_ID = getString(R.string.default_notification_channel_id) + soundName
        } else if (soundName.equals("pagerbeeps", true)) {
            soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName
                        + "/" + R.raw.pager_beeps
            )
            CHANNEL_ID = getString(R.string.default_notification_channel_id) + soundName
        } else if (soundName.equals("slowspringboard", true)) {
            soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName
                        + "/" + R.raw.slow_spring_board
            )
            CHANNEL_ID = getString(R.string.default_notification_channel_id) + soundName
        } else if (soundName.equals("ticktac", true)) {
            soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName
                        + "/" + R.raw.ticktac_time
            )
            CHANNEL_ID = getString(R.string.default_notification_channel_id) + soundName
        } else if (soundName.equals("tring", true)) {
            soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName
                        + "/" + R.raw.tring
            )
            CHANNEL_ID = getString(R.string.default_notification_channel_id) + soundName
        } else {
            soundPath = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName
                        + "/" + R.raw.pager_beeps
            )
            CHANNEL_ID = getString(R.string.default_notification_channel_id) + soundName
        }



        // Request code 0 with FLAG_UPDATE_CURRENT means intents to the same activity share one
        // PendingIntent, whose extras are overwritten by the latest notification. FLAG_IMMUTABLE
        // is required when targeting Android 12 and later.
        val contentIntent: PendingIntent = PendingIntent.getActivity(
            context,
            0,
            myIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Every per-sound channel gets this same display name.
        val name = getString(R.string.app_name) + "Channel Name"
        var largeImageBitmap: Bitmap? = null
        // Glide's future blocks until the bitmap arrives. FirebaseMessagingService calls
        // onMessageReceived off the main thread, so the wait is allowed there. Any failure leaves
        // the bitmap null.
        if (image.isEmpty().not()) {
            try {
                val futureTarget = Glide.with(this)
                    .asBitmap()
                    .load(image)
                    .submit()
                val bitmap = futureTarget.get()
                // Releases the target once its bitmap has been taken.
                Glide.with(this).clear(futureTarget)

                largeImageBitmap = bitmap

            } catch (e: Exception) {
            }
        }

        mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        mBuilder
            .setContentTitle(
                if (vendorName == "") sendername.checkStringValue(resources.getString(R.string.app_name)) else vendorName.checkStringValue(
                    resources.getString(R.string.app_name)
                )
            ).setContentText(message).setTicker(message)
            .setContentIntent(contentIntent).setWhen(System.currentTimeMillis())
            .setStyle(
                if (largeImageBitmap == null) NotificationCompat.BigTextStyle()
                    .bigText(message) else NotificationCompat.BigPictureStyle()
                    .bigPicture(largeImageBitmap)
            ).setSound(soundPath)
            .setAutoCancel(true).setSmallIcon(getNotificationIcon())
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setLargeIcon(
                largeImageBitmap
                    ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            ).build()

        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward. Creating a channel whose id already exists
        // keeps the sound it was created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val att = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(CHANNEL_ID, name, importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setShowBadge(true)
            mBuilder.setPriority(Notification.PRIORITY_HIGH)
            notificationChannel.setSound(soundPath, att)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        // The order id without "#" becomes the notification id; for example, "#1045" gives 1045,
        // so a newer push for the same order replaces the older one. Pushes without an order id
        // share id 0 and replace each other.
        mNotificationManager.notify(
            if (orderId.checkStringValue()) orderId.checkStringValue("0")
                .replace("#", "").toInt()
            else defaultNotificationId, mBuilder.build()
        )
        // A mute value of "0" also plays the default notification ringtone on top of the channel
        // sound.
        if (mute.equals("0", true)) {
            try {
                val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r = RingtoneManager.getRingtone(context, notification)
                r.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (sendername.equals("Support Chat", true) && isSupportChatActivityIsOpen(
                applicationContext
            )
        ) {
        }
    }

    /**
     * Returns true when the top activity of the most recent task is SupportChatActivity.
     * getRunningTasks(1) yields at most one task.
     */
    private fun isSupportChatActivityIsOpen(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var returnValue = false
        for (task in manager.getRunningTasks(1)) {
            // Matching uses the fully-qualified class name as a literal, so moving or renaming
            // SupportChatActivity requires updating this string.
            if (task.topActivity!!.className == "com.ixvavan.newcode.ui.support.chat.SupportChatActivity") {
                returnValue = true
            }
        }
        return returnValue
    }
}
