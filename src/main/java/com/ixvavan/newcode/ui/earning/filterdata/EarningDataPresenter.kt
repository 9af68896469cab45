/*
 * Loads per-order earning details for a single filter type and passes them to the view. It follows
 * the same progress and callback pattern as MyEarningPresenter, but it checks only connectivity
 * before the request. An expired session is detected two ways: through onUnauthorasation, or
 * through a 401 code inside an otherwise successful response.
 */
package com.ixvavan.newcode.ui.earning.filterdata

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.earning.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.utility.checkStringValue

class EarningDataPresenter constructor(
    view: EarningDataContract.EarningDataView,
    val provider: DependenciesProvider
) :
    LifecycleAwarePresenter<EarningDataContract.EarningDataView>(view),
    EarningDataContract.EarningDataPresenter {

    override fun getEarning(filterValue: String) {
        // Unlike getEarningTypeData, null driver details do not block the request; the driverid
        // value then comes from checkStringValue with "" as the fallback.
        if (provider.getNetworkStatusService.isOnline()) {
            val hMap = hashMapOf<String, String>()
            hMap["accesstoken"] = provider.driverAccessToken.checkStringValue("")
            hMap["is_langauge"] = AppUtils.stLanguage
            hMap["vendor_id"] = "41486"
            hMap["driverid"] = provider.driverDetails?.driverid.checkStringValue("")
            // This is the filter type passed in by EarningDataActivity, which may be "".
            hMap["type"] = filterValue
            view.showProgress()
            provider.apisManager.getEarningDetails(hMap,
                object : ApiCommonCallback<EarningDetailsMainModel> {
                    override fun onSuccess(response: EarningDetailsMainModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // A 401 code in the response body is handled the same way as
                        // onUnauthorasation.
                        if (response.code == 401) {
                            view.showSessionExpiredDialog()
                        } else {
                            // An empty list is valid here; the view shows its no-result layout in
                            // that case.
                            view.setEarningData(response.result)
                        }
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
            // When offline, no request is made and progress is never shown.
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
