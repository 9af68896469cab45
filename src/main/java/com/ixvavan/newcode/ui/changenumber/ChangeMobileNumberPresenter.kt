/*
 * Checks a mobile number typed on the change-number screen and asks the server whether it can be
 * used, sending the answer back to the view. checkValidation is the entry point and passes to
 * checkMobileNo only input that checkStringValue accepts. checkMobileNo builds the request map and
 * shows progress. Each of the three callback paths then hides progress and, if the view can still
 * be called, passes on the response message, the error, or a session-expired prompt.
 */
package com.ixvavan.newcode.ui.changenumber

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.ValidationUtils

/**
 * The view is cast to LifecycleOwner for the base class, so a view that does not implement it
 * throws ClassCastException when the presenter is built.
 */
class ChangeMobileNumberPresenter(
    view: ChangeMobileNumberContract.ChangeMobileNumberView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<ChangeMobileNumberContract.ChangeMobileNumberView>(view as LifecycleOwner),
    ChangeMobileNumberContract.ChangeMobileNumberPresenter {

    override fun checkValidation(stMobileNo: String) {
        // Rejected input stops here with ENTER_MOBILE_NO, and no request is made.
        if (!checkStringValue(stMobileNo))
            view.showErrorState(ValidationUtils.ChangeNumberState.ENTER_MOBILE_NO)
        else checkMobileNo(stMobileNo)
    }

    override fun checkMobileNo(stMobileNo: String) {
        // The request is sent only when the device is online and driver details exist; if either
        // check fails, the else branch reports a NO_INTERNET error.
        if (provider.getNetworkStatusService.isOnline() && provider.getDriverDetails() != null) {
            // Request parameters keyed by server field name; user_role and vendor_id are fixed
            // values sent with every check.
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["mobile_number"] = stMobileNo
            hashMap["is_langauge"] = AppUtils.stLanguage
            hashMap["user_role"] = "1"
            hashMap["vendor_id"] = "41486"
            // Progress is shown before the call, and each of the three callbacks below hides it.
            view.showProgress()
            provider.getApisManager().checkMobile(
                hashMap,
                object : ApiCommonCallback<CommonResponse> {
                    override fun onSuccess(commonResponse: CommonResponse) {
                        view.hideProgress()
                            // hideProgress has already run at this point; if the view is no longer
                            // safe to call, the method returns without forwarding the result.
                            if (isNotSafeToCallViewBack()) {
                                return
                            }
                        // The response msg is used as a flag string: the activity treats "false"
                        // as a free number and "true" as already registered.
                        view.openNextPage(commonResponse.msg)
                    }

                    override fun onError(networkError: NetworkingError) {
                        view.hideProgress()
                            if (isNotSafeToCallViewBack()) {
                                return
                            }
                        view.showError(networkError)
                    }

                    override fun onUnauthorasation() {
                        view.hideProgress()
                            if (isNotSafeToCallViewBack()) {
                                return
                            }
                        view.showSessionExpiredDialog()
                    }
                })
        } else view.showError(
            NetworkingError(
                NetworkingError.ErrorType.NO_INTERNET
            )
        )
    }
}
