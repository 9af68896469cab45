/*
 * Pairs the dashboard view and presenter; neither adds methods to the base contracts.
 */
package com.ixvavan.newcode.ui.dashboard

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

interface DashboardContract {
    interface DashboardPresenter : BasePresenter

    interface DashboardView : BaseView<DashboardPresenter>
}
