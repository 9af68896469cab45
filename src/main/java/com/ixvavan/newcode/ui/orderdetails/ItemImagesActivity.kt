/*
 * Full-screen pager with a back button in its header, fed from the intent extra; it has no
 * presenter.
 */
package com.ixvavan.newcode.ui.orderdetails

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.ActivityItemImagesBinding
import com.ixvavan.newcode.ui.orderdetails.adapter.MyViewPagerAdapter

/**
 * Pages through the image URLs of the "data" extra (AppUtils.openItemImagesForChat).
 */
class ItemImagesActivity : BaseActivity() {
    private lateinit var mBinding: ActivityItemImagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_item_images)
        // A missing extra gives an empty list, so the adapter gets no pages instead of a null.
        val data = intent.getStringArrayListExtra("data") ?: arrayListOf()
        mBinding.viewPagerItemImages.adapter = MyViewPagerAdapter(this, data)
        mBinding.layoutItemImagesHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }
}
