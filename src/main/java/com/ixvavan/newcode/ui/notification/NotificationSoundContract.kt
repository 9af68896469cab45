package com.ixvavan.newcode.ui.notification

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.notification.model.SoundsModel

/**
 * The presenter builds the sound list and saves the chosen sound; the view shows the list and
 * closes once the choice is saved.
 */
interface NotificationSoundContract {

    interface NotificationSoundPresenter : BasePresenter {
        fun getNotificationList()
        fun callApiForSetNotification(soundCode: String)
    }

    interface NotificationSoundView : BaseView<NotificationSoundPresenter> {
        fun setNotificationData(list: List<SoundsModel>)
        fun onNotificationSet()
    }
}
