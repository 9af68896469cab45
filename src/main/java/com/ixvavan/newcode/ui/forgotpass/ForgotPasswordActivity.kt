/*
 * Lets the user request a password reset by email. onCreate binds the layout first, then creates
 * the presenter, sets the title and wires listeners, because those steps use mBinding and
 * mPresenter. Typing dims the Done button until the trimmed text passes isValidEmail. Tapping Done
 * passes the trimmed email to the presenter, which answers through setErrorState, or through
 * onPasswordSendDone after a successful request.
 */
package com.ixvavan.newcode.ui.forgotpass

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.DataBindingUtil

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.ActivityForgotPasswordBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.isEnable
import com.ixvavan.newcode.utility.isValidEmail
import com.ixvavan.newcode.utility.ValidationUtils

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordContract.ForgotPasswordView {

    lateinit var mBinding: ActivityForgotPasswordBinding
    lateinit var mPresenter: ForgotPasswordContract.ForgotPasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        initDependency()
        initUI()
        setClick()
    }

    /**
     * Set dependencies
     */
    private fun initDependency() {
        mPresenter = ForgotPasswordPresenter(this, DependenciesProvider.getInstance())
    }

    /**
     * Initialize UI
     */
    private fun initUI() {
        mBinding.layoutLoginHeader.textViewTitle.text = getString(R.string.forgot_password)
    }

    /**
     * Click listeners
     */
    private fun setClick() {
        mBinding.layoutLoginHeader.imageViewBack.setOnClickListener { onBackPressed() }
        mBinding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the alpha changes here: 1.0 for a valid email, 0.5 otherwise; the presenter
                // still validates the email on every tap.
                if (checkStringValue(mBinding.editEmail.text.toString().trim(), "").isValidEmail()) mBinding.btnDone.alpha = 1.0f else mBinding.btnDone.alpha = 0.5f
            }
        })

        mBinding.btnDone.setOnClickListener {
            if (!it.isEnable()) return@setOnClickListener
            mPresenter.checkEmail(mBinding.editEmail.text.toString().trim())
        }
    }

    override fun setErrorState(state: ValidationUtils.ForgotPasswordState) {
        when (state) {
            ValidationUtils.ForgotPasswordState.ENTER_EMAIL_ID -> showMessage(R.string.enter_email)
            ValidationUtils.ForgotPasswordState.ENTER_VALID_EMAIL -> showMessage(R.string.enter_valid_email)
            else -> null
        }
    }

    override fun onPasswordSendDone() {
        // The presenter calls showMessage right after this, so the one-second delay lets that
        // message appear before the screen closes.
        Handler().postDelayed({
            onBackPressed()
        }, 1000)
    }

}
