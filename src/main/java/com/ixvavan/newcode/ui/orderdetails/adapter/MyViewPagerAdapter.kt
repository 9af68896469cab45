/*
 * Shows a swipeable gallery of zoomable images, one page per URL string in the list. Each page
 * inflates the gallery item layout, runs the URL through AppUtils.validateImageURL, and loads the
 * result with Glide, or sets the placeholder drawable when the result fails checkStringValue. The
 * inflated page view is also the key object returned to the pager, so isViewFromObject and
 * destroyItem both work on that same view.
 */
package com.ixvavan.newcode.ui.orderdetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.utility.checkStringValue
import com.otaliastudios.zoom.ZoomImageView

class MyViewPagerAdapter(private var mContext: Context, private var mDataList: ArrayList<String>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_image_gallery, container, false)
        val photoView = view.findViewById<ZoomImageView>(R.id.photoView)
        // The pager only asks for positions from 0 up to getCount() - 1, so indexing the list
        // directly stays in range as long as the list is not changed without notifying the
        // adapter.
        val imgUrl = mDataList[position].checkStringValue("")
        val validImageUrl = AppUtils.validateImageURL(urlMain = imgUrl)
        if (validImageUrl.checkStringValue()) {
            Glide.with(mContext).load(validImageUrl)
                .into(photoView)
        } else {
            photoView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder))
        }
        // PagerAdapter does not attach the page itself, so without this the page would never
        // appear.
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return mDataList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
