/*
 * Both methods follow the same path. They first need connectivity and a stored driver, build a
 * form from the access token, driver id, language, vendor id and their own fields, and pass it to
 * provider.apisManager with a callback. Each callback checks isNotSafeToCallViewBack before it
 * passes a result to the view, then sorts the answer by code: 200 goes to the view, and 401 goes
 * to the session-expired dialog. getMessage also toggles a loader; sendMessage shows none.
 */
package com.ixvavan.newcode.ui.support.chat

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.createPartFromString
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Loads the driver's support messages page by page and stores the ones sent. The view must also
 * be a LifecycleOwner.
 */
class SupportChatPresenter(
    view: SupportChatContract.SupportChatView,
    val provider: DependenciesProvider,
    val activity: Activity
) : LifecycleAwarePresenter<SupportChatContract.SupportChatView>(view as LifecycleOwner),
    SupportChatContract.SupportChatPresenter {

    /**
     * Pages by offset: skip counts the messages already on screen and limit is
     * SupportChatActivity.TOTAL_RECORD_LOAD. With 20 messages shown, skip "20" asks for the next
     * page of older ones.
     */
    override fun getMessage(skip: String, isLoadMore: Boolean) {
        // Going offline and a missing driver both end in the same no-internet error.
        if (provider.getNetworkStatusService.isOnline() && provider.driverDetails != null) {
            val map = HashMap<String, String>()
            map["accesstoken"] = provider.driverAccessToken.checkStringValue("")
            map["driverid"] = provider.driverDetails?.driverid.checkStringValue("")
            map["is_langauge"] = AppUtils.getStLanguage()
            map["vendor_id"] = "41486"
            map["skip"] = skip
            map["limit"] = SupportChatActivity.TOTAL_RECORD_LOAD.toString()
            // A first load blocks the screen; older pages show the small spinner instead.
            if (isLoadMore) view.showLoadMore() else view.showProgress()
            // apisManager delivers one of the three callbacks below.
            provider.apisManager.getMessage(map, object : ApiCommonCallback<SupportMessageModel> {
                override fun onSuccess(response: SupportMessageModel) {
                    // The loader is hidden before the lifecycle check. isLoadMore, captured from
                    // the call, picks the same loader that was shown.
                    if (isLoadMore) view.hideLoadMore() else view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    // isLoadMore is handed on to setMessages with the page. Any code other than
                    // 200 or 401, say 500, is reported as no messages rather than as an error.
                    when (response.code) {
                        200 -> view.setMessages(response.result, isLoadMore)
                        401 -> view.showSessionExpiredDialog()
                        else -> view.noMessageFound()
                    }
                }

                // The networking error is shown as received, after the loader is cleared.
                override fun onError(model: NetworkingError) {
                    if (isLoadMore) view.hideLoadMore() else view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                // Reached apart from a 401 code in the body; both end in the session-expired
                // dialog.
                override fun onUnauthorasation() {
                    if (isLoadMore) view.hideLoadMore() else view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    /**
     * Builds multipart parts instead of a plain map, because an image file may travel with the
     * fields.
     */
    override fun sendMessage(message: String, imagePath: String) {
        if (provider.getNetworkStatusService.isOnline() && provider.driverDetails != null) {
            val map = HashMap<String, RequestBody>()
            map["accesstoken"] = provider.driverAccessToken.checkStringValue("").createPartFromString()
            map["driverid"] = provider.driverDetails?.driverid.checkStringValue("").createPartFromString()
            map["is_langauge"] = AppUtils.getStLanguage().createPartFromString()
            map["vendor_id"] = "41486".createPartFromString()
            map["message"] = message.createPartFromString()
            var image: MultipartBody.Part? = null
            // A blank path sends no image part. sendMessage("hi", "") posts only the text fields,
            // while ("", "/x/a.jpg") adds a part named image with file name a.jpg.
            if (imagePath.isNotBlank()) {
                val file = File(imagePath)
                image = MultipartBody.Part.createFormData(
                    "image", file.name, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                )
            }
            // No loader is shown for a send, so only the callbacks below report back to the view.
            provider.apisManager.sendMessage(map, image, object : ApiCommonCallback<SupportMessageModel> {
                override fun onSuccess(response: SupportMessageModel) {
                    if (isNotSafeToCallViewBack()) return
                    when (response.code) {
                        // The text went over the socket when it was sent; an image goes once the
                        // server has stored it and returned its address.
                        200 -> if (image != null && response.result.isNotEmpty()) {
                            // Only the first result's image_url is relayed; an empty result list
                            // sends nothing over the socket.
                            view.sendImageMessageViaSocket(response.result[0].image_url.checkStringValue(""))
                        }
                        // Any other code shows the server's msg text.
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
                    }
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthorasation() {
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
