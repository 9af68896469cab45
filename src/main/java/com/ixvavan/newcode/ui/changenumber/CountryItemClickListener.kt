package com.ixvavan.newcode.ui.changenumber

import com.priyank.countrypicker.CountryPicker

/**
 * Puts the picked country's dial code and name on the change-number screen.
 */
class CountryItemClickListener(private val activity: ChangePhoneNumberActivity) :
    CountryPicker.ClickOnCountryItemResult {

    override fun onClickCountry(country: CountryPicker.Country) {
        activity.mBinding.phoneCode.text = country.dialCode
        activity.stCountryName = country.name
    }
}
