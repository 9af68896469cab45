/*
 * Validates an email and sends a forgot-password request when the device is online. checkEmail
 * tests presence first and then format, reports only the first failure to the view, and calls
 * forgotPassword only when both pass. Every API callback hides progress before checking
 * isNotSafeToCallViewBack, then returns early, so a gone view gets no further calls.
 */
package com.ixvavan.newcode.ui.forgotpass

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.isValidEmail
import com.ixvavan.newcode.utility.ValidationUtils

class ForgotPasswordPresenter(view: ForgotPasswordContract.ForgotPasswordView, val provider: DependenciesProvider) : LifecycleAwarePresenter<ForgotPasswordContract.ForgotPasswordView>(view), ForgotPasswordContract.ForgotPasswordPresenter {

    override fun checkEmail(email: String) {
        when {
            // An email that fails checkStringValue is reported as missing, so the format check
            // never runs on it.
            !checkStringValue(email) -> {
                view.setErrorState(ValidationUtils.ForgotPasswordState.ENTER_EMAIL_ID)
            }
            !email.isValidEmail() -> {
                view.setErrorState(ValidationUtils.ForgotPasswordState.ENTER_VALID_EMAIL)
            }
            else -> {
                forgotPassword(email)
            }
        }
    }

    override fun forgotPassword(email: String) {
        // When offline, no request is sent and no progress is shown; the view gets a NO_INTERNET
        // error.
        if (provider.getNetworkStatusService.isOnline()) {
            val map = HashMap<String, String>()
            map["email"] = email
            map["is_langauge"] = AppUtils.stLanguage
            map["vendor_id"] = "41486"
            view.showProgress()
            provider.apisManager.forgotPassword(map, object : ApiCommonCallback<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    // Only code 200 closes the screen, but response.msg is shown for every
                    // successful reply.
                    if (response.code == 200) {
                        view.onPasswordSendDone()
                    }
                    view.showMessage(response.msg)
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthorasation() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

}
