/*
 * Binds each wallet entry to a row showing restaurant and order id, date and amount. Tapping a row
 * opens the order details screen for that entry's order. The list is fixed when the adapter is
 * built, so new data needs a new adapter, as the activity does on each load.
 */
package com.ixvavan.newcode.ui.balance

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.databinding.RowBalanceEarningBinding
import com.ixvavan.newcode.ui.balance.model.BalanceMainModel
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.utility.checkStringValue

class MyBalanceAdapter(val context: Context, val list: List<BalanceMainModel.BalanceResult>) : RecyclerView.Adapter<MyBalanceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowBalanceEarningBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    inner class ViewHolder(val mBinding: RowBalanceEarningBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: BalanceMainModel.BalanceResult) {
            // Builds a two-line title; for example, restaurant "Cafe" and order "15" give "Cafe",
            // then "#15" on the next line. Both values go through checkStringValue with an empty
            // fallback.
            mBinding.tvBalanceTitle.text = "${checkStringValue(data.restaurant_name, "")}\n#${checkStringValue(data.order_id, "")}"
            mBinding.tvBalanceTime.text = TimeUtils.getOrderDate(data.order_date)
            // The amount falls back to "0" before currency formatting.
            mBinding.tvBalanceAmount.text = AppUtils.getAmountWithCurrency(checkStringValue(data.total_amount, "0"))

            mBinding.linearBalanceItem.setOnClickListener {
                val intent = Intent(context, OrderDetailsActivity::class.java)
                // The order id is passed under the key "orderId" for the details screen.
                intent.putExtra("orderId", data.order_id)
                // Both branches start the same activity; from API 16 the call uses the overload
                // with a null options bundle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, null)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }
}
