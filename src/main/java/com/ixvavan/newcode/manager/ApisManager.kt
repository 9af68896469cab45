/*
 * Wraps each backend endpoint in one method that takes the request fields and a typed callback,
 * and returns at once without a result. Every method follows the same path: it calls
 * ApiClient.create(), invokes the matching endpoint with the caller's map or multipart parts, and
 * enqueues the call with ApiClient.commonListener(listener), so the listener's generic type must
 * match the type the endpoint declares. The class holds no state, so one instance can be shared,
 * and calls issued back to back are asynchronous and may complete in either order.
 */
package com.ixvavan.newcode.manager

import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.rest.ApiClient
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.balance.model.BalanceMainModel
import com.ixvavan.newcode.ui.earning.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.ui.earning.model.EarningTypeMainModel
import com.ixvavan.newcode.ui.faq.model.FAQModel
import com.ixvavan.newcode.ui.history.model.HistoryMainModel
import com.ixvavan.newcode.ui.order.model.DriverAvailabilityMainModel
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.ui.support.chat.SupportMessageModel

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Has no fields and no constructor arguments, and it passes the maps through unchanged without
 * checking keys, so the fields each endpoint needs are the caller's to supply.
 */
class ApisManager {

    // Common Setting api
    fun callCommonSetting(
        languageCode: String,
        listener: ApiCommonCallback<SettingModel>
    ) {
        // Only this method takes no map: the first endpoint argument is a fixed string literal and
        // only the language code comes from the caller, so editing that literal changes every
        // settings request.
        ApiClient.create().callCommonSetting("41486", languageCode)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun signIn(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<DriverLoginModel>
    ) {
        // How a String map is put on the wire is decided by the endpoint declaration in
        // ApiClient's interface, not here.
        ApiClient.create().signin(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun changePassword(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().changePassword(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }

    // update api
    fun updateProfile(
        params: HashMap<String, RequestBody>,
        multipart: MultipartBody.Part?,
        listener: ApiCommonCallback<DriverLoginModel>
    ) {
        // A null part selects the overload without a file, so a profile edit with no new image
        // sends only the RequestBody fields, while a chosen photo goes through the two-argument
        // overload with both. Both branches report a DriverLoginModel to the same listener.
        if(multipart == null){
            ApiClient.create().updateProfile(params)
                .enqueue(
                    ApiClient.commonListener(listener)
                )
        }else {
            ApiClient.create().updateProfile(params, multipart)
                .enqueue(
                    ApiClient.commonListener(listener)
                )
        }
    }
    fun changeNotification(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().changeNotification(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun getOrderHistory(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<HistoryMainModel>
    ) {
        // The manager's method name and the ApiClient method name differ here, as they do for the
        // earning and driver-details calls, which matters when tracing a call to its endpoint.
        ApiClient.create().orderHistory(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun getDriverWallet(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<BalanceMainModel>
    ) {
        ApiClient.create().getDriverWallet(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }

    fun orderDetails(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<OrderDetailsMainModel>
    ) {
        ApiClient.create().orderDetails(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun getOrderRequest(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<OrderRequestMainModel>
    ) {
        ApiClient.create().getOrderRequest(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun updateAvailability(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<DriverAvailabilityMainModel>
    ) {
        ApiClient.create().updateAvailability(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }

    fun changeOrderStatus(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().changeOrderStatus(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun updateLocation(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().updateLocation(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun getFAQ(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<FAQModel>
    ) {
        ApiClient.create().getFAQ(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun getEarning(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<EarningTypeMainModel>
    ) {
        ApiClient.create().getDriverEarning(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun getEarningDetails(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<EarningDetailsMainModel>
    ) {
        ApiClient.create().getDriverEarningDetails(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun addDeviceToken(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().addDeviceToken(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    /**
     * Only the request is sent here; any local sign-out work has to happen in the listener.
     */
    fun logout(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().logout(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun getDriverDetails(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<DriverLoginModel>
    ) {
        // Returns the same DriverLoginModel type as signIn and updateProfile, so one model type is
        // shared by these profile responses.
        ApiClient.create().driverDetails(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    /**
     * Unlike updateProfile, the profile part is non-null, so every sign-up must include one; the
     * document parts are passed along as one list in the order given.
     */
    fun signUPDriver(
        params: HashMap<String, RequestBody>,
        profile: MultipartBody.Part,
        document: List<MultipartBody.Part>,
        listener: ApiCommonCallback<DriverLoginModel>
    ) {
        ApiClient.create().signupDriver(params,profile,document)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun forgotPassword(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().forgotPassword(params)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    /**
     * Uses the same SupportMessageModel response as sendMessage, so one listener type can serve
     * both the fetch and the send.
     */
    fun getMessage(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<SupportMessageModel>
    ) {
        ApiClient.create().getMessage(param)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun sendMessage(
        param: HashMap<String, RequestBody>,
        attachedImage: MultipartBody.Part?,
        listener: ApiCommonCallback<SupportMessageModel>
    ) {
        // The attachment is nullable but, unlike updateProfile, there is no branch: null is handed
        // straight to ApiClient's sendMessage, so one endpoint call covers messages with and
        // without an image.
        ApiClient.create().sendMessage(param,attachedImage)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
    fun checkMobile(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().checkMobile(param)
            .enqueue(
            ApiClient.commonListener(listener)
        )
    }
    fun deleteAccount(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().deleteAccount(param)
            .enqueue(
                ApiClient.commonListener(listener)
            )
    }
}
