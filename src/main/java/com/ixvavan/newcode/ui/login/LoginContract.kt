/*
 * Pairs the login view and presenter. Both presenter methods take email, password, device id and
 * token, and the view shows a SignInState error or opens the dashboard.
 */
package com.ixvavan.newcode.ui.login

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.utility.ValidationUtils

interface LoginContract {

    interface LoginPresenter : BasePresenter {
        fun checkLoginData(emailId: String, password: String, deviceId: String, stToken: String)
        fun callLoginApi(emailId: String, password: String, deviceId: String, stToken: String)
    }

    interface LoginView : BaseView<LoginPresenter> {
        fun showErrorState(state: ValidationUtils.SignInState)
        fun openDashboard()
    }
}
