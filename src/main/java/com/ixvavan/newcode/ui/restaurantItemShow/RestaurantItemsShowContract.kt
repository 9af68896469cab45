package com.ixvavan.newcode.ui.restaurantItemShow

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

/**
 * Pairs the item detail screen with its presenter. The screen shows the item passed to it and
 * sends no requests.
 */
interface RestaurantItemsShowContract {
    interface RestaurantItemsDetailView : BaseView<RestaurantItemsDetailPresenter>

    interface RestaurantItemsDetailPresenter : BasePresenter
}
