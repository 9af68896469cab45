/*
 * Item detail presenter that only ties the view to the lifecycle-aware base and holds the
 * provider; it defines no calls of its own.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

class RestaurantItemsShowPresenter(
    view: RestaurantItemsShowContract.RestaurantItemsDetailView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<RestaurantItemsShowContract.RestaurantItemsDetailView>(view),
    RestaurantItemsShowContract.RestaurantItemsDetailPresenter
