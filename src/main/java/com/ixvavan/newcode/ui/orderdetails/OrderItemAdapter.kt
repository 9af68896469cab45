/*
 * Lists an order's items in a RecyclerView, one row per entry of list. Taps on a row's info view
 * are passed to mListener with that row's position and item. Each bind sets the item type icon,
 * name, quantity label, price, info view and divider from one item.
 */
package com.ixvavan.newcode.ui.orderdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail
import com.ixvavan.newcode.databinding.RowOrderItemBinding
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.invisible
import com.ixvavan.newcode.utility.visible

class OrderItemAdapter(
    val context: Context,
    val list: List<RestaurantItemDetail>,
    val mListener: OnItemClick<RestaurantItemDetail>
) :
    RecyclerView.Adapter<OrderItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowOrderItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }


    inner class ViewHolder constructor(val mBinding: RowOrderItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: RestaurantItemDetail) {
            // item_type "0" shows ic_veg and "1" shows ic_non_veg. Any other value, or one that
            // checkStringValue rejects, hides the icon with gone.
            if (checkStringValue(data.item_type)) {
                if (data.item_type.equals("0", true)) {
                    mBinding.imgItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_veg
                        )
                    )
                    visible(mBinding.imgItemType)
                } else if (data.item_type.equals("1", true)) {
                    mBinding.imgItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_non_veg
                        )
                    )
                    visible(mBinding.imgItemType)
                } else {
                    gone(mBinding.imgItemType)
                }
            } else {
                gone(mBinding.imgItemType)
            }
            // Quantity is parsed as an Int with "0" as the fallback, so "0" and "1" use label_item
            // and "2" or more use label_items. For example, "3" becomes "3  " followed by
            // label_items.
            val strItem =
                if (checkStringValue(data.quantity, "0").toInt() < 2) context.resources.getString(
                    R.string.label_item
                ) else context.resources.getString(R.string.label_items)
            mBinding.tvItemName.text = checkStringValue(data.restaurant_menu_item_name, "")
            mBinding.tvItemCount.text = checkStringValue(data.quantity, "0") + "  " + strItem
            mBinding.tvItemPrice.text =
                AppUtils.getAmountWithCurrency(data.amount ?: "0")
            // The info view is shown only when custmisation holds at least one entry.
            if (data.custmisation==null || data.custmisation.isEmpty()){
                gone(mBinding.tvItemViewInfo)
            }else{
                visible(mBinding.tvItemViewInfo)
            }
            // The listener is set again on every bind, so a recycled row reports its new position
            // and item.
            mBinding.tvItemViewInfo.setOnClickListener {
                mListener.onItemClick(position, data)
            }
            // Only the last row hides its divider: with three items, position 2 is invisible while
            // positions 0 and 1 stay visible. Both branches set visibility because holders are
            // reused.
            if (list.size - 1 == position) {
                invisible(mBinding.viewItemOrderDetailsDivider)
            } else {
                visible(mBinding.viewItemOrderDetailsDivider)
            }
        }
    }
}
