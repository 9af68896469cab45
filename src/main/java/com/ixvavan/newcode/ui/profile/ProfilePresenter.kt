/*
 * Sends the driver's session data to the server, either to reload the driver profile or to log
 * out, and reports each outcome back to the view. Both calls share one guard: they run only when
 * the network status service reports online and the provider holds driver details, and otherwise
 * the view gets a NO_INTERNET error. Replies arrive through ApiCommonCallback. Its three branches
 * lead to a session-expired dialog, an error display, or a success path chosen by the response
 * code.
 */
package com.ixvavan.newcode.ui.profile

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.google.firebase.iid.FirebaseInstanceId
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString

/**
 * The view must also be a LifecycleOwner, because the cast throws ClassCastException otherwise.
 */
class ProfilePresenter(view: ProfileContract.ProfileView, val provider: DependenciesProvider): LifecycleAwarePresenter<ProfileContract.ProfileView>(view as LifecycleOwner),
    ProfileContract.ProfilePresenter {

    override fun getDriverDetails() {
        // Missing driver details lead to the same NO_INTERNET error as being offline.
        if (provider.getNetworkStatusService.isOnline && provider.driverDetails!=null) {
            val params = HashMap<String, String>()
            params["accesstoken"] = checkStringValue(provider.driverAccessToken, "")
            params["driverid"] = checkStringValue(provider.driverDetails?.driverid, "")
            params["is_langauge"] = AppUtils.stLanguage
            params["vendor_id"] = "41486"
            provider.apisManager.getDriverDetails(params,object :ApiCommonCallback<DriverLoginModel> {

                override fun onUnauthorasation() {
                    getView().showSessionExpiredDialog()
                }
                override fun onError(model: NetworkingError) {
                    getView().showError(model)
                }
                // A reply can reach onSuccess and still carry code 401, so the session-expired
                // dialog is shown both here and from onUnauthorasation.
                override fun onSuccess(response: DriverLoginModel) {
                    when (response.code) {
                        200 -> {
                            // The profile and token are stored before setData, so anything setData
                            // reads from these keys is already current. Any other code leaves the
                            // stored values untouched.
                            SharedPref.save("driverData", convertObjectToString(response.result))
                            SharedPref.save("driverAccessToken",
                                    checkStringValue(response.result.accesstoken, ""))
                            getView().setData()
                        }
                        // Access token no longer valid
                        401->{
                            getView().showSessionExpiredDialog()
                        }
                        else -> {
                            getView().showMessage(response.msg)
                        }
                    }
                }
            })
        } else getView().showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }

    override fun logOut(context: Context) {
        if (provider.getNetworkStatusService.isOnline && provider.driverDetails!=null) {
            // This token is sent with the logout request as devicetoken, along with the device id
            // from AppUtils.
            val token = FirebaseInstanceId.getInstance().token
            val params = HashMap<String, String>()
            params["accesstoken"] = checkStringValue(provider.driverAccessToken, "")
            params["devicetoken"] = checkStringValue(token, "")
            params["devicetype"] = "A"
            params["driverid"] = checkStringValue(provider.driverDetails?.driverid,"")
            params["unique_id"] = checkStringValue(AppUtils.getDeviceId(context),"")
            params["is_langauge"] = AppUtils.stLanguage
            params["vendor_id"] = "41486"
            provider.apisManager.logout(params,object :ApiCommonCallback<CommonResponse>{
                // An unauthorised reply to logout shows nothing.
                override fun onUnauthorasation() {}
                override fun onError(model: NetworkingError) {
                    getView().showError(model)
                }

                override fun onSuccess(response: CommonResponse) {
                    // Only code 200 calls onLogout. Any other code leaves the view as it is and
                    // shows the server message.
                    if (response.code== 200) {
                        getView().onLogout()
                    }else{
                        getView().showMessage(response.msg)
                    }
                }
            })
        } else getView().showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }

}
