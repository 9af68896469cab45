/*
 * Lets the user pick a notification sound, plays a preview of each tapped sound, and saves the
 * choice when the user leaves the screen. Each onResume asks the presenter for the sound list,
 * which comes back through setNotificationData and is shown with a new adapter. A tap stores the
 * code in soundCode and plays the raw resource of that name through the shared mediaPlayer.
 * onBackPressed compares soundCode with the provider's saved sound to decide whether to leave,
 * save, or ask first. A successful save returns through onNotificationSet, which refreshes the
 * provider and closes the screen.
 */
package com.ixvavan.newcode.ui.notification

import android.media.MediaPlayer
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.notification.model.SoundsModel
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.visible

class NotificationSoundActivity : BaseActivity(), NotificationSoundContract.NotificationSoundView {
    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    lateinit var mPresenter: NotificationSoundContract.NotificationSoundPresenter
    var notificationList: List<SoundsModel> = ArrayList()
    lateinit var mProvider: DependenciesProvider
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Stays empty until a row is tapped. onResume does not clear it, so a tap made before a pause
     * still decides what happens on back.
     */
    var soundCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@NotificationSoundActivity, R.layout.common_recycler_view_layout)
        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = NotificationSoundPresenter(this, mProvider)
        mediaPlayer = MediaPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns, so the list and its selection are rebuilt from the
        // saved sound each time.
        mPresenter.getNotificationList()
    }

    private fun initUI() {
        mBinding.layoutCommonHeader.textViewTitle.text = getString(R.string.notification_sound)
    }

    private fun setListener() {
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener {
            if (mediaPlayer != null && mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            onBackPressed()
        }
    }

    override fun setNotificationData(list: List<SoundsModel>) {
        mBinding.recyclerCommon.visible()
        mBinding.recyclerCommon.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerCommon.adapter = NotificationSoundAdapter(this, list, object : OnItemClick<SoundsModel> {
            override fun onItemClick(position: Int, model: SoundsModel) {
                soundCode = model.soundCode
                // The sound code is also the name of a raw resource, so "money" looks up
                // R.raw.money. getIdentifier returns 0 when no such resource exists.
                val resourceId: Int = mBinding.recyclerCommon.resources.getIdentifier(model.soundCode, "raw", packageName)
                if (mediaPlayer != null) {
                    mediaPlayer.release()
                    // Each tap gets a new player, and the release above stops and frees the
                    // current preview.
                    mediaPlayer = MediaPlayer.create(this@NotificationSoundActivity, resourceId)
                    mediaPlayer.start()
                }
            }
        })
    }

    override fun onNotificationSet() {
        mProvider.refresh()
        finish()
    }

    override fun onBackPressed() {
        // There are three outcomes. If no sound is saved yet, the tapped one is saved at once. If
        // the tapped sound is the saved one (compared ignoring case, as the presenter does), the
        // screen just closes. If it differs, the user is asked first. Saving does not close the
        // screen here; that happens later, in onNotificationSet.
        if (soundCode.isNotEmpty()) {
            if (mProvider.notificationSound.isEmpty()) {
                mPresenter.callApiForSetNotification(soundCode)
            } else if (mProvider.notificationSound.equals(soundCode, true)) {
                super.onBackPressed()
            } else {
                // A different sound is already saved, so ask before replacing it
                this@NotificationSoundActivity.showDialog(getString(R.string.set_notification_msg), "", getString(R.string.yes),
                    { _, _ -> mPresenter.callApiForSetNotification(soundCode) }, getString(R.string.no), { _, _ -> super.onBackPressed() })
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview while the screen is hidden. The player itself is kept until onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // Frees the player's native resources, so the field must not be used after this.
        mediaPlayer.release()
    }
}
