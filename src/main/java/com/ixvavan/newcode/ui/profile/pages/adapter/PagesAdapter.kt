/*
 * Lists static pages by name and opens the tapped one in WebViewActivity. Each row binds the page
 * name into a FAQ-style row layout. The row's click handler builds an intent carrying the page url
 * and name, which the web view uses to load the page and set its title.
 */
package com.ixvavan.newcode.ui.profile.pages.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvavan.newcode.databinding.RowFaqBinding
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.ui.webView.WebViewActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setSafeOnClickListener

/**
 * mContext is the context that each row click uses to start WebViewActivity, and the order of list
 * is the order of the rows.
 */
class PagesAdapter(var mContext: Context, var list: List<SettingModel.Settings.StaticPages>) : RecyclerView.Adapter<PagesAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val mBinding: RowFaqBinding = RowFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class ItemViewHolder(var mBinding: RowFaqBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(data: SettingModel.Settings.StaticPages, position: Int) {
            mBinding.txtFaqTitle.text = checkStringValue(data.page_name,"")
            // Each bind installs a listener that captures that row's item and sends its url under
            // PAGE_SLUG and its name under PAGE_TITLE.
            mBinding.root.setSafeOnClickListener{
                val intent = Intent(mContext, WebViewActivity::class.java).apply {
                    putExtra(WebViewActivity.PAGE_SLUG,checkStringValue(data.url,""))
                    putExtra(WebViewActivity.PAGE_TITLE,checkStringValue(data.page_name,""))
                }
                // Options bundle overload is only available from API 16
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Passing a null options bundle launches the activity with no extra animation
                    // or transition options.
                    mContext.startActivity(intent, null)
                } else {
                    mContext.startActivity(intent)
                }
            }
        }

    }

}
