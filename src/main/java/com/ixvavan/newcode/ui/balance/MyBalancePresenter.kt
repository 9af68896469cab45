/*
 * Loads the driver's wallet and passes it to the view. getBalance checks connectivity and a stored
 * driver, builds the form fields, shows progress and calls the API manager. Each callback branch
 * hides progress, then forwards to the view only when isNotSafeToCallViewBack allows it. Without a
 * connection or a driver it reports a no-internet error instead.
 */
package com.ixvavan.newcode.ui.balance

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.balance.model.BalanceMainModel
import com.ixvavan.newcode.utility.checkStringValue

class MyBalancePresenter(view: MyBalanceContract.MyBalanceView,
                         val provider: DependenciesProvider)
    : LifecycleAwarePresenter<MyBalanceContract.MyBalanceView>(view), MyBalanceContract.MyBalancePresenter {

    override fun getBalance() {
        // Being offline and having no stored driver both end in the same no-internet error.
        if (provider.getNetworkStatusService.isOnline && provider.driverDetails != null) {
            val data: HashMap<String, String> = HashMap<String, String>()
            data["driverid"] = checkStringValue(provider.driverDetails?.driverid, "")
            data["accesstoken"] = checkStringValue(provider.driverAccessToken, "")
            data["is_langauge"] = AppUtils.getStLanguage()
            // Fixed values sent with every wallet request.
            data["vendor_id"] = "41486"
            data["filter_type"] = "3"

            view.showProgress()
            provider.apisManager.getDriverWallet(data, object : ApiCommonCallback<BalanceMainModel> {
                override fun onSuccess(response: BalanceMainModel) {
                    // hideProgress runs before the safety check, so the view gets it even when the
                    // result is dropped.
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.setBalanceData(response)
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
            // No progress was shown on this path, so none is hidden.
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
