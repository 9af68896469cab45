/*
 * Validates the sign-in input and, if it passes and the device is online, posts the credentials to
 * the sign-in API. It then stores the returned driver data and tokens in SharedPref before opening
 * the dashboard. checkLoginData is the view's entry point and calls callLoginApi only after every
 * check passes. Each API callback hides progress first, then returns early if the view can no
 * longer be updated.
 */
package com.ixvavan.newcode.ui.login

import android.text.TextUtils
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString
import com.ixvavan.newcode.utility.isValidEmail
import com.ixvavan.newcode.utility.ValidationUtils

class LoginPresenter(
    view: LoginContract.LoginView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<LoginContract.LoginView>(view), LoginContract.LoginPresenter {
    override fun checkLoginData(
        emailId: String,
        password: String,
        deviceId: String,
        stToken: String
    ) {
        val isMobileNumber = TextUtils.isDigitsOnly(emailId)
        // The branches run in order and stop at the first failure, so a mobile number skips the
        // email check and an email skips the length range; for example, "123" gives
        // ENTER_VALID_MOBILE because 3 is outside 4..16.
        when {
            !emailId.checkStringValue() -> view.showErrorState(ValidationUtils.SignInState.ENTER_EMAIL_ID)
            !isMobileNumber && !emailId.isValidEmail() -> view.showErrorState(ValidationUtils.SignInState.ENTER_VALID_EMAIL)
            isMobileNumber && emailId.length !in 4..16 -> view.showErrorState(ValidationUtils.SignInState.ENTER_VALID_MOBILE)
            !password.checkStringValue() -> view.showErrorState(ValidationUtils.SignInState.ENTER_PASSWORD)
            else -> callLoginApi(
                emailId,
                password,
                deviceId,
                stToken
            )
        }
    }

    override fun callLoginApi(emailId: String, password: String, deviceId: String, stToken: String)
    {

        if (provider.getNetworkStatusService.isOnline()) {
            // The keys are the field names sent to the sign-in endpoint, and vendor_id and
            // devicetype are fixed values here.
            val mapPara = HashMap<String, String>()
            mapPara["email"] = emailId
            mapPara["password"] = password
            mapPara["vendor_id"]="41486"
            mapPara["devicetype"]="A"
            mapPara["devicetoken"]=stToken
            mapPara["is_langauge"]=AppUtils.stLanguage
            mapPara["unique_id"]=deviceId


            
            view.showProgress()
            provider.apisManager.signIn(mapPara, object : ApiCommonCallback<DriverLoginModel> {
                override fun onSuccess(response: DriverLoginModel) {
                    view.hideProgress()
                    // Returns here when the view can no longer take callbacks, so nothing is saved
                    // and no navigation happens.
                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    // Only code 200 counts as success; any other code shows the server's msg and
                    // stores nothing.
                    if (response.code == 200) {
                        // The whole result is saved as a string, next to the access token, the
                        // notification sound and the server token, and all of them are saved
                        // before openDashboard is called.
                        SharedPref.save("driverData",response.result.convertObjectToString())
                        SharedPref.save("driverAccessToken",response.result.accesstoken)
                        SharedPref.save("notificationSound",response.result.user_notification_sound)

                        SharedPref.save("serverAccessToken",
                            response.result.token.checkStringValue(""))



                        view.openDashboard()



                    } else {
                        view.showMessage(response.msg)
                    }

                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                // Unauthorized responses open the session-expired dialog instead of the generic
                // error display.
                override fun onUnauthorasation() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            // When offline, no progress is shown and NO_INTERNET is reported directly.
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

}
