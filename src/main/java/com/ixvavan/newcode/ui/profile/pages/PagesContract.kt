package com.ixvavan.newcode.ui.profile.pages

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

/**
 * The pages screen lists the static pages already held in the settings, so its presenter asks the
 * backend for nothing.
 */
interface PagesContract {
    interface PagesPresenter : BasePresenter

    interface PagesView : BaseView<PagesPresenter>
}
