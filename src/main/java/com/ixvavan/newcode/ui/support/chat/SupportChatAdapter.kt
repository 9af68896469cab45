/*
 * Shows a chat conversation as a RecyclerView list, choosing a sent or received row layout by
 * comparing each message's senderId with userId, and filling the row with either the message text
 * or an attached image, plus the time and an optional date header. onBindViewHolder first asks
 * getMessageDate for the header text and then hands it to the matching holder's bind. A row's
 * header therefore depends on its neighbours in list, where a higher position holds an older
 * message. getDate is a separate lookup that takes scroll offsets from its caller. Both holders
 * read mContext and list from the adapter, and tapping an image casts mContext to Activity, so the
 * adapter needs an Activity as its context.
 */
package com.ixvavan.newcode.ui.support.chat

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ItemViewReceiveMessageBinding
import com.ixvavan.newcode.databinding.ItemViewSendMessageBinding
import com.ixvavan.newcode.utility.*
import java.io.File

/**
 * list is kept by reference and read on every call, so item count, view types and date headers
 * follow its current contents.
 */
class SupportChatAdapter(
    val mContext: Context,
    val list: ArrayList<ChatMessageModel>,
    val userId: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_SEND = 0
        const val VIEW_TYPE_RECEIVE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType other than VIEW_TYPE_SEND falls to the received layout, which matches
        // getItemViewType returning only the two constants.
        return when (viewType) {
            VIEW_TYPE_SEND -> {
                val binding: ItemViewSendMessageBinding =
                    ItemViewSendMessageBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ),
                        parent,
                        false
                    )
                SendMessageViewHolder(
                    binding
                )
            }

            else -> {
                val binding: ItemViewReceiveMessageBinding = ItemViewReceiveMessageBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
                ReceiveMessageViewHolder(
                    binding
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header is computed from the neighbouring rows at bind time, so inserting a message
        // changes the header its neighbours should show.
        val showTimeDate = getMessageDate(position)
        when (holder) {
            is SendMessageViewHolder -> holder.bind(position, list[position], showTimeDate)
            is ReceiveMessageViewHolder -> holder.bind(position, list[position], showTimeDate)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position].senderId == userId) {
            VIEW_TYPE_SEND

        } else {
            VIEW_TYPE_RECEIVE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    //Show Date
    fun getMessageDate(position: Int): String {
        val date = getDateOnly(list[position].time)
        // When every message shares one date, only the last position gets that date and every
        // other row gets an empty header; isSameDate walks the whole list on each of these two
        // calls.
        if (isSameDate(position).first) {
            return isSameDate(position).second
        }
        if (list.size == position + 1) {
            // The last row is the oldest message, the top of its date group, so it always shows
            // its date.
            return date
        } else {
            // Example with dates D2, D2, D1 at positions 0 to 2: position 2 is last and shows D1,
            // position 1 sees D1 next and shows D2, and position 0 sees D2 next and returns empty,
            // so each date appears once, on the oldest row of its group.
            val mEnd = getDateOnly(list[position + 1].time)
            if (date == mEnd) {
                return ""
            }
        }
        return date
    }

    // First: whether all messages share one date; second: that date, only for the last position
    fun isSameDate(position: Int): Pair<Boolean, String> {
        var newDate = ""
        var isSameDate = true
        // For an empty list the loop never runs and the result is (true, ""); a single message
        // also counts as all one date. The loop stops at the first mismatch.
        for (i in 0 until list.size) {
            if (i == 0) {
                newDate = getDateOnly(list[i].time)
            } else {
                if (newDate != getDateOnly(list[i].time)) {
                    isSameDate = false
                    break
                }
            }
        }
        // The date is filled in only for the last position, which is how getMessageDate gives the
        // shared date to just one row.
        return if (position == list.size - 1) {
            Pair(isSameDate, newDate)
        } else {
            Pair(isSameDate, "")
        }
    }

    /**
     * Returns the date at position only when the neighbour in the scroll direction has a different
     * date; a growing scrollY looks at position + 1, otherwise at position - 1.
     */
    fun getDate(position: Int, scrollY: Int, oldScrollY: Int): String {
        val newDate = getDateOnly(list[position].time)
        // With a single message there is no neighbour to compare, so the result is empty.
        if (list.size > 1) {
            val nextDate = if (scrollY > oldScrollY) {
                // At either end the neighbour is clamped to the row itself; with dates D2, D1,
                // position 1 and a growing scrollY, both dates are D1 and the result is empty.
                if (position + 1 >= list.size) {
                    getDateOnly(list[list.size - 1].time)
                } else {
                    getDateOnly(list[position + 1].time)
                }
            } else {
                if (position - 1 < 0) {
                    getDateOnly(list[0].time)
                } else {
                    getDateOnly(list[position - 1].time)
                }
            }
            if (newDate != nextDate) {
                return newDate
            }
        }
        return ""
    }

    //ViewHolder for Send Message
    inner class SendMessageViewHolder(val mBinding: ItemViewSendMessageBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: ChatMessageModel, showTimeDate: String) {
            // The date header view is shown only when checkStringValue accepts the text; otherwise
            // it is removed from the layout.
            if (showTimeDate.checkStringValue()) {
                mBinding.txtSentDate.visible()
                mBinding.txtSentDate.text = showTimeDate
            } else {
                mBinding.txtSentDate.gone()
            }
            val chatTime: String = data.time.getTimeOnly()
            mBinding.txtMessageTime.text = chatTime


            // Holders are reused, so on every bind the text is made visible and the image hidden
            // before the image check below can swap them.
            mBinding.txtSentMessage.visible()
            mBinding.txtSentMessage.text = data.message.checkStringValue("N/A")
            mBinding.imageSendAttachedImage.gone()
            if (data.image_url.checkStringValue()) {
                mBinding.txtSentMessage.gone()
                mBinding.imageSendAttachedImage.visible()
                val requestOptions: RequestOptions =
                    RequestOptions().centerCrop().transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.ic_place_holder)
                // The prefix check ignores case, so http and https URLs both go through
                // validateImageURL; any other value is read as a local file path.
                if (data.image_url!!.startsWith(
                        "http",
                        ignoreCase = true
                    )
                ) {
                    // If the checked URL comes back empty, no load is started for this row and
                    // its image is cleared.
                    AppUtils.validateImageURL(data.image_url).let {
                        if (it.checkStringValue())
                            Glide.with(mContext).load(it).apply(requestOptions)
                                .into(mBinding.imageSendAttachedImage)
                        // A recycled row must not keep the image of the message it showed before.
                        else Glide.with(mContext).clear(mBinding.imageSendAttachedImage)
                    }

                } else
                    Glide.with(mContext).load(Uri.fromFile(File(data.image_url!!)))
                        .apply(requestOptions)
                        .into(mBinding.imageSendAttachedImage)

            }
            // The listener is set again on every bind, so a recycled row opens the image of the
            // message now bound to it.
            mBinding.imageSendAttachedImage.setOnClickListener {
                AppUtils.openItemImagesForChat(mContext as Activity, arrayListOf(data.image_url.toString()))

            }

        }
    }

    //ViewHolder for Receive Message
    inner class ReceiveMessageViewHolder(val mBinding: ItemViewReceiveMessageBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Mirrors SendMessageViewHolder.bind with the received row's views, including the same
         * visibility reset and image loading.
         */
        fun bind(position: Int, data: ChatMessageModel, showTimeDate: String) {
            if (showTimeDate.checkStringValue()) {
                mBinding.txtSentDate.visible()
                mBinding.txtSentDate.text = showTimeDate
            } else {
                mBinding.txtSentDate.gone()
            }
            val chatTime: String = data.time.getTimeOnly()
            mBinding.txtMessageTime.text = chatTime

            mBinding.txtReceiveMessage.visible()
            mBinding.txtReceiveMessage.text = data.message.checkStringValue("N/A")
            mBinding.imageReceivedAttachedImage.gone()

            // An attached image replaces the text bubble; the message text is still set above but
            // stays hidden.
            if (data.image_url.checkStringValue()) {
                mBinding.txtReceiveMessage.gone()
                mBinding.imageReceivedAttachedImage.visible()
                val requestOptions: RequestOptions =
                    RequestOptions().centerCrop().transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.ic_place_holder)
                if (data.image_url!!.startsWith(
                        "http",
                        ignoreCase = true
                    )
                ) {
                    AppUtils.validateImageURL(data.image_url).let {
                        if (it.checkStringValue())
                            Glide.with(mContext).load(it).apply(requestOptions)
                                .into(mBinding.imageReceivedAttachedImage)
                        else Glide.with(mContext).clear(mBinding.imageReceivedAttachedImage)
                    }
                } else
                    Glide.with(mContext).load(Uri.fromFile(File(data.image_url!!)))
                        .apply(requestOptions).into(mBinding.imageReceivedAttachedImage)
            }

            // Set again on each bind like the sent row, so a tap opens this message's image.
            mBinding.imageReceivedAttachedImage.setOnClickListener {
                AppUtils.openItemImagesForChat(mContext as Activity, arrayListOf(data.image_url.toString()))

            }
        }
    }


}
