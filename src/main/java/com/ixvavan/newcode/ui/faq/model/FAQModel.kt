package com.ixvavan.newcode.ui.faq.model

data class FAQModel(
        val Result: List<FAQResult> = listOf(),
        val code: Int = 0,
        val msg: String = ""
) {
    /**
     * Every field is nullable and defaults to an empty string.
     */
    data class FAQResult(
            val answer: String? = "",
            val created_at: String? = "",
            val id: String? = "",
            val question: String? = "",
            val status: String? = "",
            val updated_at: String? = ""
    )
}
