/*
 * Defines both sides of the order history screen: the view asks the presenter to fetch the
 * history, and the presenter returns a flat OrderData list.
 */
package com.ixvavan.newcode.ui.history

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.commonclass.OrderData
import com.ixvavan.newcode.ui.history.model.HistoryMainModel

interface OrderHistoryContract {
    interface OrderHistoryPresenter : BasePresenter {
        fun getOrderHistory()
        fun getHistoryList(response: HistoryMainModel)

    }

    interface OrderHistoryView : BaseView<OrderHistoryPresenter> {
        fun setOrderHistory(list: ArrayList<OrderData>)

    }
}
