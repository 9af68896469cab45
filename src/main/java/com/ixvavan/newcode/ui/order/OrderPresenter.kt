/*
 * Sends the driver's order and availability requests to the API and routes each reply back to the
 * view. Every public call first checks that the device is online and that driver details exist. It
 * then builds a form map with the access token, language, a fixed vendor id and the driver id, and
 * passes it to the API manager. Each callback returns early when isNotSafeToCallViewBack() says
 * the view must not be touched. Where progress was shown, it is hidden before that check. An
 * availability change that succeeds saves the updated driver data to SharedPref and asks for
 * orders again, and reply code 101 on an order change also reloads orders.
 */
package com.ixvavan.newcode.ui.order

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.order.model.DriverAvailabilityMainModel
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString

/**
 * Gets the view through LifecycleAwarePresenter, and gets network status, the API manager, the
 * access token and cached driver data from provider.
 */
class OrderPresenter(
    view: OrderContract.OrderView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<OrderContract.OrderView>(view), OrderContract.OrderPresenter {
    /**
     * Fetches pending order requests and passes the whole response to setOrderRequest without
     * looking at its code.
     */
    override fun getOrderRequest() {
        // A device that is offline and a missing driver object both fall through to the same
        // NO_INTERNET error below.
        if (provider.getNetworkStatusService.isOnline() && provider.driverDetails != null) {
            val body: HashMap<String, String> = HashMap()
            body.put(
                "accesstoken",
                checkStringValue(provider.driverAccessToken, "")
            )
            body.put("is_langauge", AppUtils.stLanguage)
            // The same fixed vendor_id goes into all four requests in this class.
            body.put("vendor_id", "41486")
            body.put(
                "driverid", checkStringValue(provider.driverDetails?.driverid, "")
            )
            view.showProgress()
            // The callbacks run later, when the reply arrives, by which time the view may no
            // longer be usable, hence the check in each of them.
            provider.apisManager.getOrderRequest(body, object : ApiCommonCallback<OrderRequestMainModel> {
                override fun onSuccess(response: OrderRequestMainModel) {
                    // hideProgress is called before the isNotSafeToCallViewBack check, so it runs
                    // even when the rest of the callback is skipped.
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.setOrderRequest(response)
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
            view.showError(
                NetworkingError(
                    NetworkingError.ErrorType.NO_INTERNET
                )
            )
        }
    }

    /**
     * Sends the switch position to the server as the driver's availability. No progress indicator
     * is shown for this request.
     */
    override fun changeDriverStatus(isChecked: Boolean) {
        if (provider.getNetworkStatusService.isOnline() && provider.driverDetails != null) {
            // true is sent as "1" and false as "0".
            val availabilityStatus = if (isChecked) "1" else "0"
            val body: HashMap<String, String> = HashMap()
            body.put(
                "accesstoken",
                checkStringValue(provider.driverAccessToken, "")
            )
            body.put("vendor_id", "41486")
            body.put("is_langauge", AppUtils.stLanguage)
            body.put(
                "driverid",
                checkStringValue(
                    provider.driverDetails?.driverid, ""
                )
            )
            body.put("status", availabilityStatus)
            provider.apisManager.updateAvailability(body, object : ApiCommonCallback<DriverAvailabilityMainModel> {
                override fun onSuccess(response: DriverAvailabilityMainModel) {
                    if (isNotSafeToCallViewBack()) return
                    when (response.code) {
                        200 -> {
                            // On 200 the cached driver object takes the server's availability,
                            // with "0" as the fallback. The whole object is then written under
                            // "driverData" so the stored copy matches.
                            provider.driverDetails?.availbility_status =
                                checkStringValue(response.result.availbility_status, "0")
                            SharedPref.save(
                                "driverData",
                                convertObjectToString(provider.driverDetails!!)
                            )
                            view.onOffStatus()
                            // Reloads orders after the change, which shows progress again through
                            // getOrderRequest.
                            getOrderRequest()
                        }
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
                    }
                    // Reached after every branch of the when, so the view gets the raw code once
                    // per reply, whether it is 200, 401 or any other value.
                    view.driverAvailabilityStatus(response.code)
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                    // Code 0 marks a network-level failure, so it is kept apart from the codes the
                    // server sends on success.
                    view.driverAvailabilityStatus(0)
                }

                override fun onUnauthorasation() {
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                    // Passes 401 here as well, the same code a 401 body delivers through
                    // onSuccess.
                    view.driverAvailabilityStatus(401)
                }
            })
        } else {
            view.showError(
                NetworkingError(
                    NetworkingError.ErrorType.NO_INTERNET
                )
            )
        }
    }

    /**
     * Sends statusValue for one order, with rejectReason included as given even when it is empty,
     * and handles the reply by its code.
     */
    override fun changeOrderStatus(
        statusValue: String,
        orderData: OrderRequestMainModel.OrderRequestResult,
        rejectReason: String
    ) {
        if (provider.getNetworkStatusService.isOnline() && provider.driverDetails != null) {
            val body: HashMap<String, String> = HashMap()
            body.put("vendor_id", "41486")
            body.put(
                "is_langauge",
                AppUtils.stLanguage
            )
            body.put(
                "accesstoken",
                checkStringValue(provider.driverAccessToken, "")
            )
            body.put(
                "driverid", checkStringValue(provider.driverDetails?.driverid, "")
            )
            body.put("orderid", checkStringValue(orderData.orderid, ""))
            body.put("status", statusValue)
            body.put("reject_order_reason", rejectReason)
            view.showProgress()
            provider.apisManager.changeOrderStatus(body, object : ApiCommonCallback<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    when (response.code) {
                        200 -> {
                            // Only code 200 hands statusValue and orderData back to the view so it
                            // can update that order.
                            view.onOrderStatusUpdate(statusValue, orderData)
                        }
                        // Code 101 shows the server's message and then fetches the order list
                        // again.
                        101 -> {
                            view.showMessage(response.msg)
                            getOrderRequest()
                        }
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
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
            view.showError(
                NetworkingError(
                    NetworkingError.ErrorType.NO_INTERNET
                )
            )
        }
    }

    /**
     * Refreshes the signed-in driver's profile from the server. No progress indicator is shown for
     * this request.
     */
    override fun getDriverDetails() {
        if (provider.getNetworkStatusService.isOnline() && provider.driverDetails != null) {
            val body: HashMap<String, String> = HashMap()
            body["accesstoken"] = checkStringValue(provider.driverAccessToken, "")
            body["driverid"] = checkStringValue(provider.driverDetails?.driverid, "")
            body["is_langauge"] = AppUtils.stLanguage
            body["vendor_id"] = "41486"
            provider.apisManager.getDriverDetails(body, object : ApiCommonCallback<DriverLoginModel> {
                override fun onSuccess(response: DriverLoginModel) {
                    if (isNotSafeToCallViewBack()) return
                    when (response.code) {
                        200 -> {
                            // On 200 both the returned driver object and its access token are
                            // saved under their SharedPref keys before setData tells the view.
                            SharedPref.save(
                                "driverData",
                                convertObjectToString(response.result)
                            )
                            SharedPref.save(
                                "driverAccessToken",
                                checkStringValue(response.result.accesstoken, "")
                            )
                            view.setData()
                        }
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
                    }
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthorasation() {
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showError(
                NetworkingError(
                    NetworkingError.ErrorType.NO_INTERNET
                )
            )
        }
    }

}
