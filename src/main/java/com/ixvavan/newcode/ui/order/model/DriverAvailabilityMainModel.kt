/*
 * Holds a Gson-mapped availability response: a numeric code, a message and a nested result whose
 * status string defaults to "0".
 */
package com.ixvavan.newcode.ui.order.model

import com.google.gson.annotations.SerializedName

data class DriverAvailabilityMainModel(
    @SerializedName("Result") val result: DriverAvailabilityResult = DriverAvailabilityResult(),
    val code: Int = 0,
    val msg: String = ""
) {
    data class DriverAvailabilityResult(
        val availbility_status: String? = "0"
    )
}
