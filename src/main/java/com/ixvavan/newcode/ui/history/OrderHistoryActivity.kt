/*
 * Shows the order history screen as a list. onCreate inflates the shared recycler layout, creates
 * the presenter and wires the back button, and onResume asks the presenter to load the history.
 * The presenter answers through setOrderHistory, which shows either the no-result view or a
 * recycler filled with a new OrderHistoryAdapter.
 */
package com.ixvavan.newcode.ui.history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.OrderData
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class OrderHistoryActivity : BaseActivity(), OrderHistoryContract.OrderHistoryView {

    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    lateinit var mPresenter: OrderHistoryContract.OrderHistoryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.common_recycler_view_layout
        )
        // The presenter has to be set here because onResume calls it through the lateinit field.
        initDependency()
        initUI()
        setListener()

    }

    private fun initDependency() {
        mPresenter = OrderHistoryPresenter(this, DependenciesProvider.getInstance())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, so the list is fetched again whenever
        // the screen returns to the front.
        mPresenter.getOrderHistory()
    }

    private fun initUI() {
        mBinding.layoutCommonHeader.textViewTitle.text = getString(R.string.order_history)
    }

    private fun setListener() {
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each call replaces the layout manager and the adapter, so a reload rebuilds the whole list.
     */
    override fun setOrderHistory(list: ArrayList<OrderData>) {
        if (list.isEmpty()) {
            mBinding.linearNoResultFound.visible()
            mBinding.recyclerCommon.gone()
        } else {
            mBinding.linearNoResultFound.gone()
            mBinding.recyclerCommon.visible()
            mBinding.recyclerCommon.apply {
                layoutManager = LinearLayoutManager(this@OrderHistoryActivity)
                adapter = OrderHistoryAdapter(this@OrderHistoryActivity, list)
            }
        }

    }
}
