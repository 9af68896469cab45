/*
 * Shows a paged support chat for the driver, merging history pages fetched through the presenter
 * with live messages from a bound DriverAppService socket. onCreate starts and binds the service,
 * then builds the presenter, header and listeners, and asks for the first page at offset 0.
 * setMessages builds the adapter on that first page and appends older pages on later loads.
 * Outgoing text goes to both the socket binder, tagged with randomId, and the presenter, and is
 * added locally at once; incoming socket messages carrying the same randomId are dropped, so the
 * sender's own echo is not shown twice. messageList keeps the newest item at index 0 to match the
 * reversed layout.
 */
package com.ixvavan.newcode.ui.support.chat

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.developers.imagezipper.ImageZipper
import com.github.dhaval2404.imagepicker.ImagePicker
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivitySupportChatBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.service.DriverAppService
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.visible
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.PermissionUtility

import java.io.File
import java.text.SimpleDateFormat

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the presenter's view interface and the service callback, so both the presenter and
 * DriverAppService push results back into this screen.
 */
class SupportChatActivity : BaseActivity(), SupportChatContract.SupportChatView, DriverAppService.DriverServiceCallback {

    lateinit var mLayoutManager : LinearLayoutManager

    lateinit var mBinding : ActivitySupportChatBinding
    lateinit var mPresenter : SupportChatContract.SupportChatPresenter
    lateinit var dependenciesProvider : DependenciesProvider
    lateinit var mSupportChatAdapter : SupportChatAdapter

    /**
     * Next-page offset, passed to getMessage as a string; it grows per fetched page and by one for
     * each message added locally.
     */
    var skip = 0
    var totalRecord = 0
    /**
     * Filled from the "message" extra; when present it is placed in the input box with all of its
     * text selected.
     */
    var preTypedMessage : String? = null

    /**
     * Shared by reference with the adapter, so adding to it and calling notifyDataSetChanged is
     * enough; a non-empty first page replaces it before the adapter is built.
     */
    var messageList = ArrayList<ChatMessageModel>()

    /**
     * Set only once the service connects, which happens asynchronously, so every send checks
     * isInitialized first.
     */
    lateinit var mServiceBinder : DriverAppService.DriverServiceBinder

    /**
     * Sent with each outgoing socket message; onMessageReceived ignores messages that carry it
     * back.
     */
    var randomId = ""

