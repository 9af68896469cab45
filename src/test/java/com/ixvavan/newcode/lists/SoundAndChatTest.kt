/*
 * Tests NotificationSoundActivity and SupportChatActivity under Robolectric. Each test first adds
 * a fresh driver to backend.state and signs in as that driver. The sound tests lay out the list,
 * click rows, and check that the choice reaches both SharedPref and the driver record in the
 * backend. The chat tests open the screen through openChat and then follow a message across three
 * places: the activity's messageList, a listener joined to the driver's room through agentIn, and
 * backend.state.chats. Writes to backend.state and most reads of it are wrapped in
 * synchronized(backend.state).
 */
package com.ixvavan.newcode.lists

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.ChatMessage
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.MyApplication
import com.ixvavan.newcode.R
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.ui.notification.NotificationSoundActivity
import com.ixvavan.newcode.ui.notification.NotificationSoundAdapter
import com.ixvavan.newcode.ui.orderdetails.ItemImagesActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatAdapter
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Notification sound and support chat, against the backend stand-in. */
class SoundAndChatTest : AppTestBase() {

    companion object {
        private var drivers = 0
    }

    /**
     * The driver is added under the backend lock, then signed in with the same email and password.
     * The returned driverid is the key for backend.state.drivers and backend.state.chats.
     */
    private fun newDriver(): DriverLoginModel.DriverDetails {
        val email = "chat${++drivers}@example.com"
        synchronized(backend.state) { backend.state.addDriver("Sam", "Reed", email, "secret", "555800$drivers") }
        return signIn(email, "secret")
    }

    /**
     * Clicks one button (BUTTON_POSITIVE or BUTTON_NEGATIVE) on the newest AlertDialog. If no
     * dialog has been shown, the cast or getButton fails. The idle call afterwards lets work
     * posted by the click run before the test asserts.
     */
    private fun tapDialog(which: Int) {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(which).performClick()
        idleFor(0)
    }

