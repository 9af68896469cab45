/*
 * Adapts the theme option list to RecyclerView rows, with one checkable title per
 * ThemeOptionsModel. Every check change on a row is routed to the onItemClick callback along with
 * that row's position and model.
 */
package com.ixvavan.newcode.ui.profile.theme

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.ui.profile.theme.ThemeOptionsModel
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.ItemThemeOptionBinding
import java.util.ArrayList

class ThemeOptionsListAdapter(var mContext: Context, var list: ArrayList<ThemeOptionsModel>, val onItemClick: OnItemClick<ThemeOptionsModel>) :
    RecyclerView.Adapter<ThemeOptionsListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        val view = ItemThemeOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    /**
     * The holder is inner so that bind can reach the adapter's onItemClick.
     */
    inner class ItemViewHolder(var mBinding: ItemThemeOptionBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(data: ThemeOptionsModel, position: Int) {
            mBinding.run {
                tvItemThemeTitle.text = data.title
                // The listener of the row's last bind must not hear this bind's check.
                tvItemThemeTitle.setOnCheckedChangeListener(null)
                tvItemThemeTitle.isChecked = data.isSelected
                // The new checked state is ignored, so unchecking a row reports it as well, and
                // position is the one captured at this bind.
                tvItemThemeTitle.setOnCheckedChangeListener { _, _ ->
                    onItemClick.onItemClick(position, data)
                }
            }
        }
    }
}
