/*
 * Validates edit-profile input and sends it as a multipart update request, and separately requests
 * account deletion; both requests go through the provider's apisManager and report back to the
 * view. updateProfile runs its checks in a fixed order and shows only the first failure, so only
 * input that passes every check reaches callUpdateProfileApi. Each request first checks
 * connectivity and shows progress. Every callback hides progress before consulting
 * isNotSafeToCallViewBack. Code 200 means success, 401 opens the session-expired dialog, and any
 * other code shows the server message.
 */
package com.ixvavan.newcode.ui.editprofile

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.ValidationUtils
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString
import com.ixvavan.newcode.utility.createPartFromString
import com.ixvavan.newcode.utility.isValidEmail
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The view is cast to LifecycleOwner for the base presenter, so any view passed here must also be
 * a LifecycleOwner or the cast throws ClassCastException.
 */
class EditProfilePresenter(view: EditProfileContract.EditProfileView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<EditProfileContract.EditProfileView>(view as LifecycleOwner),
    EditProfileContract.EditProfilePresenter {

    override fun updateProfile(
        firstName: String,
        lastName: String,
        countryCode: String,
        phoneNumber: String,
        email: String,
        imagePath: String
    ) {

        // Checks run top to bottom and stop at the first failure: an empty first name together
        // with a bad email reports only ENTER_FIRST_NAME. countryCode and imagePath are not
        // checked.
        when {
            firstName.checkStringValue().not() -> {
                view.showErrorState(ValidationUtils.EditProfileState.ENTER_FIRST_NAME)
            }
            lastName.checkStringValue().not() -> {
                view.showErrorState(ValidationUtils.EditProfileState.ENTER_LAST_NAME)
            }
            phoneNumber.checkStringValue().not() -> {
                view.showErrorState(ValidationUtils.EditProfileState.ENTER_PHONE_NUMBER)
            }
            email.checkStringValue().not() -> {
                view.showErrorState(ValidationUtils.EditProfileState.ENTER_EMAIL_ID)
            }
            // The format check follows the emptiness check, so a blank email gets ENTER_EMAIL_ID
            // rather than ENTER_VALID_EMAIL_ID.
            email.isValidEmail().not() -> {
                view.showErrorState(ValidationUtils.EditProfileState.ENTER_VALID_EMAIL_ID)
            }
            else -> {
                callUpdateProfileApi(firstName, lastName, countryCode, phoneNumber, email, imagePath)
            }
        }
    }

    /**
     * When offline it shows a NO_INTERNET error and sends nothing.
     */
    override fun callUpdateProfileApi(
        firstName: String,
        lastName: String,
        countryCode: String,
        phoneNumber: String,
        email: String,
        imagePath: String
    ) {
        if (provider.getNetworkStatusService.isOnline()) {
            // Stays null when imagePath is blank, and the null is passed on to updateProfile as
            // the image part.
            var partCover: MultipartBody.Part? = null
            val file = File(imagePath)
            // The profile image is only uploaded when a path was given
            if (imagePath.isNotBlank()) {
                val requestFile = RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(), file
                )
                // The uploaded filename is the last path segment of imagePath, e.g.
                // "/sdcard/a/pic.jpg" sends "pic.jpg".
                partCover = MultipartBody.Part.createFormData(
                    "profileimage",
                    file.name,
                    requestFile
                )
            }

            // Each entry becomes a named text part, and the keys are sent exactly as written,
            // including is_langauge.
            val mutableMap = HashMap<String, RequestBody>()
            mutableMap["accesstoken"] = provider.driverAccessToken.checkStringValue("").createPartFromString()
            // A missing driver record goes through checkStringValue with a fallback instead of
            // failing here.
            mutableMap["driverid"] = provider.getDriverDetails()?.driverid.checkStringValue("").createPartFromString()
            mutableMap["firstname"] = firstName.createPartFromString()
            mutableMap["lastname"] = lastName.createPartFromString()
            mutableMap["email"] = email.createPartFromString()
            mutableMap["contactno"] = phoneNumber.createPartFromString()
            mutableMap["country_code"] = countryCode.createPartFromString()
            mutableMap["is_langauge"] = AppUtils.getStLanguage().createPartFromString()
            // Fixed vendor_id value, the same one sent by deleteAccount and the FAQ request.
            mutableMap["vendor_id"] = "41486".createPartFromString()

            view.showProgress()
            provider.apisManager.updateProfile(
                mutableMap,
                partCover,
                object : ApiCommonCallback<DriverLoginModel> {
                    override fun onSuccess(response: DriverLoginModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        when (response.code) {
                            200 -> {
                                // The returned driver record is stored under driverData before
                                // onUpdateProfile is called.
                                SharedPref.save("driverData", response.result.convertObjectToString())

                                view.onUpdateProfile()
                            }
                            401 -> {
                                view.showSessionExpiredDialog()
                            }
                            else -> {
                                view.showMessage(response.msg)
                            }
                        }
                    }

                    // Failures reported by apisManager reach the view unchanged as a
                    // NetworkingError.
                    override fun onError(model: NetworkingError) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        view.showError(model)
                    }

                    override fun onUnauthorasation() {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        view.showSessionExpiredDialog()
                    }
                })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    /**
     * Sends a plain form map to delete the current driver's account. Code 200 passes the server
     * message to onDeleteAccount, 401 shows the session-expired dialog, and other codes show the
     * message.
     */
    override fun deleteAccount() {
        if (provider.getNetworkStatusService.isOnline()) {
            val map = HashMap<String, String>()
            // user_id carries the same driver id that the profile update sends as driverid.
            map["user_id"] = provider.getDriverDetails()?.driverid.checkStringValue("")
            map["type"] = "driver"
            map["is_langauge"] = AppUtils.getStLanguage()
            map["vendor_id"] = "41486"
            view.showProgress()
            provider.apisManager.deleteAccount(map, object : ApiCommonCallback<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    when (response.code) {
                        200 -> {
                            view.onDeleteAccount(response.msg)
                        }
                        401 -> {
                            view.showSessionExpiredDialog()
                        }
                        else -> {
                            view.showMessage(response.msg)
                        }
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthorasation() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

}
