/*
 * Shows each chosen document image as a thumbnail in a RecyclerView row and reports taps on the
 * row's cancel view to the caller. The adapter reads the list it is given and never changes it
 * itself. Whatever follows a cancel tap is left to the OnItemClick listener, which receives the
 * row position and the item.
 */
package com.ixvavan.newcode.ui.signup

import android.content.Context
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
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.databinding.RowDocumentImageBinding
import com.ixvavan.newcode.ui.signup.model.DocumentImageModel
import java.util.ArrayList

class DocumentImageAdapter(
    val context: Context,
    val list: ArrayList<DocumentImageModel>,
    val listener: OnItemClick<DocumentImageModel>
) : RecyclerView.Adapter<DocumentImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the row root's layout params are not resolved against the
        // RecyclerView.
        val mBinding = RowDocumentImageBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    inner class ViewHolder(val mBinding: RowDocumentImageBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int, data: DocumentImageModel) {
            // Glide applies center crop and then rounded corners of radius AppUtils.IMAGE_CORNER.
            // The same placeholder drawable shows while loading and stays if the load fails.
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder)
                .transform( CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER) )
                .error(R.drawable.ic_place_holder)
                .priority(Priority.HIGH)

            Glide.with(context)
                .load(data.imageURI)
                .apply(requestOptions)
                .into(mBinding.imgDocument)

            // The lambda keeps the position passed at bind time, and it is sent to the listener
            // together with the item.
            mBinding.imgDocumentCancel.setOnClickListener {
                listener.onItemClick(position,data)
            }

        }

    }

}
