/*
 * Holds a driver-login reply as parsed by Gson: the JSON key "Result" fills result, while code and
 * msg match their own names. Because every constructor parameter has a default, Kotlin adds a
 * no-argument constructor, so keys absent from the JSON keep these defaults.
 */
package com.ixvavan.newcode.responseModel

import com.google.gson.annotations.SerializedName

/**
 * result defaults to an empty DriverDetails, never null.
 */
data class DriverLoginModel(@SerializedName("Result") val result: DriverDetails = DriverDetails(),
                            val code: Int = 0, val msg: String = ""
) {

    /**
     * Field names are the JSON keys as written. driverid starts at "0" rather than empty.
     * availbility_status alone is var, so it can change after parsing. token alone may be null.
     */
    data class DriverDetails(val accesstoken: String = "",
                             val alternate_contactno: String = "",
                             var availbility_status: String = "",
                             val contactno: String = "",
                             val country_code: String = "",
                             val driverid: String = "0",
                             val email: String = "",
                             val firstname: String = "",
                             val is_langauge: String = "",
                             val lastname: String = "",
                             val latitude: String = "",
                             val longitude: String = "",
                             val profileimage: String = "",
                             val token: String? = "",
                             val user_notification_sound:String = ""
    )
}
