/*
 * Pairs the earnings screen's presenter, which fetches earning type data and takes an
 * EarningTypeMainModel response, with a view that receives the rows and the total earning as a
 * string.
 */
package com.ixvavan.newcode.ui.earning

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.earning.model.EarningFilterData
import com.ixvavan.newcode.ui.earning.model.EarningTypeMainModel

interface MyEarningContract {

    interface MyEarningPresenter : BasePresenter {
        fun getEarningTypeData()

        fun getEarningTypeList(response: EarningTypeMainModel)


    }

    interface MyEarningView : BaseView<MyEarningPresenter> {
        fun setEarningData(list: List<EarningFilterData>, totalEarning: String)

    }

}
