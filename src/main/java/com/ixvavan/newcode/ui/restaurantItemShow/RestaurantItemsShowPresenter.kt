package com.ixvavan.newcode.ui.restaurantItemShow

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

class RestaurantItemsShowPresenter(
    view: RestaurantItemsShowContract.RestaurantItemsDetailView,
    val provider: DependenciesProvider
) : LifecycleAwarePresenter<RestaurantItemsShowContract.RestaurantItemsDetailView>(view as LifecycleOwner),
    RestaurantItemsShowContract.RestaurantItemsDetailPresenter
