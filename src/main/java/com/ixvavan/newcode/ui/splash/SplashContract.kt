/*
 * Declares the splash contract: the presenter fetches settings on request, and the view receives
 * the settings model and applies the saved language.
 */
package com.ixvavan.newcode.ui.splash

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.responseModel.SettingModel

interface SplashContract {

    interface SplashPresenter : BasePresenter {
        fun callSetting()

    }

    interface SplashView : BaseView<SplashPresenter> {

        fun getResponseSetting(model: SettingModel)
        fun setLanguage()

    }
}
