/*
 * Sets out the contract between the driver sign-up screen and its presenter. The view shows
 * validation errors and navigation results, and the presenter validates the form, uploads it and
 * checks a mobile number. In the presenter in this package, checkSignUpData is the entry point: it
 * forwards to callSignUpApi only once every check passes. checkMobileNo is a separate request
 * whose success reaches the view through openNextPage.
 */
package com.ixvavan.newcode.ui.signup

import android.content.Context
import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.signup.model.DocumentImageModel
import com.ixvavan.newcode.utility.ValidationUtils.SignUpState
import java.util.ArrayList

interface SignUpContract {

    interface SignUpView : BaseView<SignUpPresenter> {
        /**
         * Receives one SignUpState per failed validation, naming the field or rule that failed.
         */
        fun showErrorState(state: SignUpState)
        /**
         * Called after the mobile-number check succeeds, with the server's message, which may be
         * null.
         */
        fun openNextPage(msg: String?)
        /**
         * Called when sign-up returns code 200.
         */
        fun openDashboard()
    }

    interface SignUpPresenter : BasePresenter {
        /**
         * isVehicleDocReq decides whether vehicle number, licence number and licence image are
         * required. The last two flags are checked here only and are not passed on to
         * callSignUpApi.
         */
        fun checkSignUpData(
            context: Context,
            profileImage: String,
            firstName: String,
            lastName: String,
            countryCode: String,
            phoneNumber: String,
            emailID: String,
            password: String,
            confirmPassword: String,
            address: String,
            vehicleType: String,
            isVehicleDocReq: Boolean,
            vehicleNumber: String,
            licenceNumber: String,
            licenceImage: String,
            documentImage: ArrayList<DocumentImageModel>,
            isTermsChecked: Boolean,
            isMobileVerified: Boolean
        )

        /**
         * Runs the upload directly, with no validation; callers are expected to have run
         * checkSignUpData first.
         */
        fun callSignUpApi(
            context: Context,
            profileImage: String,
            firstName: String,
            lastName: String,
            countryCode: String,
            phoneNumber: String,
            emailID: String,
            password: String,
            confirmPassword: String,
            address: String,
            vehicleType: String,
            vehicleNumber: String,
            licenceNumber: String,
            licenceImage: String,
            documentImage: ArrayList<DocumentImageModel>
        )
        fun checkMobileNo(stMobileNo: String)
    }
}
