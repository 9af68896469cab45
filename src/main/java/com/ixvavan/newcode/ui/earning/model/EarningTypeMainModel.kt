/*
 * Holds a Gson-parsed earnings response whose "Result" object maps string keys to an earning
 * amount and position.
 */
package com.ixvavan.newcode.ui.earning.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class EarningTypeMainModel(
    @SerializedName("Result") val result: HashMap<String, EarningData> = hashMapOf(),
    val code: Int = 0,
    val msg: String = ""
) {
    data class EarningData(
        val driver_earning: String = "0",
        val position: Int = 0
    )
}
