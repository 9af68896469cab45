/*
 * Gives the notification sound screen its fixed list of sounds and saves the chosen one to the
 * server. getNotificationList marks the saved sound, or the first entry when none is saved, and
 * passes the list to the view. callApiForSetNotification sends the choice. On a 200 code it stores
 * the choice locally under "notificationSound" and then tells the view. Every callback hides the
 * progress indicator first, then makes no further view calls once the lifecycle check says the
 * view is unsafe to call.
 */
package com.ixvavan.newcode.ui.notification

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.notification.model.SoundsModel

class NotificationSoundPresenter(view: NotificationSoundContract.NotificationSoundView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<NotificationSoundContract.NotificationSoundView>(view as LifecycleOwner), NotificationSoundContract.NotificationSoundPresenter {

    override fun getNotificationList() {
        // Each entry pairs a display string resource with a code that must match the name of a raw
        // sound resource, which the activity uses for previews.
        val list: MutableList<SoundsModel> = ArrayList()
        list.add(SoundsModel(R.string.effect, "effect", false))
        list.add(SoundsModel(R.string.money, "money", false))
        list.add(SoundsModel(R.string.pager_beep, "pagerbeeps", false))
        list.add(SoundsModel(R.string.slow_spring_board, "slowspringboard", false))
        list.add(SoundsModel(R.string.ticktac, "ticktac", false))
        list.add(SoundsModel(R.string.tring, "tring", false))
        if (provider.notificationSound.isNotEmpty()) {
            // The match ignores case and stops at the first hit. A saved code that matches no
            // entry leaves every row unselected.
            for (item in list) {
                if (item.soundCode.equals(provider.notificationSound, true)) {
                    item.isSelected = true
                    break
                }
            }
        } else {
            list[0].isSelected = true
        }
        view.setNotificationData(list)
    }

    override fun callApiForSetNotification(soundCode: String) {
        // Needs both an online connection and loaded driver details. In any other case the view
        // gets the no-internet error, even when only the driver details are missing.
        if (provider.getNetworkStatusService.isOnline && provider.driverDetails != null) {
            val request: HashMap<String, String> = HashMap()
            request["vendor_id"] = "41486"
            request["is_langauge"] = (AppUtils.stLanguage)
            request["user_id"] = provider.driverDetails?.driverid ?: ""
            request["type"] = "D"
            request["user_notification_sound"] = soundCode
            view.showProgress()
            provider.apisManager.changeNotification(request, object : ApiCommonCallback<CommonResponse> {

                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    when (response.code) {
                        200 -> {
                            // The choice is stored locally only after the server accepts it, and
                            // before the view refreshes the provider and closes.
                            SharedPref.save("notificationSound", soundCode)
                            view.onNotificationSet()
                        }

                        // A 401 code in the response body is handled like onUnauthorasation: it
                        // shows the session-expired dialog.
                        401 -> {
                            view.showSessionExpiredDialog()
                        }

                        else -> {
                            view.showMessage(response.msg)
                        }
                    }
                }

                override fun onUnauthorasation() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

}
