/*
 * Fills the form from the provider's stored driver, then routes user actions. The photo comes back
 * from ImagePicker and the number from ChangePhoneNumberActivity, both through onActivityResult,
 * and the update and delete buttons go to EditProfilePresenter. The presenter answers through the
 * view methods: a validation state becomes a message, a finished update closes the screen, and a
 * deleted account logs the driver out. profileImage is the only state carried from the picker
 * result to the update call.
 */
package com.ixvavan.newcode.ui.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityEditProfileBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.changenumber.ChangePhoneNumberActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.utility.ValidationUtils
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.showDialog

/**
 * Edits the stored driver's photo, names and number (the number through ChangePhoneNumberActivity),
 * and deletes the account.
 */
class EditProfileActivity : BaseActivity(), EditProfileContract.EditProfileView {
    /**
     * Set in onCreate before setDriverData and setListener read it; any earlier access throws.
     */
    lateinit var mBinding: ActivityEditProfileBinding
    lateinit var mPresenter: EditProfileContract.EditProfilePresenter
    /**
     * Local file path of the newly picked photo. It stays "" until onActivityResult accepts a
     * pick, and is sent to updateProfile as it stands, so an update without a new pick passes "".
     */
    private var profileImage = ""

    /**
     * These request codes tell the two results apart in onActivityResult: both picker buttons use
     * REQUEST_PROFILE_IMAGE and the number row uses REQUEST_CHANGE_NUMBER.
     */
    companion object {
        const val REQUEST_PROFILE_IMAGE = 101
        const val REQUEST_CHANGE_NUMBER = 103
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        changeStatusBarColor()
        // The presenter gets this activity as its view, so its answers arrive at showErrorState,
        // onUpdateProfile and onDeleteAccount below.
        mPresenter = EditProfilePresenter(this, DependenciesProvider.getInstance())
        setDriverData()
        setListener()
    }

    private fun setDriverData() {
        // driverDetails may be null; the safe calls then fill the fields with null and hand Glide
        // an empty address instead of throwing.
        val driver = DependenciesProvider.getInstance().driverDetails
        mBinding.layoutEditProfileHeader.textViewTitle.text = getString(R.string.edit_profile)
        Glide.with(this).load(driver?.profileimage ?: "").placeholder(R.drawable.ic_place_holder)
            .error(R.drawable.ic_place_holder).into(mBinding.imageEditProfile)
        mBinding.editFirstName.setText(driver?.firstname)
        mBinding.editLastName.setText(driver?.lastname)
        // Code and number sit in plain text views that change only here and in onActivityResult,
        // from ChangePhoneNumberActivity's result.
        mBinding.tvEditCountryCode.text = driver?.country_code
        mBinding.tvEditPhoneNumber.text = driver?.contactno
        mBinding.editEmail.setText(driver?.email)
    }

    private fun setListener() {
        mBinding.layoutEditProfileHeader.imageViewBack.setOnClickListener { onBackPressed() }
        mBinding.imageEditProfile.setOnClickListener {
            // Both choices start ImagePicker with the same request code, and the picked file comes
            // back to onActivityResult.
            showDialog(getString(R.string.choose_image_from), "",
                getString(R.string.camera), { _, _ -> ImagePicker.with(this).cameraOnly().start(REQUEST_PROFILE_IMAGE) },
                getString(R.string.gallery), { _, _ -> ImagePicker.with(this).galleryOnly().start(REQUEST_PROFILE_IMAGE) },
                isCancel = true)
        }
        mBinding.linearEditPhoneNumber.setOnClickListener {
            val intent = Intent(this, ChangePhoneNumberActivity::class.java)
            // The current values go out under strCountryCode and strMobileNumber; the answer comes
            // back under stCountryCode and stMobileNumber.
            intent.putExtra("strCountryCode", mBinding.tvEditCountryCode.text.toString())
            intent.putExtra("strMobileNumber", mBinding.tvEditPhoneNumber.text.toString())
            startActivityForResult(intent, REQUEST_CHANGE_NUMBER)
        }
        mBinding.tvUpdateProfile.setSafeOnClickListener {
            // Names and email are trimmed; code and number go as shown, since only this activity
            // fills them.
            mPresenter.updateProfile(
                mBinding.editFirstName.text.toString().trim(),
                mBinding.editLastName.text.toString().trim(),
                mBinding.tvEditCountryCode.text.toString(),
                mBinding.tvEditPhoneNumber.text.toString(),
                mBinding.editEmail.text.toString().trim(),
                profileImage
            )
        }
        mBinding.tvDeleteAccount.setSafeOnClickListener {
            // Only Yes asks the presenter to delete; No just closes the dialog.
            showDialog(getString(R.string.delete_account_msg), getString(R.string.delete_account),
                getString(R.string.yes), { _, _ -> mPresenter.deleteAccount() },
                getString(R.string.no), { _, _ -> })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result changes nothing for either request.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_CHANGE_NUMBER) {
            // getStringExtra returns null when a key is absent, which leaves the text view empty.
            mBinding.tvEditCountryCode.text = data.getStringExtra("stCountryCode")
            mBinding.tvEditPhoneNumber.text = data.getStringExtra("stMobileNumber")
        } else if (requestCode == REQUEST_PROFILE_IMAGE && data.data != null) {
            // getPath turns the picked content address into a file path for the upload. A path
            // that fails the check is rejected with a message, keeping the previous photo and
            // profileImage.
            val path = getPath(this, data.data!!)
            if (!path.checkStringValue()) {
                showMessage(R.string.image_path_is_not_valid)
                return
            }
            // The preview loads from the content address, while profileImage keeps the file path
            // that the presenter sends.
            Glide.with(this).load(data.data).into(mBinding.imageEditProfile)
            profileImage = path!!
        }
    }

    /**
     * Maps each validation state from the presenter to its message string.
     */
    override fun showErrorState(state: ValidationUtils.EditProfileState) {
        when (state) {
            ValidationUtils.EditProfileState.ENTER_FIRST_NAME -> showMessage(R.string.enter_first_name)
            ValidationUtils.EditProfileState.ENTER_LAST_NAME -> showMessage(R.string.enter_last_name)
            ValidationUtils.EditProfileState.ENTER_PHONE_NUMBER -> showMessage(R.string.enter_phone_numer)
            ValidationUtils.EditProfileState.ENTER_VALID_PHONE_NUMBER -> showMessage(R.string.enter_valid_phone_numer)
            ValidationUtils.EditProfileState.ENTER_EMAIL_ID -> showMessage(R.string.enter_email)
            ValidationUtils.EditProfileState.ENTER_VALID_EMAIL_ID -> showMessage(R.string.enter_valid_email)
        }
    }

    /**
     * A successful update just closes the form, returning to the screen that opened it.
     */
    override fun onUpdateProfile() {
        finish()
    }

    /**
     * The account is gone, so after the server's message the driver is logged out as the profile
     * tab does: preferences are cleared (the language kept) and the log-in screen opens.
     */
    override fun onDeleteAccount(msg: String) {
        showDialog(msg, getString(R.string.delete_account), getString(R.string.ok), { _, _ ->
            SharedPref.clearAll()
            // The kept language is AppUtils.DEFAULT_LANGUAGE, which SelectLanguageActivity sets to
            // the chosen one.
            SharedPref.save("user_language", AppUtils.DEFAULT_LANGUAGE)
            SharedPref.save("user_app_open_first_time", false)
            startActivity(Intent(this, LogInActivity::class.java))
            // finishAffinity closes this screen and the ones beneath it in the task, so Back
            // cannot return to the deleted account's screens.
            finishAffinity()
        })
    }
}
