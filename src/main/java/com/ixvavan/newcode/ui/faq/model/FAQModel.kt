/*
 * Gson model for the FAQ response: the "Result" key fills result, and code and msg hold the
 * status; every field has a default for absent keys.
 */
package com.ixvavan.newcode.ui.faq.model

import com.google.gson.annotations.SerializedName

data class FAQModel(
        @SerializedName("Result") val result: MutableList<FAQResult> = mutableListOf(),
        val code: Int = 0,
        val msg: String = ""
) {
    data class FAQResult(
            val answer: String? = "",
            val created_at: String? = "",
            val id: String? = "",
            val question: String? = "",
            val status: String? = "",
            val updated_at: String? = ""
    )
}
