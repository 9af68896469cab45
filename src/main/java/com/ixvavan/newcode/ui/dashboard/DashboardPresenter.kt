/*
 * Dashboard presenter with no methods of its own; it binds the view to the lifecycle-aware base
 * and keeps the provider.
 */
package com.ixvavan.newcode.ui.dashboard

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

class DashboardPresenter(view: DashboardContract.DashboardView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<DashboardContract.DashboardView>(view), DashboardContract.DashboardPresenter
