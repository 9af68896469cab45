/*
 * Declares both sides of the order details screen. The presenter loads an order by id or advances
 * its status. The view receives the loaded order, or a signal that the status was updated.
 */
package com.ixvavan.newcode.ui.orderdetails

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel.OrderDetailsResult

interface OrderDetailsContract {
    interface OrderDetailsView : BaseView<OrderDetailsPresenter> {
        fun setOrderDetails(orderData: OrderDetailsResult)
        fun orderStatusUpdated()
    }

    interface OrderDetailsPresenter : BasePresenter {
        fun getOrderDetails(orderId: String)
        fun changeOrderStatus(orderObj: OrderDetailsResult?)
    }
}
