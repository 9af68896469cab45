/*
 * Keeps app-wide mutable state (fragment state, language, currency, country code) in a companion
 * object beside helpers for money and rating text, dialing, geocoding, the terms link, keyboard
 * control and screen launches. The amount helpers read stCurrency and makeCall reads
 * stCountryCode, so those must be set first for the output to include them. Every formatter parses
 * to a number and formats with an English or US locale, so the decimal separator is always a dot.
 * setTermsData and onClickEvent work as a pair: tapping the span opens WebViewActivity on the page
 * URL chosen by getContentPageByKey.
 */
package com.ixvavan.newcode.commonclass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.location.Geocoder
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ixvavan.newcode.R
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.orderdetails.ItemImagesActivity
import com.ixvavan.newcode.ui.webView.WebViewActivity
import com.ixvavan.newcode.utility.checkStringValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AppUtils {
    companion object {


        /**
         * The JvmName renames keep the property's generated accessors from clashing with the
         * explicit getCurrentFragmentState and setCurrentFragmentState functions, which have the
         * same JVM signatures.
         */
        @get:JvmName("currentFragmentState") @set:JvmName("currentFragmentState")
        var currentFragmentState = -1
        fun getCurrentFragmentState() = currentFragmentState
        fun setCurrentFragmentState(state: Int) { currentFragmentState = state }

        var ORDER_TYPE = "-1"

        /**
         * Renamed for the same reason: getStLanguage below would otherwise clash with the
         * property's generated getter.
         */
        @get:JvmName("stLanguage")
        var stLanguage = "E"
        fun getStLanguage() = stLanguage
        /**
         * Prefixed to every formatted amount; while it is still empty, getAmountWithCurrency
         * output starts with a single space.
         */
        var stCurrency = ""
        var stCountryCode = ""
        var DEFAULT_LANGUAGE ="en"
        var client_date_format = "dd-MM-yyyy HH:mm:ss"
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        const val TEL_PREFIX = "tel:"

        const val LANGUAGE_NAME = "is_langauge"




        const val PAYMENTFAILURE = "PaymentFailure"


        /**
         * The Double and Float overloads pass through toString, so 12.5 becomes "12.5" and then
         * "12.50" in the String overload.
         */
        fun getAmountWithCurrency(stAmount: Double): String {
            return getAmountWithCurrency(stAmount.toString())
        }

        fun getAmountWithCurrency(stAmount: Float): String {
            return getAmountWithCurrency(stAmount.toString())
        }

        fun getAmountWithCurrency(stAmount: String): String {
            return (stCurrency + " "
                    + checkStringValue(getRatingsTwoDigit(stAmount), "0"))
        }

        /**
         * "#.00" omits the leading zero for values below one: 0.5f formats as ".50" and the next
         * step turns it into "0.50"; Locale.US guarantees the dot that startsWith checks for.
         */
        fun convert2DecimalPlaces(amount: Float): String {
            var convertedPrice = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(amount)
            if (convertedPrice.startsWith(".")) {
                convertedPrice = "0$convertedPrice"
            }
            return convertedPrice
        }

        fun getRatingsTwoDigit(amount: String): String {
            return "" + getAmountInTwoDigitFormat(
                checkStringValue(amount, "0").toDouble()
            )
        }
        private fun getAmountInTwoDigitFormat(amount: Double?): String {
            return try {
                // Pads or rounds to exactly two decimals, for example 7.5 gives "7.50" and 3.14159
                // gives "3.14".
                String.format(Locale.ENGLISH, "%.2f", amount)
            } catch (e: Exception) {
                ""
            }
        }
        /**
         * "##.#" keeps at most one decimal and drops a trailing zero, and the toFloat round trip
         * puts ".0" back: "4" becomes "4" then "4.0", and "4.26" becomes "4.3".
         */
        fun getRatings(amount: String): String {
            return "" + getAmountInOneDigitFormat(
                checkStringValue(amount, "0").toDouble()
            )!!.toFloat()
        }

        private fun getAmountInOneDigitFormat(amount: Double?): String? {
            return DecimalFormat("##.#", DecimalFormatSymbols(Locale.ENGLISH)).format(amount)
        }


        /**
         * Returns Settings.Secure.ANDROID_ID, a per-device identifier string.
         */
        fun getDeviceId(mContext: Context): String {
            return Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        }

        fun openDashboard(mActivity: Activity) {
            val mIntent = Intent(mActivity, DashboardActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the existing back stack, so the dashboard becomes
            // the only activity in its task.
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // A negative request code means no result is delivered, so both branches act as a
            // plain launch; the three-argument overload exists only from API 16.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) mActivity.startActivityForResult(
                mIntent,
                -1,
                null
            ) else mActivity.startActivityForResult(
                mIntent,
                -1
            )
        }






        /**
         * Traced with stCountryCode "+91": "tel:98765" is stripped to "98765", prefixed to
         * "+9198765", then becomes "tel:+9198765". ACTION_DIAL only opens the dialer, so no call
         * permission is needed.
         */
        fun makeCall(numberMain: String, activity: Activity) {
            try {
                var number = numberMain
                if (number.startsWith(TEL_PREFIX)) {
                    number = number.replace(TEL_PREFIX, "")
                }
                number = stCountryCode + number
                if (!number.startsWith(TEL_PREFIX)) {
                    number = TEL_PREFIX + number
                }
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse(number)
                activity.startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs the synchronous Geocoder lookup on the calling thread; an empty result list makes
         * get(0) throw, which the catch turns into "".
         */
        fun getCityName(mContext: Context, stLatitude: Double, stLongitude: Double): String {
            try {
                val gcd = Geocoder(mContext, Locale.getDefault())
                val addresses = gcd.getFromLocation(stLatitude, stLongitude, 1)
                var address = addresses?.get(0)?.locality
                // Fall back to the sub-admin area when no locality is known
                if (address.isNullOrEmpty()) {
                    address = addresses?.get(0)?.subAdminArea
                }
                return address ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }



        fun setTermsData(mContext: Context, termsCondition: String, message: String,dependenciesProvider: DependenciesProvider): SpannableString {
            val spanText = SpannableString(termsCondition)
            // Only the first occurrence of message is made clickable; if message is absent,
            // indexOf gives -1 and setSpan throws for the out-of-range start.
            val clickContractor = termsCondition.indexOf(message)
            val clickContractorEnd = clickContractor + message.length
            spanText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickEvent(mContext, dependenciesProvider)
                    }

                    // Underlines the link and colours it with primaryText each time the text is
                    // drawn.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = ContextCompat.getColor(mContext, R.color.primaryText)
                    }
                },
                clickContractor,
                clickContractorEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spanText
        }

        /**
         * When the setting model or its static_pages is null, the PAGE_SLUG extra is null and
         * WebViewActivity receives no page URL.
         */
        private fun onClickEvent(mContext: Context, provider: DependenciesProvider) {
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtra(
                WebViewActivity.PAGE_TITLE,
                mContext.resources.getString(R.string.terms_conditions)
            )
            intent.putExtra(
                WebViewActivity.PAGE_SLUG, provider.getSettingModel()?.static_pages?.let { getContentPageByKey(it) }
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) mContext.startActivity(intent, null) else mContext.startActivity(
                intent
            )
        }

        /**
         * Builds a language-only locale from stLanguage, so the default "E" yields Locale("e").
         */
        fun getLocale(): Locale {
            return Locale(stLanguage.lowercase(Locale.getDefault()))
        }

        fun getAppVersion(context: Context): Int {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // longVersionCode carries versionCodeMajor in its upper 32 bits; toInt keeps only
                // the lower 32, which hold the plain versionCode.
                packageInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode
            }
        }

        /**
         * Returns the url of the first page whose identifier and display_in.driver are both "1";
         * with an empty list or no match it returns "", and a matching page with a null url
         * returns null.
         */
        fun getContentPageByKey(pages: List<SettingModel.Settings.StaticPages>): String? {
            if(pages.isNotEmpty()) {
                for (staticPage in pages) {
                    if (checkStringValue(staticPage.identifier, "") == "1" && checkStringValue(
                            staticPage.display_in?.driver,""
                        ) == "1")
                        return staticPage.url
                }
            }
            return ""
        }
        fun hideKeyboardFrom(context: Context, view: View) {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the view's window token, so the view must be attached to the window that holds
            // the keyboard.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        fun openKeyboard(mContext: Context, ed: AppCompatEditText) {
            // Focus comes first because the input method shows only for the view that has focus;
            // SHOW_IMPLICIT marks the request as not explicit.
            ed.requestFocus()
            val imm = mContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT)

        }

        // A URL ending with "/" points to no image file
        fun validateImageURL(urlMain: String?): String {
            return if (urlMain == null || (urlMain.isNotEmpty() && urlMain.endsWith("/"))) {
                ""
            } else urlMain
        }
        fun openItemImagesForChat(mActivity: Activity, data: ArrayList<String>) {
            // Launches nothing for an empty list; ItemImagesActivity must read the list back under
            // the "data" key.
            if (data.isNotEmpty()) {
                val mIntent = Intent(mActivity, ItemImagesActivity::class.java)
                mIntent.putExtra("data", data)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) mActivity.startActivityForResult(mIntent, -1, null) else mActivity.startActivityForResult(mIntent, -1)
            }
        }
        const val API_URL = "https://api.example/api/v1/"

        const val SOCKET_URL = "https://dashboard.example:8000/"

        /** The system properties api.url and socket.url point runs and tests at a backend on this machine. */
        val apiUrl: String get() = System.getProperty("api.url") ?: API_URL
        /**
         * Like apiUrl, this is a getter that reads the system property on every access, so the
         * property only has to be set before MyApplication.onCreate creates the socket.
         */
        val socketUrl: String get() = System.getProperty("socket.url") ?: SOCKET_URL

        const val IMAGE_CORNER = 20


        const val VENDOR_ID = "YOUR_VENDOR_ID"
        const val DEVICE_TYPE = "A"
        const val CUSTOMER = "1"
        const val DEVICE_TYPE_NAME = "devicetype"
        const val VENDOR_NAME = "vendor_id"
        const val ACCESS_TOKEN_NAME = "accesstoken"
        const val DEVICE_UNIQUE_ID_NAME = "uniqueid"
        const val DEVICE_TOKEN_NAME = "devicetocken"

    }
}
