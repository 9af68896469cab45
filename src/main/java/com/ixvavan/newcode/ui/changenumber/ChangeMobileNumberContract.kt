/*
 * Pairs the change-number view and presenter: the presenter validates and checks a mobile number,
 * and the view shows a ValidationUtils state or opens the next page with a flag.
 */
package com.ixvavan.newcode.ui.changenumber

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.utility.ValidationUtils

interface ChangeMobileNumberContract {

    interface ChangeMobileNumberView : BaseView<ChangeMobileNumberPresenter> {
        fun showErrorState(state: ValidationUtils.ChangeNumberState)
        fun openNextPage(stFlag: String)
    }

    interface ChangeMobileNumberPresenter : BasePresenter {
        fun checkValidation(stMobileNo: String)
        fun checkMobileNo(stMobileNo: String)
    }
}
