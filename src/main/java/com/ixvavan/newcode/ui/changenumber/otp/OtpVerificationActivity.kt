/*
 * Verifies a phone number with a Firebase SMS code and hands the verified number and country code
 * back to the calling screen as an OK result. onCreate reads the number, country code and country
 * name from the intent, then initOTP starts verification with the callbacks object. onCodeSent
 * stores the verification id and resend token and starts a 60-second countdown that shows the
 * resend link when it ends. A typed six-digit pin or an automatically completed credential goes
 * through signInWithPhoneAuthCredential, which sets the result and finishes on success.
 * verificationId and resendToken are written by the callbacks and read by the click handlers.
 */
package com.ixvavan.newcode.ui.changenumber.otp

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityOtpVerificationBinding
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible
import java.util.concurrent.TimeUnit

class OtpVerificationActivity : BaseActivity() {
    lateinit var mBinding: ActivityOtpVerificationBinding

    /* firebase */
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Stays empty until onCodeSent runs; the verify button uses this to choose between requesting
     * a code again and building a credential.
     */
    private var verificationId = ""
    /**
     * Assigned only in onCodeSent and passed back on resend, so Firebase treats the request as a
     * resend of the same verification.
     */
    private lateinit var resendToken: PhoneAuthProvider.ForceResendingToken

    private lateinit var timerCount: CountDownTimer
    private var stNumber = ""
    private var stCountryCode = ""
    private var stCountryName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_otp_verification
            )

        /* initialize the Firebase auth */
        firebaseAuth = FirebaseAuth.getInstance()

        if (intent != null) {
            // The full number sent to Firebase is the code followed by the number, so "+1" and
            // "5550100" become "+15550100".
            stNumber = intent.getStringExtra("stMobileNo")!!
            stCountryCode = intent.getStringExtra("stMobileCode")!!
            stCountryName = intent.getStringExtra("stCountryName")!!
        }

        initUI()
        initOTP()
        setClickEvent()

        AppUtils.openKeyboard(this, mBinding.pinView)
    }

    private fun initUI() {
        mBinding.layoutOTPVerifyHeader.textViewTitle
            .text = getString(R.string.verify_otp)
    }

    private fun initOTP() {
        // Starts verification with a 60-second timeout; the activity argument ties the callbacks
        // to this screen's lifecycle.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            stCountryCode + stNumber,
            60,
            TimeUnit.SECONDS,
            this,
            callbacks
        )
    }

    private fun setClickEvent() {
        mBinding.layoutOTPVerifyHeader.imageViewBack
            .setOnClickListener { onBackPressed() }

        // resend code
        mBinding.textViewPAIResendCode.setOnClickListener {
            resendVerificationCode(resendToken)
        }

        // verify/login
        mBinding.tvVerify.setOnClickListener {
            // With no verification id yet, for example after a failed request, tapping verify asks
            // for a code again instead of checking the pin.
            if (verificationId.isEmpty()) {
                initOTP()
            } else {
                // Only exactly six characters build a credential; a five-digit entry shows
                // invalidOTP.
                if (mBinding.pinView.text.toString().length != 6) {
                    showMessage(R.string.invalidOTP)
                } else {
                    getCredentialFromIdAndCode(mBinding.pinView.text.toString())
                }
            }
        }

        mBinding.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // This fires on every edit, so any time the pin holds six or more characters
                // verification runs without a tap.
                if (s.toString().length > 5)
                    mBinding.tvVerify.performClick()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Seconds left that the countdown text shows; each startTimer resets it to 60.
     */
    var timer = 60

    /* callbacks for FirebaseAuth */
    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Reached when Firebase completes verification without the typed code, so sign-in starts
        // directly.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            signInWithPhoneAuthCredential(credential)
        }

        override fun onVerificationFailed(e: FirebaseException) {
            // Here invalid credentials means Firebase rejected the phone number itself, not a
            // code.
            if (e is FirebaseAuthInvalidCredentialsException) {
                /* if invalid credentials */
                showMessage(R.string.Invalid_number)
            } else {
                /* if Quota exceeded, or any other failure */
                showMessage(R.string.something_went_wrong)
            }
        }

        override fun onCodeSent(
            verifyId: String,
            resendingToken: PhoneAuthProvider.ForceResendingToken
        ) {
            super.onCodeSent(verifyId, resendingToken)
            verificationId = verifyId
            resendToken = resendingToken

            // Every sent code, resends included, hides the resend link again and restarts the
            // countdown.
            startTimer()
        }
    }

    /* start resending code */
    private fun resendVerificationCode(token: PhoneAuthProvider.ForceResendingToken) {
        // Same request as initOTP, plus the stored token.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            stCountryCode + stNumber,
            60,
            TimeUnit.SECONDS,
            this,
            callbacks,
            token
        )
    }

    /* verify and signIn the code */
    private fun getCredentialFromIdAndCode(stCode: String) {
        // The credential pairs the id from onCodeSent with the typed code; whether the code is
        // right is only known from the sign-in result.
        val credential = PhoneAuthProvider.getCredential(verificationId, stCode)
        signInWithPhoneAuthCredential(credential)
    }

    /* start sign in after getting credential */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // Progress covers the asynchronous sign-in and is hidden in the completion listener on
        // both success and failure.
        showProgress()
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                hideProgress()
                if (task.isSuccessful) {
                    /* if account get verified */

                    val intent = Intent()
                    // The caller reads these two extras from the OK result.
                    intent.putExtra("verifyMobileNumber", stNumber)
                    intent.putExtra("verifyCountryCode", stCountryCode)
                    setResult(RESULT_OK, intent)
                    finish()

                } else {
                    // Only an invalid code shows a message; any other failure leaves the screen as
                    // it is.
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        /* if code is invalid */
                        showMessage(R.string.Invalid_code)
                    }
                }
            }
    }


    private fun startTimer() {
        gone(mBinding.textViewPAIResendCode)

        timer = 60
        // Runs 60000 ms with a tick every 1000 ms; the text comes from the timer field, not from
        // millisUntilFinished.
        timerCount = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Pads one-digit values: 12 shows "00:12" and 9 shows "00:09".
                mBinding.textViewTimer.text = (if (timer
                        .toString().length > 1
                ) "00:" else "00:0") + timer
                // Stops the count at zero, so extra ticks cannot make it negative.
                if (timer > 0)
                    timer -= 1
            }

            override fun onFinish() {
                timerCount.cancel()
                mBinding.textViewTimer.text = "00:00"
                visible(mBinding.textViewPAIResendCode)
            }
        }
        timerCount.start()
    }

    override fun onDestroy() {
        // The countdown would go on updating this finished screen.
        if (::timerCount.isInitialized) timerCount.cancel()
        super.onDestroy()
    }
}
