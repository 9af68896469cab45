/*
 * Collects the current, new and repeated new password and passes them to a
 * ChangePasswordPresenter, which validates them and calls the API. As the view side of the
 * contract, the activity turns each validation state into a message. On success it shows the
 * server message and after two seconds returns RESULT_OK and closes. initDependency runs before
 * setListener, so the click handler always has a presenter.
 */
package com.ixvavan.newcode.ui.changepassword

import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.databinding.ActivityChangePasswordBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.ValidationUtils.ChangePasswordState

class ChangePasswordActivity : BaseActivity(),ChangePasswordContract.ChangePasswordView {
	lateinit var mBinding:ActivityChangePasswordBinding
	lateinit var mPresenter:ChangePasswordContract.ChangePasswordPresenter

	override fun onCreate(savedInstanceState:Bundle?) {
		super.onCreate(savedInstanceState)
		mBinding = DataBindingUtil.setContentView(this,R.layout.activity_change_password)

		initDependency()
		initUI()
		setListener()
	}

	private fun initDependency() {
		// The presenter receives this activity as its view and the shared dependency provider.
		mPresenter = ChangePasswordPresenter(this,DependenciesProvider.getInstance())
	}

	private fun initUI() {
		mBinding.layoutChangePasswordCommonHeader.textViewTitle
			.text = getString(R.string.change_password)
	}

	private fun setListener() {
		mBinding.layoutChangePasswordCommonHeader.imageViewBack
			.setOnClickListener {
				onBackPressed()
			}

		// Raw field text goes through unchanged; every check happens in the presenter.
		mBinding.tvChangePassword.setOnClickListener {
			mPresenter.checkValidation(
				mBinding.edChangePasswordCurrent.text.toString(),
				mBinding.edChangePasswordNew.text.toString(),
				mBinding.edChangePasswordRepeatNew.text.toString()
			)
		}
	}

	override fun showValidationError(state:ChangePasswordState) {
		// The else branch covers CONFIRM_PASSWORD_NOT_MATCH and any other state.
		when(state){
			ChangePasswordState.ENTER_PASSWORD -> {
				showMessage(R.string.enter_current_password)
			}
			ChangePasswordState.ENTER_NEW_PASSWORD -> {
				showMessage(R.string.enter_new_password)
			}
			ChangePasswordState.PASSWORD_NEW_MUST_6 -> {
				showMessage(R.string.password_must_be_more_than_6_character)
			}
			ChangePasswordState.ENTER_REPEAT_NEW_PASSWORD -> {
				showMessage(R.string.enter_repeat_new_password)
			}
			ChangePasswordState.PASSWORD_REPEAT_NEW_MUST_6 -> {
				showMessage(R.string.password_must_be_more_than_6_character_repeat)
			}
			else -> {
				showMessage(R.string.validation_password_not_match)
			}
		}
	}

	override fun onPasswordChanged(response:CommonResponse) {
		// checkStringValue gets the local success text as its fallback argument, alongside the
		// server message.
		showMessage(response.msg.checkStringValue(resources.getString(R.string.password_changed_successfully)))

		// The two-second delay leaves the message visible before the screen closes; Handler()
		// posts on the current thread's looper.
		Handler().postDelayed({
			setResult(RESULT_OK)
			finish()
		},2000)
	}
}
