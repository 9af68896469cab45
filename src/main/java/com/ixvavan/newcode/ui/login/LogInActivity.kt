/*
 * Drives the sign-in screen: it binds the layout, builds a LoginPresenter and dims the sign-in
 * button until the inputs look plausible. On tap it fetches a Firebase instance-ID token, then
 * hands the email or mobile number, password, device id and token to the presenter. The presenter
 * calls back into showErrorState when validation fails and into openDashboard on success.
 * initDependency must run before setListener, because the click handler uses mPresenter. The
 * header's option text leads to sign-up, and a separate link leads to password recovery.
 */
package com.ixvavan.newcode.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityLogInBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.forgotpass.ForgotPasswordActivity
import com.ixvavan.newcode.ui.signup.SignUpActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.isEnable
import com.ixvavan.newcode.utility.isValidEmail
import com.ixvavan.newcode.utility.visible
import com.ixvavan.newcode.utility.ValidationUtils

class LogInActivity : BaseActivity(),LoginContract.LoginView {
    private var isPasswordShow: Boolean = false
    lateinit var mBinding: ActivityLogInBinding
    lateinit var mPresenter: LoginContract.LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initUI and setListener, which reach every view through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_log_in)
        initDependency()
        initUI()
        setListener()
    }
    private fun initDependency() {
        mPresenter = LoginPresenter(this, DependenciesProvider.getInstance())
    }

    private fun initUI() {
        // The header layout is shared, so here the back image is hidden and the option text is
        // turned into the sign-up link handled in setListener.
        mBinding.layoutLoginHeader.imageViewBack.gone()
        mBinding.layoutLoginHeader.textViewAllOption.visible()
        mBinding.layoutLoginHeader.textViewTitle.text = getString(R.string.sign_in)
        mBinding.layoutLoginHeader.textViewAllOption.text =
            getString(R.string.sign_up)


        mBinding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Both watchers re-evaluate the whole form on every keystroke, so the button's look
            // tracks email and password together; only its alpha is changed here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (canSignInButtonEnable()) {
                    mBinding.btnLogin.alpha = 1.0f
                } else {
                    mBinding.btnLogin.alpha = 0.5f
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (canSignInButtonEnable()) {
                    mBinding.btnLogin.alpha = 1.0f
                } else {
                    mBinding.btnLogin.alpha = 0.5f
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }
    /**
     * All-digit input counts as a mobile number needing more than 3 trimmed characters, otherwise
     * isValidEmail decides; either way the password must be longer than 5 characters. For example,
     * "12345" with "secret" gives true, while "123" gives false. An empty email is digits-only to
     * TextUtils, so it takes the mobile branch and fails the length test.
     */
    private fun canSignInButtonEnable(): Boolean {
        return if (TextUtils.isDigitsOnly(mBinding.editEmail.text.toString())) {
            mBinding.editEmail.text.toString().checkStringValue("")
                .trim().length > 3 && mBinding.editPassword.text.toString()
                .checkStringValue("").length > 5

        } else {
            mBinding.editEmail.text.toString().trim().checkStringValue("")
                .isValidEmail() && mBinding.editPassword.text.toString()
                .checkStringValue("").length > 5
        }
    }

    private fun setListener() {
        mBinding.btnLogin.setOnClickListener {
            if (!it.isEnable()) {
                return@setOnClickListener
            }
            // The login request waits for the Firebase instance-ID token; if the task fails,
            // nothing is sent and no message is shown.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token!!

                // Email and password are trimmed here, and the presenter validates them again
                // before calling the API.
                mPresenter.checkLoginData(
                    mBinding.editEmail.text.toString().trim(),
                    mBinding.editPassword.text.toString().trim(),
                    AppUtils.getDeviceId(this),
                    token
                )

            })

        }
        // A negative request code means no result comes back, so both links behave like plain
        // starts; on API 16 and up the three-argument form passes a null options bundle.
        mBinding.layoutLoginHeader.textViewAllOption.setOnClickListener {
            val intent = Intent(this, SignUpActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(intent, -1, null)
            } else {
                startActivityForResult(intent, -1)
            }
        }
        mBinding.tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(intent, -1, null)
            } else {
                startActivityForResult(intent, -1)
            }
        }
    }
    /**
     * Maps the presenter's validation states to string resources, and any other state is ignored.
     */
    override fun showErrorState(state: ValidationUtils.SignInState) {
        when (state) {

            ValidationUtils.SignInState.ENTER_EMAIL_ID -> showMessage(R.string.enter_email)
            ValidationUtils.SignInState.ENTER_VALID_EMAIL -> showMessage(R.string.enter_valid_email)
            ValidationUtils.SignInState.ENTER_VALID_MOBILE-> showMessage(R.string.enter_valid_mobile)
            ValidationUtils.SignInState.ENTER_PASSWORD -> showMessage(R.string.enter_password)
            else -> {}

        }
    }

    /**
     * finish removes the login screen from the back stack, so Back from the dashboard does not
     * return here.
     */
    override fun openDashboard() {

        AppUtils.openDashboard(this)
        finish()
    }


}
