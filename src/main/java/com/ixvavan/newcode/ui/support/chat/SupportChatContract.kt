package com.ixvavan.newcode.ui.support.chat

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

/**
 * The presenter loads pages of support messages and stores sent ones; the view shows them and
 * relays an uploaded image over the socket.
 */
interface SupportChatContract {

    interface SupportChatPresenter : BasePresenter {
        /**
         * skip is the number of messages already loaded; isLoadMore marks a page of older ones.
         */
        fun getMessage(skip: String, isLoadMore: Boolean)

        /**
         * Either a text with imagePath "" or "" with the path of an image to upload.
         */
        fun sendMessage(message: String, imagePath: String)
    }

    interface SupportChatView : BaseView<SupportChatPresenter> {
        fun setMessages(message: ArrayList<SupportMessageModel.SupportMessageResult>, isLoadMore: Boolean)
        fun showLoadMore()
        fun hideLoadMore()
        fun sendImageMessageViaSocket(imageUrl: String)
        fun noMessageFound()
    }
}
