/*
 * Runs a courier sign-up screen: it gathers profile fields, a vehicle type, a licence image and
 * identity document images, then passes them to a SignUpPresenter that holds this activity as its
 * view. The presenter answers through showErrorState, openNextPage and openDashboard. Phone
 * verification is a loop: checkMobileNo, then openNextPage opens the OTP screen with request 102,
 * and onActivityResult stores the verified code-plus-number in verifiedMobile. Every image pick
 * goes through getPermission, the image picker and onActivityResult, keyed by the REQUEST_* codes.
 * onUploadDocument then redraws the licence and document areas from licenceImage and
 * documentImages.
 */
package com.ixvavan.newcode.ui.signup

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.developers.imagezipper.ImageZipper
import com.github.dhaval2404.imagepicker.ImagePicker
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.ActivitySignUpBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.ui.changenumber.otp.OtpVerificationActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.signup.model.DocumentImageModel
import com.ixvavan.newcode.utility.PermissionUtility
import com.ixvavan.newcode.utility.ValidationUtils
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.visible
import com.priyank.countrypicker.CountryPicker
import java.io.File

@Suppress("DEPRECATION")
class SignUpActivity : BaseActivity(), SignUpContract.SignUpView,
    PopupMenu.OnMenuItemClickListener {
    /**
     * Country code and number joined, as last confirmed by the OTP screen; edits are compared
     * against it to decide whether the number still counts as verified.
     */
    private var verifiedMobile: String = ""
    private var isMobileVerified: Boolean = false
    /**
     * True when the presenter itself reported MOBILE_NOT_VERIFIED during submit; after a
     * successful OTP result the sign-up button is clicked again automatically.
     */
    private var isDirectRegister: Boolean = false
    private lateinit var mPresenter: SignUpContract.SignUpPresenter
    lateinit var mBinding: ActivitySignUpBinding

    /**
     * Absolute paths of the compressed images; an empty string means nothing has been picked yet.
     */
    private var profileImage: String = ""
    private var licenceImage: String = ""
    private var documentImages = ArrayList<DocumentImageModel>()

    private lateinit var mProvider: DependenciesProvider
    /**
     * Stays empty unless the provider's settings carry vehicle names, in which case the vehicle
     * popup has no entries.
     */
    private var listVehicleType: List<SettingModel.Settings.VehicleType> = listOf()
    /**
     * Default sent to the OTP screen until the user picks a country in the picker.
     */
    var stCountryName = "India"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        // Must run before setListener, which reads mProvider for the terms text and would fail on
        // an uninitialised lateinit field.
        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = SignUpPresenter(this, mProvider)
        // The list is only replaced when settings exist and hold at least one vehicle, so an empty
        // settings list keeps the empty default.
        if (mProvider.settingModel != null) {
            if (mProvider.settingModel!!.delivery_boy_vehicle_name.isNotEmpty()) {
                listVehicleType = listOf()
                listVehicleType = mProvider.settingModel!!.delivery_boy_vehicle_name
            }
        }
        mBinding.tvCountryCode.text = AppUtils.stCountryCode
    }

    private fun initUI() {
        mBinding.layoutSignUpHeader.textViewTitle.text = getString(R.string.sign_up)
        // Runs once here so the licence and document areas start in their empty, unchecked state.
        onUploadDocument()
        mBinding.editPhoneNumber.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    mBinding.layoutNumber.setBackgroundResource(R.drawable.bg_login_edittext_focused)
                } else {
                    mBinding.layoutNumber.setBackgroundResource(R.drawable.bg_login_edittext_normal)
                }
            }
        // Draws the verify label for the initial unverified state.
        setMobileIsVerifiedOrNot()
    }

    private fun setListener() {
        mBinding.layoutSignUpHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.linearProfile.setOnClickListener { _ ->
            showDialog(this,
                getString(R.string.choose_image_from),
                "",
                getString(R.string.camera),
                { _, _ ->
                    getPermission(REQUEST_PROFILE_IMAGE, true)
                },
                getString(R.string.gallery),
                { _, _ ->
                    getPermission(REQUEST_PROFILE_IMAGE, false)
                },
                button3Click = null,
                twoButton = true)
        }

        mBinding.linearUploadLicence.setOnClickListener { _ ->
            showDialog(this,
                getString(R.string.choose_image_from),
                "",
                getString(R.string.camera),
                { _, _ ->
                    getPermission(REQUEST_LICENCE_IMAGE, true)
                },
                getString(R.string.gallery),
                { _, _ ->
                    getPermission(REQUEST_LICENCE_IMAGE, false)

                },
                button3Click = null,
                twoButton = true)
        }

        // Changing the country re-checks verification, because a confirmed number is only valid
        // with the code it was confirmed under.
        mBinding.tvCountryCode.setOnClickListener { _ ->
            val picker = CountryPicker.Builder().apply {
                setContext(this@SignUpActivity)
                setClickOnCountryItemResult(object : CountryPicker.ClickOnCountryItemResult {
                    override fun onClickCountry(country: CountryPicker.Country) {
                        mBinding.tvCountryCode.text = country.dialCode
                        stCountryName = country.name
                        // The verified number is the code and the number together.
                        isMobileVerified = verifiedMobile == "${country.dialCode}${mBinding.editPhoneNumber.text}"
                        setMobileIsVerifiedOrNot()
                    }
                })
                setFragmentManager(supportFragmentManager)
                setLanguage("en")
            }.build()
            picker.show()
        }

        // Clearing the path and redrawing hides the licence preview and restores the unchecked
        // icon.
        mBinding.imgLicenceCancel.setSafeOnClickListener {
            licenceImage = ""
            onUploadDocument()
        }



        val signInTC = AppUtils.setTermsData(this,
            resources.getString(R.string.sign_up_msg),
            resources.getString(R.string.terms_conditions),
            mProvider)
        mBinding.tvSignUpTC.text = signInTC
        // Without LinkMovementMethod the link spans inside the terms text would show but not react
        // to taps.
        mBinding.tvSignUpTC.movementMethod = LinkMovementMethod.getInstance()

        mBinding.tvVehicleType.setOnClickListener {
            val popupMenu = PopupMenu(this, it)
            popupMenu.setOnMenuItemClickListener(this)
            // Menu titles are the English name or the other-language name, depending on
            // AppUtils.DEFAULT_LANGUAGE; onMenuItemClick matches either one back to its list
            // entry.
            listVehicleType.forEach {
                popupMenu.menu.add(
                    if (AppUtils.DEFAULT_LANGUAGE.equals("en", true))it.vehicle_name else it.vehicle_name_another_language)
            }
            popupMenu.show()
        }

        mBinding.linearUploadDocument.setOnClickListener { _ ->
            showDialog(this,
                getString(R.string.choose_image_from),
                "",
                getString(R.string.camera),
                { _, _ -> getPermission(REQUEST_DOCUMENT_IMAGE, true) },
                getString(R.string.gallery),
                { _, _ -> getPermission(REQUEST_DOCUMENT_IMAGE, false) },
                button3Click = null,
                twoButton = true)
        }

        mBinding.btnSignUp.setOnClickListener {
            var stVehicleName = ""
            var isLIcenceRequire = false
            // The shown vehicle text is matched case-insensitively against both name fields, so a
            // label in either language maps to the same list entry.
            if (mBinding.tvVehicleType.text.toString().trim().checkStringValue()) {
                val listType = listVehicleType.filter {
                    it.vehicle_name.equals(
                        mBinding.tvVehicleType.text.toString()
                            .trim(),
                        true
                    ) || it.vehicle_name_another_language.equals(
                        mBinding.tvVehicleType.text.toString().trim(),
                        true
                    )
                }
                // The first match's vehicle_name is sent, so a label chosen in the other language
                // is submitted under its primary name; with no match the raw label text goes
                // through unchanged.
                stVehicleName =
                    if (listType.isEmpty()) mBinding.tvVehicleType.text.toString() else listType[0].vehicle_name
                // Only the string "1" in is_licence_required marks the licence fields as needed;
                // any other value, or no match, sends false.
                isLIcenceRequire =
                    if (listType.isNotEmpty()) listType[0].is_licence_required.equals("1", true)
                    else false
            }
            // Every text field except the country code is trimmed first; the presenter gets the
            // verification flag, so it can report MOBILE_NOT_VERIFIED rather than register.
            mPresenter.checkSignUpData(this,
                profileImage,
                mBinding.editFirstName.text.toString().trim(),
                mBinding.editLastName.text.toString().trim(),
                mBinding.tvCountryCode.text.toString(),
                mBinding.editPhoneNumber.text.toString().trim(),
                mBinding.editEmail.text.toString().trim(),
                mBinding.editPassword.text.toString().trim(),
                mBinding.editConfirmPassword.text.toString().trim(),
                mBinding.editAddress.text.toString().trim(),
                stVehicleName,
                isLIcenceRequire,
                mBinding.editVehicleNumber.text.toString().trim(),
                mBinding.editLicenceNumber.text.toString().trim(),
                licenceImage,
                documentImages,
                mBinding.tvSignUpTC.isChecked,
                isMobileVerified)
        }

        mBinding.tvVerifyMobile.setSafeOnClickListener {
            // A manual verify tap must not trigger the automatic re-submit that a presenter-driven
            // check does.
            isDirectRegister = false
            mPresenter.checkMobileNo(mBinding.editPhoneNumber.text.toString())
        }

        mBinding.editPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The verify label only appears once more than three characters are typed, e.g. "1234"
            // shows it and "123" hides it; every edit also re-checks the number against
            // verifiedMobile.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length > 3) {
                    visible(mBinding.tvVerifyMobile)
                } else {
                    gone(mBinding.tvVerifyMobile)
                }
                isMobileVerified =
                    verifiedMobile == "${mBinding.tvCountryCode.text}${s}"
                setMobileIsVerifiedOrNot()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * Maps each validation state from the presenter to a message; MOBILE_NOT_VERIFIED instead
     * starts the mobile check, and any other state is ignored.
     */
    override fun showErrorState(state: ValidationUtils.SignUpState) {
        when (state) {
            ValidationUtils.SignUpState.ENTER_FIRST_NAME -> {
                showMessage(R.string.enter_first_name)
            }
            ValidationUtils.SignUpState.ENTER_LAST_NAME -> {
                showMessage(R.string.enter_last_name)
            }
            ValidationUtils.SignUpState.ENTER_PHONE_NUMBER -> {
                showMessage(R.string.enter_phone_numer)
            }
            ValidationUtils.SignUpState.ENTER_VALID_PHONE_NUMBER -> {
                showMessage(R.string.enter_valid_phone_numer)
            }
            ValidationUtils.SignUpState.ENTER_EMAIL_ID -> {
                showMessage(R.string.enter_email)
            }
            ValidationUtils.SignUpState.ENTER_VALID_EMAIL_ID -> {
                showMessage(R.string.enter_valid_email)
            }
            ValidationUtils.SignUpState.ENTER_PASSWORD -> {
                showMessage(R.string.enter_password)
            }
            ValidationUtils.SignUpState.PASSWORD_LENGTH -> {
                showMessage(R.string.password_must_be_more_than_6_character)
            }
            ValidationUtils.SignUpState.ENTER_CONFIRM_PASSWORD -> {
                showMessage(R.string.enter_confirm_password)
            }
            ValidationUtils.SignUpState.PASSWORD_NOT_SAME -> {
                showMessage(R.string.validation_password_not_match)
            }
            ValidationUtils.SignUpState.ADD_PROFILE_PHOTO -> {
                showMessage(R.string.add_profile_image)
            }
            ValidationUtils.SignUpState.ENTER_ADDRESS -> {
                showMessage(R.string.enter_address)
            }
            ValidationUtils.SignUpState.SELECT_VEHICLE_TYPE -> {
                showMessage(R.string.select_vehicle_type_msg)
            }
            ValidationUtils.SignUpState.ENTER_VEHICLE_NUMBER -> {
                showMessage(R.string.enter_vehicle_number)
            }
            ValidationUtils.SignUpState.ENTER_LICENCE_NUMBER -> {
                showMessage(R.string.enter_licence_number)
            }
            ValidationUtils.SignUpState.ADD_LICENCE_IMAGE -> {
                showMessage(R.string.upload_licence)
            }
            ValidationUtils.SignUpState.ADD_ANY_NATIONALITY_DOCUMENT -> {
                showMessage(R.string.upload_national_identity)
            }
            ValidationUtils.SignUpState.ACCEPT_TERMS_AND_CONDITIONS -> {
                val msg = resources.getString(R.string.accept_terms_and_conditions,
                    resources.getString(R.string.terms_conditions))
                showMessage(msg)
            }
            ValidationUtils.SignUpState.MOBILE_NOT_VERIFIED -> {
                // Flags the flow so that, once OTP succeeds, onActivityResult clicks sign up again
                // without user action.
                isDirectRegister = true
                mPresenter.checkMobileNo(mBinding.editPhoneNumber.text.toString())
            }
            else -> {
            }
        }
    }

    /**
     * Called after a successful registration; the dialog can't be cancelled, and its OK opens the
     * login screen and finishAffinity removes this task's activities so back does not return to
     * sign-up.
     */
    override fun openDashboard() {
        showDialog(this@SignUpActivity, getString(R.string.register_success_msg), "",
            getString(R.string.ok), { _, _ ->
                val intent = Intent(this@SignUpActivity, LogInActivity::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivityForResult(intent, -1, null)
                } else {
                    startActivityForResult(intent, -1)
                }
                finishAffinity()
            }, button3Click = null, button3 = null, button3ClickListener = null, cancelable = false
        )
    }

    /**
     * Reads the presenter's answer to checkMobileNo: "false" (not registered) opens OTP
     * verification for request 102, "true" shows the already-registered dialog, and any other
     * value, null included, does nothing.
     */
    override fun openNextPage(msg: String?) {
        if (msg.equals("false", true)) {
            val intent = Intent(this, OtpVerificationActivity::class.java)
            intent.putExtra("stMobileNo", "${mBinding.editPhoneNumber.text}")
            intent.putExtra("stMobileCode", "${mBinding.tvCountryCode.text}")
            intent.putExtra("stCountryName", stCountryName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(intent, 102, null)
            } else {
                startActivityForResult(intent, 102)
            }
        } else if (msg.equals("true", true)) {
            AppUtils.hideKeyboardFrom(this, mBinding.root)
            showDialog(this,
                getString(R.string.mobile_no_already_registered_msg),
                "",
                getString(R.string.ok),
                { _, _ ->

                },
                button3Click = null,
                button3 = null,
                button3ClickListener = null,
                cancelable = false)
        }

    }

    private fun openCamera(requestCode: Int) {
        ImagePicker.with(this)
            .cameraOnly()
            .start(requestCode)
    }

    private fun openGallery(requestCode: Int) {
        ImagePicker.with(this)
            .galleryOnly()
            .start(requestCode)
    }

    /**
     * Only a title that matches a known vehicle updates the label; the vehicle data section is
     * shown when that vehicle needs a licence and hidden otherwise.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val listType = listVehicleType.filter {
            it.vehicle_name.equals(
                item!!.title.toString(),
                true
            ) || it.vehicle_name_another_language.equals(
                item.title.toString(),
                true
            )
        }

        if (listType.isNotEmpty()) {
            mBinding.tvVehicleType.text = item!!.title.toString()
            if (listType[0].is_licence_required.equals("1", true)) {
                visible(mBinding.linearVehicleData)
            } else {
                gone(mBinding.linearVehicleData)
            }
        }

        return true
    }

    /**
     * Saved by getPermission so that onRequestPermissionsResult can resume the same pick after the
     * user grants access.
     */
    private var permissionRequestCode = 0
    private var isSelectCamera = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 102 is the OTP screen; on success the returned number replaces the typed one and
        // is stored with the current code as the verified value.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            mBinding.editPhoneNumber.setText(data.getStringExtra("verifyMobileNumber"))
            isMobileVerified = true
            verifiedMobile = "${mBinding.tvCountryCode.text}${mBinding.editPhoneNumber.text}"
            setMobileIsVerifiedOrNot()
            if (isDirectRegister) {
                mBinding.btnSignUp.performClick()
            }
        } else if (requestCode == 102) {
            return
        }

        if (data?.data == null) {
            return
        }
        // getPath resolves the picked URI to a file path; an unusable path shows a message and
        // drops the pick.
        if (!getPath(this, data.data!!).checkStringValue()) {
            showMessage(resources.getString(R.string.image_path_is_not_valid))
            return
        }
        val file = File(getPath(this, data.data!!).toString())

        // Re-encodes the image at quality 50 with a 400x400 size limit before any path is stored,
        // so the stored paths point to the compressed copies.
        val imageFile = ImageZipper(this).setQuality(50).setMaxWidth(400).setMaxHeight(400)
            .compressToFile(file)

        // The request code from getPermission decides which slot receives the image; the profile
        // preview uses the original URI and the stored path is the compressed file.
        when (requestCode) {
            REQUEST_PROFILE_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    mBinding.imageProfile.setImageURI(data.data)
                    profileImage = imageFile.absolutePath ?: ""
                }
            }
            REQUEST_LICENCE_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    licenceImage = imageFile.absolutePath ?: ""
                    onUploadDocument()
                }
            }
            REQUEST_DOCUMENT_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Documents build up: each pick appends a new entry holding both the display
                    // URI and the compressed path.
                    documentImages.add(DocumentImageModel(data.data, imageFile.absolutePath ?: ""))
                    onUploadDocument()
                }
            }
        }
    }

    /**
     * Redraws both upload areas from current state and has to be called after every change to
     * licenceImage or documentImages.
     */
    private fun onUploadDocument() {
        if (licenceImage.checkStringValue()) {
            mBinding.imgUploadLicenceDone.setImageDrawable(
                ContextCompat.getDrawable(this,
                    R.drawable.ic_status_checked)
            )
            visible(mBinding.relativeLicence)
            val options: RequestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder)
                .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                .error(R.drawable.ic_place_holder)
                .priority(Priority.HIGH)
            Glide.with(this).load(licenceImage)
                .apply(options)
                .into(mBinding.imgLicence)
        } else {
            mBinding.imgUploadLicenceDone.setImageDrawable(
                ContextCompat.getDrawable(this,
                    R.drawable.ic_status_uncheck)
            )
            gone(mBinding.relativeLicence)
        }
        // An empty document list hides the list and its hint and shows the unchecked icon.
        if (documentImages.isEmpty()) {
            gone(mBinding.tvTapForAdd)
            gone(mBinding.recyclerDocuments)
            mBinding.imgUploadDocumentDone.setImageDrawable(
                ContextCompat.getDrawable(this,
                    R.drawable.ic_status_uncheck)
            )
        } else {
            visible(mBinding.tvTapForAdd)
            mBinding.imgUploadDocumentDone.setImageDrawable(
                ContextCompat.getDrawable(this,
                    R.drawable.ic_status_checked)
            )
            visible(mBinding.recyclerDocuments)
            val recyclerUserDocument = mBinding.recyclerDocuments
            recyclerUserDocument.layoutManager = LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL, false
            )
            // A fresh adapter over the shared list is built on every redraw; a tap on an item
            // removes it by position and redraws, which hides the list once the last one is gone.
            recyclerUserDocument.adapter =
                DocumentImageAdapter(this, documentImages,
                    object : OnItemClick<DocumentImageModel> {
                        override fun onItemClick(position: Int, model: DocumentImageModel) {
                            documentImages.removeAt(position)
                            recyclerUserDocument.adapter?.notifyDataSetChanged()
                            onUploadDocument()
                        }
                    })
        }
    }

    /**
     * Records the target slot and source first, then asks for camera and storage permissions
     * together with code 1236 when camera access is missing; before Android M it opens the picker
     * directly.
     */
    private fun getPermission(requestCode: Int, isCamera: Boolean) {
        isSelectCamera = isCamera
        permissionRequestCode = requestCode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtility.checkPermission(this, PermissionUtility.CAMERA)) {
                PermissionUtility.requestPermission(this,
                    arrayOf(PermissionUtility.CAMERA,
                        PermissionUtility.WRITE_STORAGE,
                        PermissionUtility.READ_EXTERNAL_STORAGE),
                    1236)
            } else {
                if (isCamera) {
                    openCamera(requestCode)
                } else {
                    openGallery(requestCode)
                }
            }
        } else {
            if (isCamera) {
                openCamera(requestCode)
            } else {
                openGallery(requestCode)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // All three requested permissions must be granted to resume the saved pick; any denial, or
        // any other request code reaching here, shows the dialog that leads to app settings.
        if (requestCode == 1236 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            if (isSelectCamera) {
                openCamera(permissionRequestCode)
            } else {
                openGallery(permissionRequestCode)
            }
        } else {
            showDialog(this,
                resources.getString(R.string.camera_permision_required),
                "",
                resources.getString(R.string.open_setting),
                { di, _ ->
                    di.dismiss()
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                    // The "package" URI scheme points the settings screen at this app's own
                    // details page.
                    intent.data = Uri.fromParts(
                        "package",
                        packageName, null
                    )
                    startActivity(intent)
                }, button3Click = null, button3 = null, button3ClickListener = null,
                cancelable = false
            )
        }
    }

    companion object {
        /**
         * Request codes for the image picker; they differ from the OTP code 102 and the permission
         * code 1236, so onActivityResult can tell each result apart.
         */
        const val REQUEST_PROFILE_IMAGE = 101
        const val REQUEST_LICENCE_IMAGE = 201
        const val REQUEST_DOCUMENT_IMAGE = 301
    }

    /**
     * Switches the verify label between its verified look (text, green colour, leading icon) and
     * its plain verify look with no icon.
     */
    private fun setMobileIsVerifiedOrNot() {
        if (isMobileVerified) {
            mBinding.tvVerifyMobile.text = resources.getString(R.string.verifed)
            mBinding.tvVerifyMobile.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.textLightGreen
                )
            )
            mBinding.tvVerifyMobile.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verify,
                0,
                0,
                0)
        } else {
            mBinding.tvVerifyMobile.text = resources.getString(R.string.verify)
            mBinding.tvVerifyMobile.setTextColor(
                ContextCompat.getColor(
                    this, R.color.colorPrimary
                )
            )
            mBinding.tvVerifyMobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
