/*
 * Pairs the balance screen's presenter and view: the view calls getBalance, and the presenter
 * replies through setBalanceData.
 */
package com.ixvavan.newcode.ui.balance

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.balance.model.BalanceMainModel

interface MyBalanceContract {

    interface MyBalancePresenter : BasePresenter {
        fun getBalance()
    }

    interface MyBalanceView : BaseView<BasePresenter> {
        fun setBalanceData(data: BalanceMainModel)
    }
}
