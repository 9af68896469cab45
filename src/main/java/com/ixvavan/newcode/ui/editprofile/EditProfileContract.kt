/*
 * Pairs the edit-profile view and presenter. Both update methods take the same six values in the
 * same order, the last being a local image path ("" when EditProfileActivity has picked none). The
 * view closes on onUpdateProfile or shows the delete message.
 */
package com.ixvavan.newcode.ui.editprofile

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.utility.ValidationUtils

interface EditProfileContract {
    interface EditProfilePresenter : BasePresenter {
        fun updateProfile(firstName: String, lastName: String, countryCode: String, phoneNumber: String, email: String, imagePath: String)
        fun callUpdateProfileApi(firstName: String, lastName: String, countryCode: String, phoneNumber: String, email: String, imagePath: String)
        fun deleteAccount()
    }

    interface EditProfileView : BaseView<EditProfilePresenter> {
        fun showErrorState(state: ValidationUtils.EditProfileState)
        fun onUpdateProfile()
        fun onDeleteAccount(msg: String)
    }
}
