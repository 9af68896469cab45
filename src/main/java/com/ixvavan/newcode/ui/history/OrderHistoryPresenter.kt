/*
 * Loads order history for the driver held by DependenciesProvider and flattens the date-grouped
 * response into one list for the view. getOrderHistory checks network and driver details, sends
 * the request map and routes the callback by response code. A code of 200 goes to getHistoryList,
 * which orders the date keys, labels the first order of each group and passes the list to
 * setOrderHistory. Other codes, errors and session expiry are reported through the view.
 */
package com.ixvavan.newcode.ui.history

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OrderData
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.history.model.HistoryMainModel
import com.ixvavan.newcode.utility.checkStringValue

class OrderHistoryPresenter(view: OrderHistoryContract.OrderHistoryView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<OrderHistoryContract.OrderHistoryView>(view), OrderHistoryContract.OrderHistoryPresenter {

    override fun getOrderHistory() {
        // Missing network and missing driver details both lead to the same no-internet error, and
        // no request is sent.
        if (provider.getNetworkStatusService.isOnline && provider.driverDetails != null) {
            val map = HashMap<String, String>()
            map["vendor_id"] = "41486"
            map["is_langauge"] = AppUtils.stLanguage
            map["accesstoken"] = provider.driverAccessToken.checkStringValue("")
            map["driverid"] = provider.driverDetails?.driverid ?: ""
            view.showProgress()
            provider.apisManager.getOrderHistory(
                map,
                object : ApiCommonCallback<HistoryMainModel> {
                    override fun onSuccess(response: HistoryMainModel) {
                        // The progress indicator is hidden before the guard, so it is cleared even
                        // when the remaining view calls are skipped.
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        when (response.code) {
                            200 -> {
                                getHistoryList(response)
                            }
                            401 -> {
                                view.showSessionExpiredDialog()
                            }
                            else -> {
                                // Any other code shows the empty state before showing the server's
                                // message.
                                view.setOrderHistory(ArrayList())
                                view.showMessage(response.msg)
                            }
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        view.showError(model)
                    }

                    override fun onUnauthorasation() {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) {
                            return
                        }
                        view.showSessionExpiredDialog()
                    }
                })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    override fun getHistoryList(response: HistoryMainModel) {
        val list = ArrayList<OrderData>()
        if (response.result.isNotEmpty()) {
            val dateKeys = ArrayList<String>()
            dateKeys.addAll(response.result.keys)
            // Newest date group first
            dateKeys.sortWith { a, b -> b.compareTo(a) }
            // The comparison is plain string order reversed, so keys "9" and "10" come out as "9"
            // and then "10".
            for (date in dateKeys) {
                // Each key was taken from this same map, so the lookup finds a list.
                val dateList = response.result[date]!!
                // Only the first order of each date group carries the header label
                for (i in 0 until dateList.size) {
                    if (i == 0) {
                        val headerDate = TimeUtils.getHistoryOrderLabel(dateList[i].orderdate)
                        // The label is written onto the response objects themselves. Later rows
                        // get an empty string, so the adapter treats them as part of the group
                        // above.
                        dateList[i].order_display_data = headerDate
                    } else {
                        dateList[i].order_display_data = ""
                    }
                    list.add(dateList[i])
                }
            }
            view.setOrderHistory(list)
        } else {
            view.setOrderHistory(ArrayList())
        }
    }

}
