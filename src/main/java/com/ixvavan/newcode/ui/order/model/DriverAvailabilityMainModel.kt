package com.ixvavan.newcode.ui.order.model

/**
 * Every field has a default, so an instance builds with no arguments.
 */
data class DriverAvailabilityMainModel(
    val Result: DriverAvailabilityResult = DriverAvailabilityResult(),
    val code: Int = 0,
    val msg: String = ""
) {
    data class DriverAvailabilityResult(
        val availbility_status: String? = "0"
    )
}
