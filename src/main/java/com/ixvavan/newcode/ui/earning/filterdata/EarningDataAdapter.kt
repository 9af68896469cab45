/*
 * RecyclerView adapter that shows each earning result as a row with the restaurant name, order id,
 * formatted date and amount, and opens order details when a row is tapped. The list is fixed at
 * construction; EarningDataActivity builds a new adapter for each result it receives.
 */
package com.ixvavan.newcode.ui.earning.filterdata

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.databinding.RowBalanceEarningBinding
import com.ixvavan.newcode.ui.earning.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.utility.checkStringValue

class EarningDataAdapter(
    val context: Context,
    val list: List<EarningDetailsMainModel.EarningDetailsResult>
) : RecyclerView.Adapter<EarningDataAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowBalanceEarningBinding =
            RowBalanceEarningBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bind receives the position but does not use it.
        holder.bind(position, list[position])
    }

    inner class ViewHolder(val mBinding: RowBalanceEarningBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int, data: EarningDetailsMainModel.EarningDetailsResult) {
            // Two lines: the restaurant name, then "#" followed by the order id.
            mBinding.tvBalanceTitle.text = "${data.restaurant_name}\n#${data.order_id}"
            mBinding.tvBalanceTime.text = TimeUtils.getOrderDate(data.order_date)
            mBinding.tvBalanceAmount.text =
                AppUtils.getAmountWithCurrency(data.driver_earning.checkStringValue("0"))
            // The listener is set again on every bind, so a recycled holder always opens the order
            // it currently shows.
            mBinding.linearBalanceItem.setOnClickListener {
                val intent = Intent(context, OrderDetailsActivity::class.java).apply {
                    // OrderDetailsActivity reads the order id under the key "orderId".
                    putExtra("orderId", data.order_id)
                }
                // Both branches start the same intent; the Bundle overload of startActivity needs
                // API 16, and null options give the default behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, null)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }
}
