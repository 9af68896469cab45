/*
 * Hosts the change-number screen. It fills the country code and number from the launching intent,
 * lets the user pick a country, and sends the trimmed number to the presenter when Send OTP is
 * tapped. When the presenter reports the number is free, it opens OtpVerificationActivity for a
 * result with request code CHANGE_MOBILE_NUMBER. When that screen returns RESULT_OK with data, the
 * verified number and code are copied into this activity's own result and it finishes, so the
 * result is set only after verification.
 */
package com.ixvavan.newcode.ui.changenumber

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityChangePhoneNumberBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.changenumber.otp.OtpVerificationActivity
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.ValidationUtils
import com.priyank.countrypicker.CountryPicker

class ChangePhoneNumberActivity : BaseActivity(), ChangeMobileNumberContract.ChangeMobileNumberView {
    lateinit var mBinding: ActivityChangePhoneNumberBinding
    lateinit var mPresenter: ChangeMobileNumberContract.ChangeMobileNumberPresenter
    /**
     * Forwarded to the OTP screen as stCountryName; its starting value is "India".
     */
    var stCountryName: String? = "India"
    private var strMobileNumber = ""
    private var strCountryCode = ""

    companion object {
        // Request code for the OTP verification screen
        const val CHANGE_MOBILE_NUMBER = 102
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone_number)

        if (intent != null) {
            // A missing extra falls back to AppUtils.stCountryCode for the code and to an empty
            // string for the number.
            strCountryCode = intent.getStringExtra("strCountryCode") ?: AppUtils.stCountryCode
            strMobileNumber = intent.getStringExtra("strMobileNumber") ?: ""
        }

        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency(){
        mPresenter = ChangeMobileNumberPresenter(this, DependenciesProvider.getInstance())
    }

    private fun initUI() {
        mBinding.layoutChangeNumberHeader.textViewTitle.text = getString(R.string.change_number)
        mBinding.phoneCode.text = strCountryCode
        // append adds the prefilled number after any text already in the field; an empty
        // strMobileNumber leaves the field unchanged.
        mBinding.phoneEditText.append(strMobileNumber)
    }

    private fun setListener() {
        mBinding.layoutChangeNumberHeader.imageViewBack.setOnClickListener {
            this@ChangePhoneNumberActivity.onBackPressed()
        }

        mBinding.linearOpenCountryPicker.setOnClickListener {
            val picker: CountryPicker = CountryPicker.Builder().apply {
                setContext(this@ChangePhoneNumberActivity)
                // The selected country is handled by CountryItemClickListener, which is given this
                // activity.
                setClickOnCountryItemResult(CountryItemClickListener(this@ChangePhoneNumberActivity))
                setFragmentManager(supportFragmentManager)
                setLanguage(AppUtils.DEFAULT_LANGUAGE)
            }.build()
            picker.show()
        }

        mBinding.tvSendOTP.setOnClickListener {
            // The text is trimmed before validation, so " 9876 " is checked as "9876".
            mPresenter.checkValidation(mBinding.phoneEditText.text.toString().trim())
        }
    }

    override fun showErrorState(state: ValidationUtils.ChangeNumberState) {
        when(state){
            // Only these two states show a message; any other state is ignored by the else branch.
            ValidationUtils.ChangeNumberState.ENTER_MOBILE_NO -> showMessage(R.string.enter_mobile_no)
            ValidationUtils.ChangeNumberState.ENTER_VALID_MOBILE_NO -> showMessage(R.string.enter_valid_phone_numer)
            else -> {}
        }
    }

    override fun openNextPage(stFlag: String) {
        // The comparison ignores case, so "False" also opens the OTP screen; a flag other than
        // true or false does nothing.
        if (stFlag.equals("false", ignoreCase = true)) {
            val intent = Intent(this, OtpVerificationActivity::class.java)
            // Sends the field text trimmed, as validation checked it.
            intent.putExtra("stMobileNo", mBinding.phoneEditText.text.toString().trim())
            intent.putExtra("stMobileCode", mBinding.phoneCode.text.toString())
            intent.putExtra("stCountryName", stCountryName)
            // Both branches start the same screen with the same request code; the three-argument
            // form passes a null options Bundle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(intent, CHANGE_MOBILE_NUMBER, null)
            } else {
                startActivityForResult(intent, CHANGE_MOBILE_NUMBER)
            }
        } else if (stFlag.equals("true", ignoreCase = true)) {
            // Shown when the number is already registered; tapping OK leaves this screen through
            // onBackPressed.
            showDialog(
                getString(R.string.mobile_no_already_registered_msg), "",
                getString(R.string.ok), { _, _ ->
                    onBackPressed()
                })
        }
    }

    /**
     * Only a RESULT_OK reply to CHANGE_MOBILE_NUMBER with non-null data is forwarded; a cancel,
     * another result code or null data leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CHANGE_MOBILE_NUMBER -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            val intent = Intent()
                            // Copies the OTP screen's verifyMobileNumber and verifyCountryCode
                            // extras into this activity's result as stMobileNumber and
                            // stCountryCode.
                            intent.putExtra(
                                "stMobileNumber",
                                data.getStringExtra("verifyMobileNumber")
                            )
                            intent.putExtra(
                                "stCountryCode",
                                data.getStringExtra("verifyCountryCode")
                            )
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }
}
