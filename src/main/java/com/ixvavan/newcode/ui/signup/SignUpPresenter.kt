/*
 * Validates the driver sign-up form, then sends it as a multipart request with a profile image and
 * document files. It can also ask the server about a mobile number. checkSignUpData tests the
 * fields in a fixed order and reports only the first failure, calling callSignUpApi only when
 * everything passes. Both network methods check connectivity first and show progress before the
 * request. Each callback hides progress and then returns early if isNotSafeToCallViewBack is true.
 * The current AppUtils.stLanguage is sent with both requests.
 */
package com.ixvavan.newcode.ui.signup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.ui.signup.model.DocumentImageModel
import com.ixvavan.newcode.utility.ValidationUtils.SignUpState
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.createPartFromString
import com.ixvavan.newcode.utility.isValidEmail
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The view is cast to LifecycleOwner for the base presenter, so passing a view that is not a
 * LifecycleOwner throws ClassCastException at construction.
 */
class SignUpPresenter(view: SignUpContract.SignUpView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<SignUpContract.SignUpView>(view as LifecycleOwner), SignUpContract.SignUpPresenter {

    override fun checkSignUpData(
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
        isMobileVerified: Boolean,
    ) {
        // The first matching branch wins, so order sets which error the user sees. For example,
        // with an empty email and a 4-character password, only ENTER_EMAIL_ID is reported.
        when {
            !profileImage.checkStringValue() -> {
                view.showErrorState(SignUpState.ADD_PROFILE_PHOTO)
            }
            !firstName.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_FIRST_NAME)
            }
            !lastName.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_LAST_NAME)
            }
            !phoneNumber.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_PHONE_NUMBER)
            }
            !address.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_ADDRESS)
            }
            !emailID.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_EMAIL_ID)
            }
            !emailID.isValidEmail() -> {
                view.showErrorState(SignUpState.ENTER_VALID_EMAIL_ID)
            }
            !password.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_PASSWORD)
            }
            // Passwords shorter than 6 characters fail; "abc12" (5) is rejected and "abc123" (6)
            // passes.
            password.length < 6 -> {
                view.showErrorState(SignUpState.PASSWORD_LENGTH)
            }
            !confirmPassword.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_CONFIRM_PASSWORD)
            }
            // The confirm field reuses the same PASSWORD_LENGTH state, so the user cannot tell
            // from the state which field is too short.
            confirmPassword.length < 6 -> {
                view.showErrorState(SignUpState.PASSWORD_LENGTH)
            }
            // Equality is checked only after both lengths pass, so a mismatch is reported only
            // between two strings of 6 or more characters.
            password != confirmPassword -> {
                view.showErrorState(SignUpState.PASSWORD_NOT_SAME)
            }
            !vehicleType.checkStringValue() -> {
                view.showErrorState(SignUpState.SELECT_VEHICLE_TYPE)
            }
            // The three vehicle-document checks apply only when isVehicleDocReq is true; otherwise
            // those fields may be empty.
            isVehicleDocReq && !vehicleNumber.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_VEHICLE_NUMBER)
            }
            isVehicleDocReq && !licenceNumber.checkStringValue() -> {
                view.showErrorState(SignUpState.ENTER_LICENCE_NUMBER)
            }
            isVehicleDocReq && !licenceImage.checkStringValue() -> {
                view.showErrorState(SignUpState.ADD_LICENCE_IMAGE)
            }
            // At least one document image is required whether or not vehicle documents are.
            documentImage.isEmpty() -> {
                view.showErrorState(SignUpState.ADD_ANY_NATIONALITY_DOCUMENT)
            }
            !isTermsChecked -> {
                view.showErrorState(SignUpState.ACCEPT_TERMS_AND_CONDITIONS)
            }
            // Mobile verification is checked last, after terms acceptance.
            !isMobileVerified -> {
                view.showErrorState(SignUpState.MOBILE_NOT_VERIFIED)
            }
            else -> {
                // Reached only when no branch above matched.
                callSignUpApi(context, profileImage, firstName, lastName, countryCode, phoneNumber, emailID,
                    password, confirmPassword, address, vehicleType, vehicleNumber, licenceNumber, licenceImage,
                    documentImage)
            }
        }
    }

    override fun callSignUpApi(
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
    ) {
        // When offline, no request is built and the view gets a NO_INTERNET error.
        if (provider.getNetworkStatusService.isOnline()) {
            // Comma separated type list: "licence" if present, then one "document" per document image
            var docType = ""
            if (licenceImage.checkStringValue()) {
                docType = docType.plus("licence")
            }
            if (documentImage.isNotEmpty()) {
                // Traces: licence plus two documents gives "licence,document,document"; no licence
                // and two documents gives "document,document".
                for (i in 0 until documentImage.size) {
                    if (docType.isEmpty()) {
                        docType = docType.plus("document")
                    } else {
                        docType = docType.plus(",document")
                    }
                }
            }
            // This runs after docType is built, so the licence is not counted as a "document". It
            // becomes the first document[] part, as "licence" is the first type, added to a copy
            // of the caller's list.
            val documentImage = ArrayList(documentImage)
            if (licenceImage.checkStringValue()) {
                documentImage.add(0, DocumentImageModel(null, licenceImage))
            }

            // The File is created even for a blank path; it is used only inside the non-blank
            // branch below.
            val profileImageFile = File(profileImage)
            var profileImagePart : MultipartBody.Part? = null
            // The part name "profileimage" and the file's own name are sent to the server.
            if(profileImage.isNotBlank()){
                val requestFile = profileImageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                profileImagePart = MultipartBody.Part.createFormData("profileimage", profileImageFile.name, requestFile)
            }

            val multipartList = ArrayList<MultipartBody.Part>()
            // Each image, with the licence first when present, becomes a "document[]" part. Their
            // order matches the entries in docType.
            if(documentImage.isNotEmpty()){
                documentImage.forEach {
                    val file = File(it.imagePath)
                    val fileReqBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    multipartList.add(MultipartBody.Part.createFormData("document[]", file.name,fileReqBody))
                }
            }

            // Text fields go as RequestBody parts keyed by the server's field names, with
            // spellings such as "is_langauge" kept exactly as written.
            val hashMap = HashMap<String,RequestBody>()
            hashMap["firstname"] = firstName.createPartFromString()
            hashMap["email"] = emailID.createPartFromString()
            hashMap["password"] = password.createPartFromString()
            hashMap["contactno"] = phoneNumber.createPartFromString()
            hashMap["address"] = address.createPartFromString()
            hashMap["vehicle_type"] = vehicleType.createPartFromString()
            hashMap["licence_number"] = licenceNumber.createPartFromString()
            hashMap["vendor_id"] = "41486".createPartFromString()
            hashMap["is_langauge"] = AppUtils.stLanguage.createPartFromString()
            hashMap["lastname"] = lastName.createPartFromString()
            hashMap["vehicle_number"] = vehicleNumber.createPartFromString()
            hashMap["document_type"] = docType.createPartFromString()
            hashMap["country_code"] = countryCode.createPartFromString()

            // Progress is shown before the call; each callback below hides it before checking
            // isNotSafeToCallViewBack.
            view.showProgress()
            provider.apisManager.signUPDriver(hashMap,profileImagePart!!,multipartList,object :
                ApiCommonCallback<DriverLoginModel> {
                override fun onSuccess(response: DriverLoginModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    // Success depends on the code field in the response body: 200 opens the
                    // dashboard, and any other code shows the server's msg.
                    if (response.code == 200){
                        view.openDashboard()
                    }else{
                        view.showMessage(msg = response.msg)
                    }

                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                // An unauthorised response opens the session-expired dialog instead of a generic
                // error.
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
     * Sends the mobile number with language, user_role "1" and the same vendor_id as sign-up.
     * Unlike sign-up, any onSuccess response calls openNextPage without checking a response code.
     */
    override fun checkMobileNo(stMobileNo: String) {
        if (provider.getNetworkStatusService.isOnline()) {
            val hashMap = HashMap<String, String>()
            hashMap["mobile_number"] = stMobileNo
            hashMap["is_langauge"] = AppUtils.stLanguage
            hashMap["user_role"] = "1"
            hashMap["vendor_id"] = "41486"

            view.showProgress()
            provider.apisManager.checkMobile(hashMap, object : ApiCommonCallback<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.openNextPage(response.msg)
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
            view.showError(error = NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }
}
