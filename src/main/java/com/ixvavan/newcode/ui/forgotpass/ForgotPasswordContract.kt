/*
 * Pairs the forgot-password view and presenter: the presenter checks and sends an email address,
 * and the view shows a ForgotPasswordState or learns that the password was sent.
 */
package com.ixvavan.newcode.ui.forgotpass

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.utility.ValidationUtils

interface ForgotPasswordContract {

    interface ForgotPasswordPresenter : BasePresenter {
        fun checkEmail(email: String)
        fun forgotPassword(email: String)
    }

    interface ForgotPasswordView : BaseView<ForgotPasswordPresenter> {
        fun setErrorState(state: ValidationUtils.ForgotPasswordState)
        fun onPasswordSendDone()
    }
}
