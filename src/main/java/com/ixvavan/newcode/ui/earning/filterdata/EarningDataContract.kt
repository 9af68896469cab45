/*
 * Links the earning-details screen to its presenter: the presenter loads results for a filter type
 * string, and the view receives the result list.
 */
package com.ixvavan.newcode.ui.earning.filterdata

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.earning.filterdata.model.EarningDetailsMainModel

interface EarningDataContract {
    interface EarningDataView : BaseView<EarningDataPresenter> {
        fun setEarningData(result: List<EarningDetailsMainModel.EarningDetailsResult>)
    }

    interface EarningDataPresenter : BasePresenter {
        fun getEarning(filterValue: String)
    }
}