    @Test
    fun aTappedSoundPlaysAndIsSavedAfterAskingOnLeaving() {
        val d = newDriver()
        // The device plays any sound for a second.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        // setup() takes the activity through create, start and resume, so the adapter is filled
        // before the asserts.
        val activity = Robolectric.buildActivity(NotificationSoundActivity::class.java).setup().get()
        val adapter = activity.mBinding.recyclerCommon.adapter as NotificationSoundAdapter
        // The order here fixes the row indexes used later: child 1 is "money" and child 2 is
        // "pagerbeeps".
        assertEquals(listOf("effect", "money", "pagerbeeps", "slowspringboard", "ticktac", "tring"), adapter.list.map { it.soundCode })
        assertEquals("tring", adapter.list.single { it.isSelected }.soundCode)
        val list = activity.mBinding.recyclerCommon
        // A RecyclerView creates no child views until it is measured and laid out. Without this
        // call, getChildAt would return null.
        layOut(list)
        list.getChildAt(1).performClick()
        // The first preview player is kept so the next assert can check that the second click
        // released it.
        val first = activity.mediaPlayer
        list.getChildAt(2).performClick()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state) // the earlier preview is released
        assertTrue(activity.mediaPlayer.isPlaying)
        assertEquals("pagerbeeps", adapter.list.single { it.isSelected }.soundCode)
        // Leaving after changing the choice does not finish the screen; it waits on a dialog. The
        // positive button both saves and closes.
        activity.mBinding.layoutCommonHeader.imageViewBack.performClick()
        assertTrue(!activity.isFinishing)
        tapDialog(AlertDialog.BUTTON_POSITIVE)
        waitFor { activity.isFinishing }
        // The choice is stored locally under "notificationSound" and in the driver's backend
        // record.
        assertEquals("pagerbeeps", SharedPref.get("notificationSound", ""))
        assertEquals("pagerbeeps", backend.state.drivers[d.driverid]!!.sound)
    }

    /**
     * Measures the list at exactly 1080 by 2000 px and lays it out at that size, so rows are bound
     * and can be reached through getChildAt.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
    }

    @Test
    fun aSoundIsSavedWithoutAskingWhenNoneWasSaved() {
        val d = newDriver()
        // An empty saved sound means no earlier choice, so the adapter marks "effect", the first
        // code, as selected.
        SharedPref.save("notificationSound", "")
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = Robolectric.buildActivity(NotificationSoundActivity::class.java).setup().get()
        val adapter = activity.mBinding.recyclerCommon.adapter as NotificationSoundAdapter
        assertEquals("effect", adapter.list.single { it.isSelected }.soundCode)
        layOut(activity.mBinding.recyclerCommon)
        // Child 1 is "money". Going back with nothing saved before skips the dialog, and the next
        // asserts check that no AlertDialog was ever created.
        activity.mBinding.recyclerCommon.getChildAt(1).performClick()
        activity.onBackPressed()
        waitFor { activity.isFinishing }
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("money", backend.state.drivers[d.driverid]!!.sound)
    }

    /** The chat screen binds the location service, whose socket carries the chat room. */
    private fun openChat(): SupportChatActivity {
        // openChat waits for the app socket to report connected, then calls driverService, and
        // only then builds the activity.
        val app = RuntimeEnvironment.getApplication()
        waitFor { (app as MyApplication).getSocketInstance().connected() }
        driverService()
        return Robolectric.buildActivity(SupportChatActivity::class.java).setup().get()
    }

    @Test
    fun chatLoadsMessagesSendsTextAndShowsSupportsReply() {
        val d = newDriver()
        // The reply is stored before the screen opens, so the loaded history holds exactly one
        // message.
        backend.supportReply(d.driverid, "Hello, how can we help?")
        val activity = openChat()
        waitFor { activity.mBinding.recyclerSupportChat.adapter?.itemCount == 1 }
        // The room name is built from a fixed prefix plus the driver id. The test waits for this
        // room before agentIn joins it.
        waitForRoom("R41486D${d.driverid}")
        assertEquals("Hello, how can we help?", activity.messageList[0].message)

        // Collects every JSON payload the joined listener receives. poll waits up to five seconds,
        // and a null result fails at the !!.
        val heard = LinkedBlockingQueue<JSONObject>()
        val agent = agentIn("R41486D${d.driverid}", heard)
        activity.mBinding.edMessage.setText("Where is my pay?")
        activity.mBinding.txtSend.performClick()
        // Sending clears the input field straight away.
        assertEquals("", activity.mBinding.edMessage.text.toString())
        assertEquals("Where is my pay?", heard.poll(5, TimeUnit.SECONDS)!!.getString("message"))
        agent.close()
        // The backend now holds two messages, the support reply and the driver's text. The last
        // one carries the driver id as senderId.
        waitFor { synchronized(backend.state) { backend.state.chats[d.driverid]!!.size } == 2 }
        val sent = synchronized(backend.state) { backend.state.chats[d.driverid]!!.last() }
        assertEquals("Where is my pay?" to d.driverid, sent.message to sent.senderId)

        backend.supportReply(d.driverid, "It arrives on Friday")
        waitFor { activity.mBinding.recyclerSupportChat.adapter?.itemCount == 3 }
        // messageList is newest first, so the three messages appear in the reverse of the order
        // they arrived.
        assertEquals(listOf("It arrives on Friday", "Where is my pay?", "Hello, how can we help?"), activity.messageList.map { it.message })
    }

    @Test
    fun chatUploadsAPickedImageAndATapOpensIt() {
        val d = newDriver()
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted up front so that tapping attach goes straight to the source
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = openChat()
        waitFor { activity.mBinding.recyclerSupportChat.adapter != null }
        waitForRoom("R41486D${d.driverid}")
        val heard = LinkedBlockingQueue<JSONObject>()
        val agent = agentIn("R41486D${d.driverid}", heard)
        activity.mBinding.imageAttachImage.performClick()
        tapDialog(AlertDialog.BUTTON_NEGATIVE) // gallery
        // The activity started a request for content. The test answers it below with a 40 by 40
        // PNG written to the cache directory.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = File(app.cacheDir, "receipt.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { synchronized(backend.state) { backend.state.chats[d.driverid].orEmpty().size } == 1 }
        val stored = synchronized(backend.state) { backend.state.chats[d.driverid]!!.single() }
        // The upload is stored with a localhost http URL, and the listener in the room hears the
        // same URL under "image_url".
        assertTrue(stored.imageUrl.startsWith("http://localhost:"))
        assertEquals(stored.imageUrl, heard.poll(5, TimeUnit.SECONDS)!!.getString("image_url"))
        agent.close()

        val list = activity.mBinding.recyclerSupportChat
        layOut(list)
        // Tapping the image in row 0 opens ItemImagesActivity, with that message's URL as the only
        // entry in the "data" list.
        list.getChildAt(0).findViewById<View>(R.id.imageSendAttachedImage).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ItemImagesActivity::class.java.name, opened.component!!.className)
        assertEquals(activity.messageList[0].image_url, opened.getStringArrayListExtra("data")!!.single())
    }

    @Test
    fun chatMarksEachDayAboveItsOldestMessage() {
        val d = newDriver()
        synchronized(backend.state) {
            // Two messages share one day and the third falls on the next day.
            backend.state.chats[d.driverid] = mutableListOf(ChatMessage("Older", "0", "", "2024-05-01 09:00:00"),
                ChatMessage("Old", "0", "", "2024-05-01 10:00:00"), ChatMessage("New", "0", "", "2024-05-02 10:00:00"))
        }
        val activity = openChat()
        waitFor { activity.mBinding.recyclerSupportChat.adapter?.itemCount == 3 }
        val adapter = activity.mBinding.recyclerSupportChat.adapter as SupportChatAdapter
        // The list is newest first, so positions run New, Old, Older. A day header appears at 0,
        // the only message of the later day, and at 2, the oldest of the earlier day. That gives
        // true, false, true.
        assertEquals(listOf(true, false, true), (0..2).map { adapter.getMessageDate(it).isNotEmpty() })
    }

    @Test
    fun anImagePickedBeforeTheHistoryArrivesIsKeptAndTheClosedChatUnbinds() {
        newDriver()
        val app = RuntimeEnvironment.getApplication()
        waitFor { (app as MyApplication).getSocketInstance().connected() }
        driverService()
        // Only create() runs here, so the picked image arrives before the screen has started or
        // loaded any history.
        val controller = Robolectric.buildActivity(SupportChatActivity::class.java).create()
        val picked = File(app.cacheDir, "early.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(controller.get()).callOnActivityResult(SupportChatActivity.REQUEST_PROFILE_IMAGE, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picked)))
        controller.start().postCreate(null).resume().visible()
        // The history is empty, so the single row must be the early image, and it already carries
        // an uploaded URL.
        waitFor { controller.get().mBinding.recyclerSupportChat.adapter?.itemCount == 1 }
        assertTrue(controller.get().messageList.single().image_url!!.isNotEmpty())
        controller.pause().stop().destroy()
        // Destroying the screen unbinds the one service connection it made.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun chatLoadsTheNextHundredWhenScrolledToTheOldest() {
        val d = newDriver()
        synchronized(backend.state) {
            // There are 101 stored messages, and the first page shows 100 of them.
            backend.state.chats[d.driverid] = (1..101).map { ChatMessage("Note $it", "0", "", "2024-05-01 10:00:00") }.toMutableList()
        }
        val activity = openChat()
        val list = activity.mBinding.recyclerSupportChat
        waitFor { list.adapter?.itemCount == 100 }
        activity.mBinding.edMessage.setText("Note 102") // a message sent meanwhile is counted as loaded
        activity.mBinding.txtSend.performClick()
        waitFor { synchronized(backend.state) { backend.state.chats[d.driverid]!!.size } == 102 }
        // After the send, position 100 is the oldest row. Scrolling there and laying out asks for
        // the next page. The sent message counts toward the offset, so the page brings back only
        // "Note 1", with no duplicates, for a total of 102.
        list.scrollToPosition(100)
        layOut(list)
        waitFor { list.adapter?.itemCount == 102 }
        assertEquals((102 downTo 1).map { "Note $it" }, activity.messageList.map { it.message })
    }
}
