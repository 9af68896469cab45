/*
 * Draws the sound rows with a radio icon. After a tap, exactly one row is selected. A tap clears
 * isSelected on every item, sets it on the tapped one, redraws all rows, and then passes the row's
 * position and model to the listener. The flags live on the shared model objects, so the selection
 * is kept in the data rather than in the views.
 */
package com.ixvavan.newcode.ui.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.RowNotificationSoundBinding
import com.ixvavan.newcode.ui.notification.model.SoundsModel

class NotificationSoundAdapter(
    val context: Context,
    val list: List<SoundsModel>,
    val mListener: OnItemClick<SoundsModel>
) : RecyclerView.Adapter<NotificationSoundAdapter.ViewHolder>() {

    inner class ViewHolder(val mBinding: RowNotificationSoundBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: SoundsModel) {
            // soundName is a string resource id, turned into text here for display.
            mBinding.tvNotificationName.text = context.resources.getString(data.soundName)
            if (data.isSelected) {
                mBinding.imgNotificationSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_radio_select))
            } else {
                mBinding.imgNotificationSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_radio_unselect))
            }
            mBinding.linearNotification.setOnClickListener {
                for (item in list) {
                    item.isSelected = false
                }
                data.isSelected = true
                // Redraws every row so the previously selected icon switches off before the
                // listener runs.
                notifyDataSetChanged()
                mListener.onItemClick(position, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowNotificationSoundBinding: RowNotificationSoundBinding = RowNotificationSoundBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(rowNotificationSoundBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }
}
