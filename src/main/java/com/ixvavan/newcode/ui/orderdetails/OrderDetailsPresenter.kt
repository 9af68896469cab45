/*
 * Drives the order details screen by building request maps, calling apisManager and routing each
 * callback result to the view. getOrderDetails fetches one order and passes its first result to
 * setOrderDetails. changeOrderStatus turns the order's current status into a next status code and
 * reports success through orderStatusUpdated. Both methods need the network service to report
 * online, show progress before the call, and check isNotSafeToCallViewBack before any later view
 * call. A 401 code or the onUnauthorasation callback leads to the session expired dialog.
 */
package com.ixvavan.newcode.ui.orderdetails

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel.OrderDetailsResult
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue

class OrderDetailsPresenter constructor(
    view: OrderDetailsContract.OrderDetailsView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<OrderDetailsContract.OrderDetailsView>(view),
    OrderDetailsContract.OrderDetailsPresenter {

    override fun getOrderDetails(orderId: String) {
        // A blank orderId also goes to the else branch, so the view gets the same NO_INTERNET
        // error as when the device is offline.
        if (provider.getNetworkStatusService.isOnline() && !orderId.isBlank()) {
            val map = HashMap<String, String>()
            map["accesstoken"] = checkStringValue(provider.driverAccessToken, "")
            map["is_langauge"] = AppUtils.stLanguage
            map["order_id"] = orderId
            map["vendor_id"] = "41486"
            view.showProgress()
            provider.apisManager.orderDetails(map,
                object : ApiCommonCallback<OrderDetailsMainModel> {
                    override fun onSuccess(response: OrderDetailsMainModel) {
                        view.hideProgress()

                        // hideProgress runs ahead of this guard, while every later view call is
                        // skipped once isNotSafeToCallViewBack returns true.
                        if (isNotSafeToCallViewBack()) return
                        // Only the first entry of result is shown; a 200 response with an empty
                        // result falls to the last branch and shows response.msg.
                        if (response.code == 200 && response.result.isNotEmpty()) {
                            view.setOrderDetails(response.result[0])
                        } else if (response.code == 401) {
                            view.showSessionExpiredDialog()
                        } else {
                            view.showMessage(response.msg)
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
                }
            )
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    override fun changeOrderStatus(orderObj: OrderDetailsResult?) {
        // All three conditions must hold; a missing driver or a null order also produces the
        // NO_INTERNET error from the else branch.
        if (provider.getNetworkStatusService.isOnline() && provider.driverDetails!=null && orderObj != null) {
            // Maps the current order status to the next status code sent to the server
            val strOrderStatus: String
            // Matching ignores case: "accepted" gives "6", "InKitchen" gives "11", "item
            // collected" gives "9" and "ARRIVED" gives "7", while any unmatched status also falls
            // back to "6".
            strOrderStatus = if (orderObj.order_status.equals("Accepted",
                    true
                )
            ) {
                "6"
            } else if (orderObj.order_status.equals(
                    "OnTheway",
                    true
                ) || orderObj.order_status.equals(
                    "InKitchen", true
                ) || orderObj.order_status.equals(
                    "ReadyToDelivery", true
                ) || orderObj.order_status.equals(
                    "ReadyToServe", true
                )
            ) {
                "11"
            } else if (orderObj.order_status.equals("Item Collected", true)) {
                "9"
            } else if (orderObj.order_status.equals("Arrived", true)) {
                "7"
            } else {
                "6"
            }
            val map = HashMap<String, String>()
            map["vendor_id"] = "41486"
            map["is_langauge"] = AppUtils.stLanguage
            // The token and driverid go through checkStringValue with an empty fallback, so a
            // missing value is still sent rather than stopping the request.
            map["accesstoken"] = checkStringValue(provider.driverAccessToken, "")
            map["driverid"] = checkStringValue(provider.driverDetails?.driverid, "")
            map["orderid"] = checkStringValue(orderObj.order_id, "")
            map["status"] = strOrderStatus
            // reject_order_reason is always included, with an empty value.
            map["reject_order_reason"] = ""
            view.showProgress()
            provider.apisManager.changeOrderStatus(map,
                object : ApiCommonCallback<CommonResponse> {
                    // This callback calls hideProgress only in its final branch, so after a 200 or
                    // 401 the progress state is not changed here.
                    override fun onSuccess(response: CommonResponse) {
                        if (isNotSafeToCallViewBack()) return
                        if (response.code == 200) {
                            view.orderStatusUpdated()
                        } else if (response.code == 401) {
                            view.showSessionExpiredDialog()
                        } else {
                            view.hideProgress()
                            view.showMessage(response.msg)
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
                }
            )
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
