// Stand-in for Firebase Authentication's phone sign-in (firebase-auth: a sign-in service, not served here):
// verifyPhoneNumber "sends" a fresh 6-digit code for an E.164 number, writes it to the log (tag PhoneAuthProvider)
// and keeps it in PhoneAuthProvider.lastSentCode for a run to read; signInWithCredential checks the code typed
// against the one sent for that verification id. Callbacks and task listeners arrive on the main thread.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit

class FirebaseAuthInvalidCredentialsException(val errorCode: String, message: String) : FirebaseException(message)

class PhoneAuthCredential internal constructor(internal val verificationId: String, val smsCode: String)

class FirebaseAuth private constructor() {
    fun signInWithCredential(credential: PhoneAuthCredential): Task<Void?> =
        if (PhoneAuthProvider.sentCodes.remove(credential.verificationId, credential.smsCode)) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
            "The sms verification code used to create the phone auth credential is invalid."))

    companion object {
        private val instance = FirebaseAuth()
        fun getInstance() = instance
    }
}

class PhoneAuthProvider private constructor() {
    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    /** Every request (first or with [token]) sends a new code; [timeout] and [activity] don't change that here. */
    fun verifyPhoneNumber(phoneNumber: String, timeout: Long, unit: TimeUnit, activity: Activity,
                          callbacks: OnVerificationStateChangedCallbacks, token: ForceResendingToken? = null) {
        val main = Handler(Looper.getMainLooper())
        if (!phoneNumber.matches(Regex("\\+[1-9][0-9]{6,14}"))) {
            main.post { callbacks.onVerificationFailed(FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")) }
            return
        }
        val code = "%06d".format(SecureRandom().nextInt(1_000_000))
        val verificationId = UUID.randomUUID().toString()
        sentCodes[verificationId] = code
        lastSentCode = code
        Log.i("PhoneAuthProvider", "Verification code for $phoneNumber: $code")
        main.post { callbacks.onCodeSent(verificationId, ForceResendingToken()) }
    }

    companion object {
        internal val sentCodes = java.util.concurrent.ConcurrentHashMap<String, String>()
        private val instance = PhoneAuthProvider()

        /** The code last "sent" by SMS: what the user would read on the phone. */
        @JvmStatic @Volatile var lastSentCode: String? = null
            private set

        fun getInstance() = instance

        fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
    }
}
