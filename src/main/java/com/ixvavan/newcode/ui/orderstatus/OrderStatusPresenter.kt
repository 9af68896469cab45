/*
 * Moves a driver's order to its next status and then reloads the driver's order requests to
 * refresh that order. changeOrderStatus maps the order's current status text to a numeric code and
 * posts it with the driver's credentials. On success it either reports delivery straight away
 * (code "7") or chains into getOrderRequest, which finds the order by id in the returned list. The
 * progress shown in changeOrderStatus stays visible through that chained refresh and is hidden by
 * getOrderRequest. Both calls need a network connection, driver details and a non-null order.
 */
package com.ixvavan.newcode.ui.orderstatus

import android.content.Context
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.utility.checkStringValue

/**
 * Callbacks check isNotSafeToCallViewBack before touching the view.
 */
class OrderStatusPresenter(view: OrderStatusContract.OrderStatusView, val provider: DependenciesProvider) : LifecycleAwarePresenter<OrderStatusContract.OrderStatusView>(view),
    OrderStatusContract.OrderStatusPresenter {

    override fun changeOrderStatus(
        context: Context,
        orderObj: OrderRequestMainModel.OrderRequestResult?
    ) {
        // One combined guard, so the else branch shows the same no-internet error whichever of the
        // three conditions failed.
        if (provider.getNetworkStatusService.isOnline() && provider.getDriverDetails() != null && orderObj != null) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "41486"
            params["is_langauge"] = AppUtils.getStLanguage()
            params["accesstoken"] = provider.getDriverAccessToken().checkStringValue("")
            params["driverid"] = provider.getDriverDetails()?.driverid.checkStringValue("")
            params["orderid"] = orderObj.orderid.checkStringValue("")
            // Status code to send for the order's current status
            var orderStatus = "6"
            // Matches ignore case. For example "Accepted" gives "6", "inkitchen" gives "11", "Item
            // Collected" gives "9" and "Arrived" gives "7". Any other status, such as "Pending",
            // keeps the default "6".
            if (orderObj.status.equals("Accepted", true)) {
                orderStatus = "6"
            } else if (orderObj.status.equals("OnTheway", true)
                || orderObj.status.equals("InKitchen", true)
                || orderObj.status.equals("ReadyToDelivery", true)
                || orderObj.status.equals("ReadyToServe", true)
            ) {
                orderStatus = "11"
            } else if (orderObj.status.equals("Item Collected", true)) {
                orderStatus = "9"
            } else if (orderObj.status.equals("Arrived", true)) {
                orderStatus = "7"
            }
            params["status"] = orderStatus
            params["reject_order_reason"] = ""
            params["device_type"] = "A"
            params["app_version_code"] = AppUtils.getAppVersion(context).toString()
            // Every callback path hides this progress except the chained refresh, which hides it
            // in getOrderRequest instead.
            view.showProgress()
            provider.apisManager.changeOrderStatus(
                params,
                object : ApiCommonCallback<CommonResponse> {
                    override fun onSuccess(response: CommonResponse) {
                        if (isNotSafeToCallViewBack())
                            return

                        if (response.code == 200) {
                            // Only "7", which comes from the "Arrived" status, ends here without a
                            // refresh. The view gets the order object as it was passed in, not a
                            // reloaded copy.
                            if (orderStatus.equals("7", true)) {
                                view.hideProgress()
                                view.onOrderDelivered(orderObj, orderStatus)
                            } else {
                                // Progress is left showing on purpose. The status key passed on is
                                // the code just sent, for example "11" for an order that was
                                // "InKitchen".
                                getOrderRequest(orderObj, orderStatus)
                            }
                        } else if (response.code == 401) {
                            view.hideProgress()
                            view.showSessionExpiredDialog()
                        } else {
                            view.hideProgress()
                            view.showMessage(response.msg)
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack())
                            return

                        view.showError(model)
                    }

                    override fun onUnauthorasation() {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack())
                            return

                        view.showSessionExpiredDialog()
                    }
                })

        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    override fun getOrderRequest(
        orderObj: OrderRequestMainModel.OrderRequestResult?,
        statusKey: String
    ) {
        // This is the same guard as changeOrderStatus. Here the else branch must also hide the
        // progress, because this call can be chained from a status change.
        if (provider.getNetworkStatusService.isOnline() && provider.getDriverDetails() != null && orderObj != null) {
            val params = HashMap<String, String>()
            params["accesstoken"] = provider.getDriverAccessToken().checkStringValue("")
            params["is_langauge"] = AppUtils.getStLanguage()
            // No order id is sent. The whole order list for the driver is fetched and filtered on
            // the client below.
            params["vendor_id"] = "41486"
            params["driverid"] = provider.getDriverDetails()?.driverid.checkStringValue("")
            provider.apisManager.getOrderRequest(
                params,
                object : ApiCommonCallback<OrderRequestMainModel> {
                    override fun onSuccess(response: OrderRequestMainModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack())
                            return

                        // Response codes other than 200 and 401 show the server's message.
                        if (response.code == 200) {
                            // Suppose the list holds orders "A1" and "B2" and orderObj.orderid is
                            // "b2". The match ignores case, so updateOrderData runs once with "B2"
                            // and the loop stops. If nothing matches or the list is empty, the
                            // view gets orderNotInRequest instead.
                            if (response.result.isNotEmpty()) {
                                var isOrderDataAvailable = false
                                for (order in response.result) {
                                    if (order.orderid.equals(orderObj.orderid, true)) {
                                        view.updateOrderData(order, statusKey)
                                        isOrderDataAvailable = true
                                        break
                                    }
                                }
                                if (!isOrderDataAvailable) {
                                    view.orderNotInRequest()
                                }
                            } else {
                                view.orderNotInRequest()
                            }
                        } else if (response.code == 401) {
                            // Progress was already hidden at the top of onSuccess, so only the
                            // dialog is needed here.
                            view.showSessionExpiredDialog()
                        } else {
                            view.showMessage(response.msg.checkStringValue(""))
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack())
                            return

                        view.showError(model)
                    }

                    override fun onUnauthorasation() {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack())
                            return

                        view.showSessionExpiredDialog()
                    }
                })
        } else {
            // A status change may have shown the progress before this refresh.
            view.hideProgress()
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

}
