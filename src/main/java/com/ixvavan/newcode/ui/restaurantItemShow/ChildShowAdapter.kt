/*
 * Shows one row per chosen customisation option of an ordered restaurant item: the option's name
 * and, when there is one, a second line of its sub-option names joined with commas.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the option at that
 * position to the holder's bind. bind builds the sub-option line through getSubChildSelectedName.
 * getSubChildSelectedPrice sums sub-option prices into a currency string. The option list and
 * itemDetail are set at construction.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.ItemItemChildBinding
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class ChildShowAdapter(
    var mContext: Context,
    var list: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation.Option>,
    val itemDetail: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail
) : RecyclerView.Adapter<ChildShowAdapter.ItemViewHolder>() {

    interface AllItemCalculate {
        fun onCalculationOfItems()
    }

    inner class ItemViewHolder(var mBinding: ItemItemChildBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(
            data: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation.Option,
            position: Int
        ) {
            mBinding.tvItemChildName.text = data.selection_name

            // The joined names are built once for the check and again for the text. Setting gone
            // in the else branch is needed because RecyclerView reuses rows, so a row that showed
            // sub-options earlier would otherwise keep showing them.
            if (getSubChildSelectedName(data.options).checkStringValue()) {
                mBinding.tvItemChildSubOptionName.text =
                    getSubChildSelectedName(data.options)
                mBinding.tvItemChildSubOptionName.visible()
            } else {
                mBinding.tvItemChildSubOptionName.gone()
            }


        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemItemChildBinding = ItemItemChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    /**
     * Each sub-option's selection_name goes through checkStringValue("") and is joined with
     * joinToString's default ", " separator, so names "Cheese" and "Olives" give "Cheese, Olives".
     * An empty list returns "".
     */
    private fun getSubChildSelectedName(listSubOption: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation.Option.OptionsMore>): String {
        return if (listSubOption.isNotEmpty()) {
            listSubOption.mapTo(ArrayList(), { it.selection_name.checkStringValue("") })
                .joinToString {
                    it
                }
        } else ""
    }

    private fun getSubChildSelectedPrice(listSubOption: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation.Option.OptionsMore>, stAmountChild: Double): String {
        var total: Double = 0.0
        if (listSubOption.isNotEmpty()) {
            listSubOption.forEach {
                total += it.selection_price.checkStringValue("0").toDouble()
            }

        }
        total += stAmountChild
        return AppUtils.getAmountWithCurrency(total)
    }
}
