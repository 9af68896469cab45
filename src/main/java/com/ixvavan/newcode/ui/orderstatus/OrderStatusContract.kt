/*
 * Connects the order status screen with its presenter. The presenter sends a status change or
 * refreshes the driver's order list. It answers through the view with the refreshed order and
 * status key, with the news that the order is no longer listed, or with a delivery.
 */
package com.ixvavan.newcode.ui.orderstatus

import android.content.Context
import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel

interface OrderStatusContract {

    interface OrderStatusView : BaseView<OrderStatusPresenter> {
        fun updateOrderData(
            orderData: OrderRequestMainModel.OrderRequestResult,
            statusKey: String
        )

        fun orderNotInRequest()

        /**
         * Called instead of updateOrderData when the status sent was the final one, with no
         * refresh.
         */
        fun onOrderDelivered(
            orderObj: OrderRequestMainModel.OrderRequestResult,
            statusValue: String
        )
    }

    interface OrderStatusPresenter : BasePresenter {
        fun changeOrderStatus(
            context: Context,
            orderObj: OrderRequestMainModel.OrderRequestResult?
        )

        fun getOrderRequest(
            orderObj: OrderRequestMainModel.OrderRequestResult?,
            statusKey: String
        )
    }
}
