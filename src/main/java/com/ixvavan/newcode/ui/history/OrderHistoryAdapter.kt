/*
 * Binds each OrderData of an already ordered history list to one order row: an optional date
 * header, a rounded icon loaded with Glide, the order id, the amount and the payment type. The
 * presenter sets a non-empty order_display_data only on the first order of each date group. The
 * adapter reads that field both for the header and for the divider above a group. Tapping a row
 * opens OrderDetailsActivity with that order's id.
 */
package com.ixvavan.newcode.ui.history

import android.content.Context
import android.content.Intent
import android.os.Build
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
import com.ixvavan.newcode.commonclass.OrderData
import com.ixvavan.newcode.databinding.RowOrderHistoryBinding
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.generateRoundCornerPlaceholder
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.invisible
import com.ixvavan.newcode.utility.visible

class OrderHistoryAdapter(val context: Context, val list: ArrayList<OrderData>) :
    RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOrderHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(context, position, list[position])
    }

    inner class ViewHolder(val mBinding: RowOrderHistoryBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(
            context: Context,
            position: Int,
            data: OrderData
        ) {
            // A row with no label continues the date group above it, so its header is hidden.
            if (checkStringValue(data.order_display_data)) {
                mBinding.tvHistoryHeader.text =
                    when (data.order_display_data) {
                        "Yesterday" -> {
                            context.resources.getString(R.string.yesterday)
                        }
                        "Today" -> {
                            context.resources.getString(R.string.today)
                        }
                        "Tomorrow" -> {
                            context.resources.getString(R.string.tomorrow)
                        }
                        else -> {
                            data.order_display_data
                        }
                    }
                mBinding.tvHistoryHeader.visible()
                mBinding.viewHistoryHeader.visible()
            } else {
                mBinding.tvHistoryHeader.gone()
                mBinding.viewHistoryHeader.invisible()
            }

            // Placeholder and error use the same rounded drawable. Glide's RoundedCorners takes
            // its radius in pixels, so the 10 is not scaled by screen density.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(generateRoundCornerPlaceholder(context))
                .transform(CenterCrop(), RoundedCorners(10))
                .error(generateRoundCornerPlaceholder(context))
                .priority(Priority.HIGH)
            Glide.with(context).load(data.icon_image).apply(options).into(mBinding.imageHistoryIcon)
            mBinding.tvHistoryOrderId.text =
                context.resources.getString(R.string.order_, data.orderid)
            mBinding.tvHistoryOrderAmount.text = AppUtils.getAmountWithCurrency(data.total_amount)
            // Matching ignores case, so "online" or "WALLET" also match. Every other value is
            // shown as cash on delivery.
            mBinding.tvHistoryOrderPayment.text = if (data.payment_method.equals("Online", true)) {
                context.resources.getString(R.string.online)
            } else if (data.payment_method.equals("Wallet", ignoreCase = true)) {
                context.resources.getString(R.string.wallet)
            } else {
                context.resources.getString(R.string.cash_on_delivery)
            }
            // The divider appears above each date group except the one at position 0. For example,
            // with groups starting at rows 0 and 3, only row 3 shows it.
            if (position != 0 && checkStringValue(data.order_display_data)) {
                mBinding.viewHistoryItem.visible()
            } else {
                mBinding.viewHistoryItem.gone()
            }

            // The listener captures this row's data, so a recycled view gets a fresh listener on
            // every bind.
            mBinding.linearHistoryItem.setOnClickListener {
                val intent = Intent(context, OrderDetailsActivity::class.java).apply {
                    putExtra("orderId", data.orderid)
                }
                // Both branches start the same intent, and the options bundle passed is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, null)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }
}
