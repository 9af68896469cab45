/*
 * Shows each customisation group of an ordered item as a title with a nested vertical list of the
 * options chosen in that group. Every bind sets the title from type_name and attaches a new
 * ChildShowAdapter and LinearLayoutManager to the row's inner RecyclerView. Because of this, a
 * recycled row always shows the options of the group it is now bound to. The listener and
 * itemDetail are kept for the life of the adapter, and itemDetail is passed on to every child
 * adapter.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.ItemRestaurantMainItemsBinding
import com.ixvavan.newcode.utility.checkStringValue

class ParentShowAdapter(
    var mContext: Context,
    var list: List<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation>,
    var  listener: AllItemCalculate,
    val itemDetail: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail
) : RecyclerView.Adapter<ParentShowAdapter.ItemViewHolder>() {

    interface AllItemCalculate {
        fun onCalculationOfItems()
    }

    inner class ItemViewHolder(var mBinding: ItemRestaurantMainItemsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * This must be called only after bind has run for this holder, since the cast needs the
         * ChildShowAdapter that bind attaches. childPosition indexes that group's option list.
         */
        fun notifyItemSelection(childPosition: Int) {
            (mBinding.recyclerViewItemRestaurantMainItems.adapter as ChildShowAdapter).notifyItemChanged(childPosition)

        }

        fun bind(data: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail.Custmisation, position: Int) {
            mBinding.tvItemRestaurantItemMainTitle.text = data.type_name.checkStringValue("")

            // The child adapter is rebuilt on each bind instead of being reused. This keeps each
            // row's options tied to the current data.option list.
            val childAdapter = ChildShowAdapter(mContext, data.option, itemDetail)
            val childRecyclerView= mBinding.recyclerViewItemRestaurantMainItems
            childRecyclerView.layoutManager = LinearLayoutManager(mContext)
            childRecyclerView.adapter = childAdapter


        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemRestaurantMainItemsBinding = ItemRestaurantMainItemsBinding.inflate(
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
}
