/*
 * Shows the FAQ list in a shared recycler layout. onCreate inflates the binding, then creates a
 * FaqPresenter that requests the FAQ at once, and finally sets the header title and back button.
 * The presenter later calls setFAQ with the result, which reveals the list and attaches a
 * FAQAdapter.
 */
package com.ixvavan.newcode.ui.faq

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.faq.adapter.FAQAdapter
import com.ixvavan.newcode.ui.faq.model.FAQModel
import com.ixvavan.newcode.utility.visible

class FaqActivity : BaseActivity(), FaqContract.FaqView {
    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    lateinit var mContext: Context
    lateinit var mPresenter: FaqContract.FaqPresenter
    lateinit var mActivity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this@FaqActivity
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.common_recycler_view_layout)
        mContext = this
        // The binding must already exist here, because the request started in initDependency ends
        // in setFAQ, which uses it.
        initDependency()
        initUI()
    }

    private fun initDependency() {
        mPresenter = FaqPresenter(this, DependenciesProvider.getInstance())
        mPresenter.getFAQ()
    }

    private fun initUI() {
        mBinding.layoutCommonHeader.textViewTitle.text = getString(R.string.faq)
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Called by the presenter on a 200 response. Each call builds a new layout manager and
     * adapter, which replaces any earlier list.
     */
    override fun setFAQ(list: MutableList<FAQModel.FAQResult>) {
        mBinding.recyclerCommon.visible()
        mBinding.recyclerCommon.layoutManager = LinearLayoutManager(mContext)
        val mAdapter = FAQAdapter(mContext, list)
        mBinding.recyclerCommon.adapter = mAdapter
    }
}
