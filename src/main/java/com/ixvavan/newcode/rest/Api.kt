/*
 * Declares the Retrofit endpoints the app uses to reach its backend. Each method maps to a
 * relative path and returns an unexecuted Call whose body is parsed into the named response model.
 * Most calls are form-encoded POSTs that send a flat string map as fields. Signup, profile update
 * and support messages are multipart so they can carry files alongside text parts. Settings is the
 * only GET and takes its two values as query parameters. Callers build the map, get the Call from
 * a Retrofit-created implementation, and must enqueue or execute it themselves.
 */
package com.ixvavan.newcode.rest

import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.ui.balance.model.BalanceMainModel
import com.ixvavan.newcode.ui.earning.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.ui.earning.model.EarningTypeMainModel
import com.ixvavan.newcode.ui.faq.model.FAQModel
import com.ixvavan.newcode.ui.history.model.HistoryMainModel
import com.ixvavan.newcode.ui.order.model.DriverAvailabilityMainModel
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.ui.support.chat.SupportMessageModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface Api {

    /**
     * Text fields travel as named parts through the PartMap, with the map keys used as part names;
     * the profile photo is one file part and documents can be any number of parts.
     */
    @Multipart
    @POST("driver_signup")
    fun signupDriver(
            @PartMap params: HashMap<String, RequestBody>?,
            @Part user_profile: MultipartBody.Part?,
            @Part documents: List<MultipartBody.Part>?
    ): Call<DriverLoginModel>

    @FormUrlEncoded
    @POST("driver_signin")
    fun signin(
            @FieldMap params: HashMap<String, String>?
    ): Call<DriverLoginModel>

    @FormUrlEncoded
    @POST("driver_forgot_password")
    fun forgotPassword(
            @FieldMap params: HashMap<String, String>?
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("driver_details")
    fun driverDetails(
            @FieldMap params: HashMap<String, String>?
    ): Call<DriverLoginModel>

    /**
     * Retrofit leaves a null value for either query parameter out of the URL.
     */
    @GET("settings")
    fun callCommonSetting(@Query("vendor_id") vendor_id: String?, @Query("is_langauge") is_langauge: String?): Call<SettingModel>

    /**
     * The availability update returns its own model rather than CommonResponse, so the caller gets
     * data back and not just a status.
     */
    @FormUrlEncoded
    @POST("update_availbility")
    fun updateAvailability(
            @FieldMap params: HashMap<String, String>?
    ): Call<DriverAvailabilityMainModel>

    @FormUrlEncoded
    @POST("update_driver_location")
    fun updateLocation(
            @FieldMap params: HashMap<String, String>?
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("change_order_status")
    fun changeOrderStatus(
            @FieldMap params: HashMap<String, String>?
    ): Call<CommonResponse>

    /**
     * This overload sends only text fields to the profile path, for updates that carry no new
     * photo.
     */
    @Multipart
    @POST("driver_update_profile")
    fun updateProfile(
            @PartMap data: HashMap<String, RequestBody>?
    ): Call<DriverLoginModel>

    /**
     * This overload posts to the same path and adds a profile image part.
     */
    @Multipart
    @POST("driver_update_profile")
    fun updateProfile(
            @PartMap data: HashMap<String, RequestBody>?,
            @Part user_profile: MultipartBody.Part?
    ): Call<DriverLoginModel>

    @FormUrlEncoded
    @POST("get_faq_all")
    fun getFAQ(
            @FieldMap params: HashMap<String, String>?
    ): Call<FAQModel>

    @FormUrlEncoded
    @POST("get_order_request")
    fun getOrderRequest(
            @FieldMap params: HashMap<String, String>?
    ): Call<OrderRequestMainModel>

    @FormUrlEncoded
    @POST("driver_change_password")
    fun changePassword(
            @FieldMap params: HashMap<String, String>?
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("driver_logout")
    fun logout(
            @FieldMap params: HashMap<String, String>?
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("add_devicetoken")
    fun addDeviceToken(@FieldMap params: HashMap<String, String>?): Call<CommonResponse>

    @FormUrlEncoded
    @POST("set_user_notification_sound")
    fun changeNotification(
            @FieldMap params: HashMap<String, String>?
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("getmessage")
    fun getMessage(@FieldMap param: HashMap<String, String>?): Call<SupportMessageModel>

    /**
     * A null image part is skipped by Retrofit, so the same call can send a text-only message.
     */
    @Multipart
    @POST("sendmessage")
    fun sendMessage(
            @PartMap param: HashMap<String, RequestBody>?,
            @Part image: MultipartBody.Part?
    ): Call<SupportMessageModel>

    @FormUrlEncoded
    @POST("driver_earning")
    fun getDriverEarning(@FieldMap params: HashMap<String, String>?): Call<EarningTypeMainModel>

    @FormUrlEncoded
    @POST("driver_earning_details")
    fun getDriverEarningDetails(@FieldMap params: HashMap<String, String>?): Call<EarningDetailsMainModel>

    /**
     * The balance screen's presenter uses this endpoint to fill the wallet list.
     */
    @FormUrlEncoded
    @POST("driverWallet")
    fun getDriverWallet(@FieldMap params: HashMap<String, String>?): Call<BalanceMainModel>

    @FormUrlEncoded
    @POST("check_mobile")
    fun checkMobile(
            @FieldMap param: HashMap<String, String>?
    ): Call<CommonResponse>

    @FormUrlEncoded
    @POST("delete_account")
    fun deleteAccount(@FieldMap param: HashMap<String, String>?): Call<CommonResponse>

    @FormUrlEncoded
    @POST("driver_order_history")
    fun orderHistory(
            @FieldMap params: HashMap<String, String>?
    ): Call<HistoryMainModel>

    @FormUrlEncoded
    @POST("view_order_details")
    fun orderDetails(
            @FieldMap params: HashMap<String, String>?
    ): Call<OrderDetailsMainModel>
}
