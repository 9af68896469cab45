/*
 * Fetches FAQ entries for the driver screen. When online, it sends vendor, language and type
 * fields to apisManager.getFAQ and, on code 200, hands the result list to setFAQ. Any other code
 * shows the server message. When offline, it shows a NO_INTERNET error and makes no request.
 */
package com.ixvavan.newcode.ui.faq

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.faq.model.FAQModel

/**
 * The view is cast to LifecycleOwner, so it must be one or the cast throws.
 */
class FaqPresenter(view: FaqContract.FaqView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<FaqContract.FaqView>(view as LifecycleOwner), FaqContract.FaqPresenter {
    override fun getFAQ() {
        if (provider.getNetworkStatusService.isOnline()) {
            val mMap = HashMap<String, String>()
            mMap["vendor_id"] = "41486"
            mMap["is_langauge"] = AppUtils.getStLanguage()
            mMap["type"] = "driver"
            view.showProgress()
            provider.apisManager.getFAQ(mMap, object : ApiCommonCallback<FAQModel> {
                override fun onSuccess(response: FAQModel) {
                    view.hideProgress()
                    // Progress is always hidden, but setFAQ and the messages are skipped once
                    // isNotSafeToCallViewBack reports true.
                    if (isNotSafeToCallViewBack()) return
                    // A 401 code in the body is not singled out here, so it shows the message.
                    // Only onUnauthorasation opens the session-expired dialog.
                    if (response.code == 200) {
                        view.setFAQ(response.result)
                    } else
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
        } else view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }
}
