/*
 * Robolectric tests cover driver registration: the sign-up form, the OTP screen, and the
 * change-phone-number screen, all against the test backend. Helpers fill the form step by step.
 * Images are picked through the chooser dialog and answered with generated PNG files. Countries
 * are chosen in the picker by dial code. Each OTP screen is run as its own activity, and its
 * result is handed back to the screen that started it. PhoneAuthProvider.lastSentCode supplies the
 * code most recently sent, so tests can type the right code or a surely wrong one.
 */
package com.ixvavan.newcode.signup

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ListView
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.JsonParser
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.changenumber.ChangePhoneNumberActivity
import com.ixvavan.newcode.ui.changenumber.otp.OtpVerificationActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.signup.SignUpActivity
import com.ixvavan.newcode.ui.webView.WebViewActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Native graphics: the chosen profile photo is decoded by ImageView.setImageURI. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest : AppTestBase() {

    /**
     * Casts the latest dialog so its buttons can be reached. This throws if no dialog has been
     * shown.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Saves the backend's settings as the splash screen does (vehicle types come from them). */
    private fun loadSettings() {
        val json = http.newCall(Request.Builder().url(System.getProperty("api.url") + "settings?vendor_id=41486&is_langauge=E").build())
            .execute().body!!.string()
        // Only the JSON of the settings member is stored, the shape the sign-up screen reads its
        // vehicle types from.
        SharedPref.save("settingData", JsonParser.parseString(json).asJsonObject["settings"].toString())
        AppUtils.DEFAULT_LANGUAGE = "en" // the settings' primary language, which the splash screen sets
    }

    /** Picks a country in the country picker dialog by its dial code. */
    private fun pickCountry(dialCode: String) {
        val items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items
        // Picks the first item whose label ends with the dial code in brackets, for example
        // "(+91)".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(items.indexOfFirst { it.endsWith("($dialCode)") })
    }

    /** Taps [source], chooses the gallery and answers the picker with a fresh image [width] pixels wide. */
    private fun pickImage(activity: Activity, source: View, width: Int = 40) {
        source.performClick()
        // The negative button of the photo-source dialog opens the gallery picker, which is
        // checked below to be ACTION_GET_CONTENT.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleFor(100)
        val file = File.createTempFile("photo", ".png")
        // Each image is 30 px tall and [width] px wide, so the tests can tell uploaded files apart
        // by decoding their width. PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The picker request is answered with RESULT_OK and the file's URI, as a gallery app would
        // answer.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Runs the OTP screen that [intent] starts, types the code that was sent, and gives back its result. */
    private fun verifyOtp(intent: Intent): Intent {
        assertEquals(OtpVerificationActivity::class.java.name, intent.component!!.className)
        val otp = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        // Idling lets the screen send its code before lastSentCode is read.
        idleFor(100)
        // Typing all the sent digits into the pin view is enough to submit. The screen then
        // finishes on its own.
        otp.mBinding.pinView.setText(PhoneAuthProvider.lastSentCode)
        waitFor { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        return shadowOf(otp).resultIntent
    }

    /** Waits for the OTP screen that [activity] opens, runs it and hands its result back; gives the screen's intent. */
    private fun passOtp(activity: Activity): Intent {
        // peek waits without consuming the request, and the next line then takes it off the queue.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val otp = shadowOf(activity).nextStartedActivityForResult
        // The OTP screen's own result intent is handed back to the caller, just as the system
        // would return it.
        shadowOf(activity).receiveResult(otp.intent, Activity.RESULT_OK, verifyOtp(otp.intent))
        return otp.intent
    }

    /** Opens sign-up from the log-in screen's header and fills the form for a Bike driver, licence included. */
    private fun openFilledSignUp(email: String, mobile: String): SignUpActivity {
        // Settings go first, since the vehicle-type popup is filled from them.
        loadSettings()
        // Granting camera and storage up front lets the image chooser go on without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.mBinding.layoutLoginHeader.textViewAllOption.performClick()
        // The intent that log-in started for a result is replayed, so sign-up gets the same extras
        // it would get in the app.
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(login).nextStartedActivityForResult.intent).setup().get()
        val b = activity.mBinding
        pickImage(activity, b.linearProfile)
        b.editFirstName.setText("Nina")
        b.editLastName.setText("Rider")
        b.tvCountryCode.performClick()
        pickCountry("+91")
        b.editPhoneNumber.setText(mobile)
        b.editAddress.setText("12 Long Road")
        b.editEmail.setText(email)
        b.editPassword.setText("secret123")
        b.editConfirmPassword.setText("secret123")
        b.tvVehicleType.performClick()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        assertEquals("Bike", b.tvVehicleType.text.toString())
        assertEquals(View.VISIBLE, b.linearVehicleData.visibility)
        b.editVehicleNumber.setText("KA 01 1234")
        b.editLicenceNumber.setText("DL-0420")
        // The licence image is 41 px wide and the others are 40 px, which lets the main test find
        // the licence among the uploads.
        pickImage(activity, b.linearUploadLicence, width = 41)
        pickImage(activity, b.linearUploadDocument)
        b.tvSignUpTC.performClick()
        return activity
    }

    @Test
    fun signUpVerifiesTheNumberByOtpThenRegistersTheDriverWithDocuments() {
        val activity = openFilledSignUp("nina.rider@example.com", "9876500001")
        val terms = activity.mBinding.tvSignUpTC.text as Spanned
        // The terms text has exactly one clickable span, and single() fails otherwise. Its onClick
        // opens the first page in a WebView.
        terms.getSpans(0, terms.length, ClickableSpan::class.java).single().onClick(activity.mBinding.tvSignUpTC)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to "https://example.com/pages/1", page.component!!.className to page.getStringExtra("url"))
        activity.mBinding.btnSignUp.performClick()
        // Sign-up goes through OTP first, and the country chosen in the form reaches that screen
        // as stMobileCode.
        assertEquals("+91", passOtp(activity).getStringExtra("stMobileCode"))
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.register_success_msg), shadowOf(dialog()).message)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(100)
        // The success dialog's OK leads to the log-in screen, started for a result.
        assertEquals(LogInActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        val driver = backend.state.drivers.values.single { it.email == "nina.rider@example.com" }
        // The document types are stored as one comma-joined string, in the order the files were
        // picked.
        assertEquals(listOf("9876500001", "+91", "Bike", "DL-0420", "licence,document"),
            listOf(driver.contactno, driver.countryCode, driver.vehicleType, driver.licenceNumber, driver.documentType))
        assertEquals(2, driver.documents.size)
        // the licence is the first file, as it is the first type
        assertEquals(41, BitmapFactory.decodeFile(File(backend.uploads, driver.documents[0].substringAfterLast('/')).path).width)
        // The new driver can sign in at once with the password given in the form.
        assertEquals("nina.rider@example.com", signIn("nina.rider@example.com", "secret123").email)
    }

    @Test
    fun aVerifiedNumberGivenAnotherCountryCodeIsVerifiedAgain() {
        val activity = openFilledSignUp("kim.rider@example.com", "9876500003")
        activity.mBinding.tvVerifyMobile.performClick()
        // The number is verified with +91 here, before the country changes.
        passOtp(activity)
        activity.mBinding.tvCountryCode.performClick()
        pickCountry("+44")
        activity.mBinding.btnSignUp.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // After switching to +44, sign-up asks for OTP again with the new code. A verification
        // counts only for the number and country code it was made with.
        assertEquals("+44", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("stMobileCode"))
    }

    @Test
    fun otpShowsAWrongCodeAndOffersResendAfterTheCountdown() {
        val intent = Intent().putExtra("stMobileNo", "7700900456").putExtra("stMobileCode", "+44").putExtra("stCountryName", "UK")
        val otp = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        idleFor(100)
        // Resend stays hidden until the countdown ends.
        assertEquals(View.GONE, otp.mBinding.textViewPAIResendCode.visibility)
        // Whichever code was sent, the typed code differs from it, so it is surely wrong.
        otp.mBinding.pinView.setText(if (PhoneAuthProvider.lastSentCode == "000000") "111111" else "000000")
        waitFor { snackbarText(otp) != null }
        assertEquals(otp.getString(R.string.Invalid_code), snackbarText(otp))
        // One minute of looper time is enough for the resend countdown to run out.
        idleFor(60_000)
        assertEquals(View.VISIBLE, otp.mBinding.textViewPAIResendCode.visibility)
        val first = PhoneAuthProvider.lastSentCode
        otp.mBinding.textViewPAIResendCode.performClick()
        idleFor(100)
        // A resend produces a new code, different from the first.
        assertNotEquals(first, PhoneAuthProvider.lastSentCode)
        otp.mBinding.pinView.setText(PhoneAuthProvider.lastSentCode)
        waitFor { otp.isFinishing }
        // Only the number comes back, under verifyMobileNumber, once the new code is entered.
        assertEquals("7700900456", shadowOf(otp).resultIntent.getStringExtra("verifyMobileNumber"))
    }

    @Test
    fun changePhoneNumberVerifiesTheNewNumberAndReturnsIt() {
        signIn()
        val intent = Intent().putExtra("strCountryCode", "+1").putExtra("strMobileNumber", "5550001")
        val activity = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java, intent).setup().get()
        val b = activity.mBinding
        // The screen prefills the number from the strMobileNumber extra.
        assertEquals("5550001", b.phoneEditText.text.toString())
        b.linearOpenCountryPicker.performClick()
        pickCountry("+44")
        assertEquals("+44", b.phoneCode.text.toString())
        b.phoneEditText.setText("7700900123")
        b.tvSendOTP.performClick()
        passOtp(activity)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        // Once verified, the screen finishes and returns the new number and country code under
        // stMobileNumber and stCountryCode.
        assertEquals(listOf("7700900123", "+44"), listOf(result.getStringExtra("stMobileNumber"), result.getStringExtra("stCountryCode")))
    }

    @Test
    fun signUpShowsTheFirstMissingFieldAndARegisteredNumberDialog() {
        loadSettings()
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        activity.mBinding.btnSignUp.performClick()
        idleFor(100)
        // On an empty form, the first check to fail is the profile image, so its message is shown.
        assertEquals(activity.getString(R.string.add_profile_image), snackbarText(activity))
        activity.mBinding.editPhoneNumber.setText("5550001")
        activity.mBinding.tvVerifyMobile.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The number 5550001 is already registered on the backend, so the verify button shows a
        // dialog instead of starting OTP.
        assertEquals(activity.getString(R.string.mobile_no_already_registered_msg), shadowOf(dialog()).message)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(100)
        // Dismissing the dialog starts nothing, so no OTP request is queued.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aRefusedSignUpRetriedWithAnotherEmailUploadsEachDocumentOnce() {
        val activity = openFilledSignUp("driver@example.com", "9876500002")
        activity.mBinding.btnSignUp.performClick()
        passOtp(activity)
        // The server refuses the email only after the number has passed OTP.
        waitFor { snackbarText(activity) == "This email is already registered" }
        activity.mBinding.editEmail.setText("second.rider@example.com")
        // The retry with a new email skips OTP, since the same number and code were already
        // verified, and goes straight to the success dialog.
        activity.mBinding.btnSignUp.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(100)
        val driver = backend.state.drivers.values.single { it.email == "second.rider@example.com" }
        assertEquals("licence,document", driver.documentType)
        // Two documents and one type string show that the files were not uploaded a second time on
        // the retry.
        assertEquals(2, driver.documents.size)
    }
}