    /**
     * On connect it joins the socket room and registers this activity for incoming messages; a
     * disconnect leaves the field unchanged.
     */
    private val mServiceConnection : ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mServiceBinder = service as DriverAppService.DriverServiceBinder
            mServiceBinder.connectSocketRoom()
            mServiceBinder.initServiceCallback(this@SupportChatActivity)
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_support_chat)

        mLayoutManager = LinearLayoutManager(this@SupportChatActivity)
        // With a reversed layout, index 0 is drawn at the bottom, so inserting new messages at 0
        // and scrolling to 0 shows the latest one.
        mLayoutManager.reverseLayout = true

        preTypedMessage = if(intent.hasExtra("message")) {
            intent.getStringExtra("message")
        } else {
            null
        }

        /**
         *  start service
         */
        val serviceIntent = Intent(this@SupportChatActivity, DriverAppService::class.java)
        // The service is started as well as bound, so unbindService in onDestroy does not on its
        // own stop it; a failed start is only logged and binding is still tried.
        try {
            startService(serviceIntent)
        } catch (e : Exception){
            Log.e("ApplicationClass", e.message.toString())
        }
        // BIND_AUTO_CREATE creates the service if needed; mServiceBinder is not yet set when
        // onCreate continues.
        bindService(Intent(this@SupportChatActivity, DriverAppService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)


        // initDependency must run before initListener and initUI, since both use mPresenter and
        // dependenciesProvider.
        initDependency()
        initHeader()
        initListener()
        initUI()
    }

    private fun initUI() {
        // A new id is drawn on each onCreate, so a recreated activity gets a different one than
        // before.
        randomId = (10000000 ..9999999999).random().toString()
        skip = 0
        // isLoadMore = false makes setMessages rebuild the list and create the adapter.
        mPresenter.getMessage(skip.toString(), false)
    }

    private fun initHeader() {
        mBinding.layoutSupportChatHeader.textViewTitle.text = resources.getString(R.string.support_chat_)
        mBinding.layoutSupportChatHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        AppUtils.hideKeyboardFrom(this, mBinding.edMessage)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Matches the bindService call in onCreate.
        unbindService(mServiceConnection)
        super.onDestroy()
    }

    private fun initDependency() {
        dependenciesProvider = DependenciesProvider.getInstance()
        mPresenter = SupportChatPresenter(this, dependenciesProvider, this@SupportChatActivity)
        // With a prefilled message, the send control gets the same active state as the non-empty
        // branch of the text watcher in initListener.
        if (preTypedMessage.checkStringValue()){
            AppUtils.openKeyboard(this@SupportChatActivity,mBinding.edMessage)
            mBinding.edMessage.setText(preTypedMessage)
            mBinding.edMessage.setSelectAllOnFocus(true)
            mBinding.edMessage.setSelection(0,preTypedMessage!!.length)
            mBinding.imageAttachImage.gone()
            mBinding.txtSend.visible()
            mBinding.txtSend.alpha = 1.0f
            mBinding.txtSend.setTextColor(ContextCompat.getColor(this@SupportChatActivity, R.color.colorFacebook))
        }
    }

    private fun initListener() {
        mBinding.edMessage.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Any non-blank text swaps the attach icon for an active send control; clearing the
            // box brings the attach icon back and dims send.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().checkStringValue()){
                    mBinding.imageAttachImage.gone()
                    mBinding.txtSend.visible()
                    mBinding.txtSend.alpha = 1.0f
                    mBinding.txtSend.setTextColor(ContextCompat.getColor(this@SupportChatActivity, R.color.colorFacebook))
                } else {
                    mBinding.imageAttachImage.visible()
                    mBinding.txtSend.gone()
                    mBinding.txtSend.alpha = 0.5f
                    mBinding.txtSend.setTextColor(ContextCompat.getColor(this@SupportChatActivity, R.color.primaryText))
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        mBinding.recyclerSupportChat.addOnScrollListener(object :  RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // In the reversed layout the highest position is the oldest message at the top.
                // Seeing it fully, while the last page was full, asks for the next page. Example:
                // a first page of 100 gives skip = 100; when position 99 is fully visible,
                // getMessage("100", true) runs.
                if((mLayoutManager.findLastCompletelyVisibleItemPosition()+1) == skip && totalRecord >= TOTAL_RECORD_LOAD){
                    mPresenter.getMessage(skip.toString(), true)
                }
            }

        })

        mBinding.txtSend.setSafeOnClickListener {
            // Whitespace-only input is ignored; the trimmed text is what gets sent and shown.
            if(mBinding.edMessage.text.toString().trim().isNotEmpty()){
                if (::mServiceBinder.isInitialized){
                    // The socket send is skipped while the service is unbound, but the presenter
                    // send always runs.
                    mServiceBinder.sendMessage(mBinding.edMessage.text.toString().trim(), "", randomId)
                }
                mPresenter.sendMessage(mBinding.edMessage.text.toString().trim(), "")
                // Device-local time in the same pattern used as the fallback in onMessageReceived.
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                // Shown at once as the driver's own message, with an empty sender id if no driver
                // details exist.
                setNewMessage(mBinding.edMessage.text.toString().trim(), dependenciesProvider.getDriverDetails()?.driverid?:"", "", time)
                // Clearing the box fires the text watcher, which shows the attach icon again.
                mBinding.edMessage.setText("")
            }
        }

        mBinding.imageAttachImage.setSafeOnClickListener {
            // The choice is stored before the permission flow, so onRequestPermissionsResult can
            // open the matching picker later.
            showDialog(getString(R.string.choose_image_from),"", getString(R.string.camera),{ _: DialogInterface?, _: Int ->
                isSelectCamera = true
                getPermission()
            } ,getString(R.string.gallery), { _: DialogInterface?, _: Int ->
                isSelectCamera = false
                getPermission()
            })
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Load-more pages are appended at the end, which is the top of the reversed list. The first
     * load builds a new list and adapter and attaches the date-header scroll listener.
     */
    override fun setMessages(message : ArrayList<SupportMessageModel.SupportMessageResult>, isLoadMore : Boolean) {
        // skip is the running offset across pages (messages sent or received here count too),
        // while totalRecord holds only the last page's size. Example: pages of 100 then 40 give
        // skip = 140 and totalRecord = 40, which stops further loads.
        skip += message.size
        totalRecord = message.size
        if (isLoadMore){
            if (message.isNotEmpty()){
                (0 until message.size).forEach {
                    messageList.add(
                        ChatMessageModel(message[it].message.checkStringValue(""),
                        message[it].sender_id.checkStringValue(""),
                        message[it].image_url.checkStringValue(""),
                        message[it].time.checkStringValue(""))
                    )
                }
            }
            if (::mSupportChatAdapter.isInitialized){
                mSupportChatAdapter.notifyDataSetChanged()
            }
        } else {
            if (message.isNotEmpty()){
                // An empty first page keeps messageList as is, so messages already added locally
                // survive.
                messageList = ArrayList()
                (0 until message.size).forEach {
                    messageList.add(ChatMessageModel(
                        message[it].message.checkStringValue(""),
                        message[it].sender_id.checkStringValue(""),
                        message[it].image_url.checkStringValue(""),
                        message[it].time.checkStringValue("")
                    ))
                }
            }
            // The driver id lets the adapter tell the driver's own messages from support's
            // replies.
            mSupportChatAdapter = SupportChatAdapter(this@SupportChatActivity, messageList, dependenciesProvider.getDriverDetails()?.driverid.checkStringValue(""))
            mBinding.recyclerSupportChat.layoutManager = mLayoutManager
            // The date label shows whatever adapter.getDate returns for the last visible position;
            // an empty result leaves the previous text in place.
            mBinding.recyclerSupportChat.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val firstVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()

                val data = mSupportChatAdapter.getDate(firstVisibleItemPosition,scrollY,oldScrollY)
                if (!data.isNullOrEmpty()){
                    mBinding.tvDay.visible()
                    mBinding.tvDay.text = mSupportChatAdapter.getDate(firstVisibleItemPosition,scrollY,oldScrollY)
                }

            }
            mBinding.recyclerSupportChat.adapter = mSupportChatAdapter
        }
    }

    override fun showLoadMore() {
        mBinding.progressSupportChat.visible()
    }

    override fun hideLoadMore() {
        mBinding.progressSupportChat.gone()
    }

    /**
     * Called by the service for each socket message; setNewMessage moves the UI work to the main
     * thread.
     */
    override fun onMessageReceived(obj : JSONObject) {
        Logger.e("Message inActivity, $obj")
        try {
            // A missing message, image_url, sender_id or random_id key throws JSONException, and
            // the empty catch drops that message silently; only time is optional.
            val message = obj.getString("message")
            val image = obj.getString("image_url")
            // Strips CRLF pairs from the text before display.
            val chatMessage = message.replace("\r\n", "")
            val senderId = obj.getString("sender_id")
            val messageRandomId = obj.getString("random_id")
            val messageTime = if (obj.has("time")){
                obj.getString("time")
            } else {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
            }

            // Messages carrying this screen's randomId were already added locally when sent, so
            // they are skipped here.
            if (messageRandomId != randomId){
                setNewMessage(chatMessage, senderId, image, messageTime)
            }
        } catch (e : JSONException){

        }
    }

    /**
     * Runs on the UI thread so socket callbacks can use it; each insert at index 0 adds one to
     * skip so the next page offset counts the extra item.
     */
    private fun setNewMessage(chatMessage : String, senderId : String, messsageImage : String, messageTime : String){
        runOnUiThread {
            messageList.add(0, ChatMessageModel(chatMessage, senderId, messsageImage, messageTime))
            skip++
            if (::mSupportChatAdapter.isInitialized){
                mSupportChatAdapter.notifyDataSetChanged()
            } else {
                // If no page has arrived yet, it builds the adapter with the same setup as
                // setMessages.
                mSupportChatAdapter = SupportChatAdapter(this@SupportChatActivity, messageList, dependenciesProvider.getDriverDetails()?.driverid.checkStringValue(""))
                mBinding.recyclerSupportChat.layoutManager = mLayoutManager
                mBinding.recyclerSupportChat.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    val firstVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
                    val data = mSupportChatAdapter.getDate(firstVisibleItemPosition,scrollY,oldScrollY)
                    if (!data.isNullOrEmpty()){
                        mBinding.tvDay.visible()
                        mBinding.tvDay.text = mSupportChatAdapter.getDate(firstVisibleItemPosition,scrollY,oldScrollY)
                    }
                }
                mBinding.recyclerSupportChat.adapter = mSupportChatAdapter
            }
            // Moves to the newest message at the bottom.
            mBinding.recyclerSupportChat.smoothScrollToPosition(0)
        }
    }

    /**
     * The camera and gallery both use REQUEST_PROFILE_IMAGE, so one onActivityResult branch
     * handles both.
     */
    private fun openCamera() {
        ImagePicker.with(this)
            .cameraOnly()
            .start(REQUEST_PROFILE_IMAGE)
    }

    private fun openGallery() {
        ImagePicker.with(this)
            .galleryOnly()
            .start(REQUEST_PROFILE_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only for this request code with RESULT_OK and a non-null intent.
        if (requestCode == REQUEST_PROFILE_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            var path = getPath(this, data.data!!).toString()
            val file = File(path)
            // Fits the image within 400x400 at quality 50; the compressed file is both displayed
            // locally and handed to the presenter.
            val compressedFile = ImageZipper(this)
                .setQuality(50)
                .setMaxWidth(400)
                .setMaxHeight(400)
                .compressToFile(file)
            // Added as the driver's own image message with empty text, newest first.
            messageList.add(0, ChatMessageModel("", dependenciesProvider.getDriverDetails()?.driverid.checkStringValue(""), compressedFile.absolutePath ?: "", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())))
            skip++
            // Before the first page has returned there is no adapter yet; it shows the list then.
            if (::mSupportChatAdapter.isInitialized) mSupportChatAdapter.notifyDataSetChanged()
            mBinding.recyclerSupportChat.smoothScrollToPosition(0)
            // The presenter gets the compressed path with empty text; sendImageMessageViaSocket is
            // the view callback that relays an image URL.
            mPresenter.sendMessage("",compressedFile.absolutePath ?: "")
        }
    }

    override fun sendImageMessageViaSocket(imageUrl : String) {
        if (::mServiceBinder.isInitialized) {
            // Relays an image URL over the socket with no text, as it was shown here, and randomId.
            mServiceBinder.sendMessage("", imageUrl, randomId)
        }
    }

    /**
     * Leaves the list and adapter as they are.
     */
    override fun noMessageFound() {

    }

    /**
     * True for the camera and false for the gallery, as chosen in the attach dialog.
     */
    var isSelectCamera = false

    /**
     * Only CAMERA is checked; if it is missing, camera and storage are requested together under
     * code 1236, otherwise the chosen picker opens directly.
     */
    private fun getPermission() {
        if(!PermissionUtility.checkPermission(this, PermissionUtility.CAMERA)){
            PermissionUtility.requestPermission(this, arrayOf(PermissionUtility.CAMERA, PermissionUtility.WRITE_STORAGE), 1236)
        } else {
            if(isSelectCamera){
                openCamera()
            } else {
                openGallery()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results follow the request order, so index 0 is the camera and index 1 is storage; both
        // must be granted, otherwise the settings dialog appears.
        if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
            if(isSelectCamera){
                openCamera()
            } else {
                openGallery()
            }
        } else {
            showDialogCameraPermissionRequired()
        }
    }

    /**
     * The dialog opens this app's system details page so the user can grant the permission by
     * hand.
     */
    private fun showDialogCameraPermissionRequired() {
        showDialog(resources.getString(R.string.camera_permision_required),"", resources.getString(R.string.open_settings),{ dialog: DialogInterface?, _: Int ->
            dialog!!.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        })
    }

    companion object {
        const val REQUEST_PROFILE_IMAGE = 101
        /**
         * Page size; a page shorter than this means no older messages remain, and the scroll
         * listener stops loading.
         */
        const val TOTAL_RECORD_LOAD = 100
    }
}
