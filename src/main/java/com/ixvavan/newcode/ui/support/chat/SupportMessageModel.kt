package com.ixvavan.newcode.ui.support.chat

import com.google.gson.annotations.SerializedName

/**
 * Answer of getmessage and sendmessage: a page of messages, newest first.
 */
data class SupportMessageModel(
    val code: Int = 0,
    val msg: String = "",
    @SerializedName("Result") val result: ArrayList<SupportMessageResult> = ArrayList()
) {
    /**
     * A message is the driver's own when sender_id is the driver id. image_url is "" for text.
     */
    data class SupportMessageResult(
        val message: String? = "",
        val sender_id: String? = "",
        val image_url: String? = "",
        val time: String? = ""
    )
}
