/*
 * Pairs the order screen's view and presenter. The presenter fetches order requests, toggles
 * driver availability, changes an order's status and refreshes driver details, then reports each
 * result back through the view callbacks.
 */
package com.ixvavan.newcode.ui.order

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel

interface OrderContract {
    interface OrderView : BaseView<OrderPresenter> {
        fun setData()
        fun onOffStatus()
        /**
         * Gets the reply code, or 0 after a network failure, once per availability change.
         */
        fun driverAvailabilityStatus(responseCode: Int)
        fun setOrderRequest(response: OrderRequestMainModel)
        fun onOrderStatusUpdate(
            statusValue: String,
            orderData: OrderRequestMainModel.OrderRequestResult
        )
    }

    interface OrderPresenter : BasePresenter {
        fun getOrderRequest()
        fun changeDriverStatus(isChecked: Boolean)
        fun changeOrderStatus(
            statusValue: String,
            orderData: OrderRequestMainModel.OrderRequestResult,
            rejectReason: String
        )
        fun getDriverDetails()
    }
}
