// Stand-in for CountryPicker (com.priyank.countrypicker, not served): a built-in list of common countries with
// their dial codes, named in the picker's language, shown in a list dialog; a tap hands the country to the
// listener. Under Robolectric: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index).
package com.priyank.countrypicker

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import java.util.Locale

class CountryPicker private constructor(private val builder: Builder) {

    class Country(val code: String, val name: String, val dialCode: String)

    interface ClickOnCountryItemResult {
        fun onClickCountry(country: Country)
    }

    class Builder {
        internal var context: Context? = null
        internal var listener: ClickOnCountryItemResult? = null
        internal var language = "en"

        fun setContext(context: Context) = apply { this.context = context }

        fun setClickOnCountryItemResult(listener: ClickOnCountryItemResult) = apply { this.listener = listener }

        /** The list is shown as a plain dialog on the context; no fragment is added. */
        fun setFragmentManager(fragmentManager: FragmentManager) = this

        fun setLanguage(language: String) = apply { this.language = language }

        fun build() = CountryPicker(this)
    }

    fun show() {
        val locale = Locale(builder.language)
        val countries = DIAL_CODES.chunked(2)
            .map { (iso, dial) -> Country(iso, Locale("", iso).getDisplayCountry(locale), dial) }
            .sortedBy { it.name }
        AlertDialog.Builder(builder.context)
            .setItems(countries.map { "${it.name} (${it.dialCode})" }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                builder.listener?.onClickCountry(countries[which])
            }
            .show()
    }

    private companion object {
        val DIAL_CODES = listOf(
            "AE", "+971", "AU", "+61", "BD", "+880", "BH", "+973", "BR", "+55", "CA", "+1", "CN", "+86",
            "DE", "+49", "EG", "+20", "ES", "+34", "FR", "+33", "GB", "+44", "ID", "+62", "IN", "+91",
            "IT", "+39", "JO", "+962", "JP", "+81", "KE", "+254", "KR", "+82", "KW", "+965", "LB", "+961",
            "LK", "+94", "MX", "+52", "MY", "+60", "NG", "+234", "NL", "+31", "NP", "+977", "NZ", "+64",
            "OM", "+968", "PH", "+63", "PK", "+92", "QA", "+974", "RU", "+7", "SA", "+966", "SG", "+65",
            "TR", "+90", "US", "+1", "ZA", "+27"
        )
    }
}
