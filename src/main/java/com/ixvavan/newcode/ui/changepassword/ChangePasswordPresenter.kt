/*
 * Checks the three password fields in a fixed order, reports only the first rule that fails to the
 * view, and sends a change-password request through provider.apisManager when all pass. The
 * request is sent only when the device is online and driver details exist; otherwise the view gets
 * a NO_INTERNET error. Each API callback hides progress, then checks isNotSafeToCallViewBack
 * before any other view call. Response code 200 goes to onPasswordChanged, 401 to the
 * session-expired dialog, and any other code to the server message.
 */
package com.ixvavan.newcode.ui.changepassword

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.ValidationUtils.ChangePasswordState

class ChangePasswordPresenter(view:ChangePasswordContract.ChangePasswordView,val provider:DependenciesProvider) :
	LifecycleAwarePresenter<ChangePasswordContract.ChangePasswordView>(view),
	ChangePasswordContract.ChangePasswordPresenter {

	override fun checkValidation(
		stPassword:String,stNewPassword:String,stRepeatNewPassword:String
	) {
		// Order matters: with new "abc" and an empty repeat field, PASSWORD_NEW_MUST_6 is
		// reported, not the missing repeat.
		if (!stPassword.checkStringValue()){
			getView().showValidationError(ChangePasswordState.ENTER_PASSWORD)
		}else if (!stNewPassword.checkStringValue()){
			getView().showValidationError(ChangePasswordState.ENTER_NEW_PASSWORD)
		}
		else if (stNewPassword.length < 6){
			getView().showValidationError(ChangePasswordState.PASSWORD_NEW_MUST_6)
		}
		else if (!stRepeatNewPassword.checkStringValue()){
			getView().showValidationError(ChangePasswordState.ENTER_REPEAT_NEW_PASSWORD)
		}
		else if (stRepeatNewPassword.length < 6){
			getView().showValidationError(ChangePasswordState.PASSWORD_REPEAT_NEW_MUST_6)
		}
		else if (stNewPassword != stRepeatNewPassword) {
			getView().showValidationError(ChangePasswordState.CONFIRM_PASSWORD_NOT_MATCH)
		}
		else{
			callChangePassword(stPassword,stNewPassword,stRepeatNewPassword)
		}
	}

	override fun callChangePassword(
		stPassword:String,stNewPassword:String,stRepeatNewPassword:String
	) {
		// When driver details are missing while the device is online, the else branch still
		// reports NO_INTERNET.
		if(provider.getNetworkStatusService.isOnline() && provider.driverDetails!=null)
		{
			val params = HashMap<String, String>()
			params["password_current"] = stPassword
			params["password"] = stNewPassword
			// A null driver id is sent as an empty string.
			params["driverid"] = provider.driverDetails?.driverid ?:""
			params["is_langauge"] = AppUtils.getStLanguage()
			params["accesstoken"] = provider.driverAccessToken.checkStringValue("")
			params["vendor_id"] = "41486"

			// Progress appears before the asynchronous call, and each of the three callbacks hides
			// it.
			getView().showProgress()
			provider.apisManager.changePassword(params, object:ApiCommonCallback<CommonResponse>
			{
				override fun onSuccess(response:CommonResponse) {
					getView().hideProgress()
					// Progress is hidden first; after that the callback returns without touching
					// the view if the presenter is no longer safe to call it.
					if(isNotSafeToCallViewBack()) return
					// This is the code field of the response body, which is separate from the HTTP
					// status.
					when (response.code) {
						200 -> {
							getView().onPasswordChanged(response)
						}
						401 -> {
							getView().showSessionExpiredDialog()
						}
						else -> {
							getView().showMessage(response.msg)
						}
					}
				}

				override fun onError(model:NetworkingError) {
					getView().hideProgress()
					if(isNotSafeToCallViewBack()) return
					getView().showError(model)
				}

				// The unauthorised path opens the same dialog as a 401 body code.
				override fun onUnauthorasation() {
					getView().hideProgress()
					if(isNotSafeToCallViewBack()) return
					getView().showSessionExpiredDialog()
				}

			})
		}else{
			getView().showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
		}
	}


}
