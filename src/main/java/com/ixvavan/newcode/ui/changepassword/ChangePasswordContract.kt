/*
 * Pairs the change-password view and presenter. Both presenter methods take the current, new and
 * repeated new password. The view gets either a ChangePasswordState to show or the server's
 * CommonResponse once the change is done.
 */
package com.ixvavan.newcode.ui.changepassword

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.utility.ValidationUtils.ChangePasswordState

interface ChangePasswordContract {
    interface ChangePasswordPresenter : BasePresenter {
        fun checkValidation(stPassword: String, stNewPassword: String, stRepeatNewPassword: String)
        fun callChangePassword(stPassword: String, stNewPassword: String, stRepeatNewPassword: String)
    }

    interface ChangePasswordView : BaseView<ChangePasswordPresenter> {
        fun showValidationError(state: ChangePasswordState)
        fun onPasswordChanged(response: CommonResponse)
    }
}
