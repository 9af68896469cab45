/*
 * Holds a Gson-parsed earnings-details response: a status code, a message and the per-order
 * entries read from the "Result" key.
 */
package com.ixvavan.newcode.ui.earning.filterdata.model

import com.google.gson.annotations.SerializedName

data class EarningDetailsMainModel(
    @SerializedName("Result") val result: List<EarningDetailsResult> = emptyList(),
    val code: Int = 0,
    val msg: String = "",
) {
    /**
     * One order's entry; amounts and dates stay as strings, with the earning defaulting to "0".
     */
    data class EarningDetailsResult(
        val driver_earning: String = "0",
        val order_date: String = "",
        val order_id: String = "",
        val restaurant_name: String = "",
    )
}
