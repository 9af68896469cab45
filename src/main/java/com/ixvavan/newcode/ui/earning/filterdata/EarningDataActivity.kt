/*
 * Screen that lists per-order earnings for one filter chosen on the previous screen. onCreate
 * reads the EarningFilterData parcel, creates the presenter, sets the title and wires the back
 * button. onResume asks the presenter for data by filter type, so the list reloads every time the
 * screen returns to the front. The presenter answers through setEarningData, which switches
 * between the list and the empty-state layout.
 */
package com.ixvavan.newcode.ui.earning.filterdata

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.earning.filterdata.model.EarningDetailsMainModel
import com.ixvavan.newcode.ui.earning.model.EarningFilterData
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class EarningDataActivity : BaseActivity(), EarningDataContract.EarningDataView {
    lateinit var mBinding: CommonRecyclerViewLayoutBinding
    /**
     * Null when the intent lacks the extra; the filter type then falls back to "".
     */
    private var filterValue: EarningFilterData? = null
    lateinit var mPresenter: EarningDataContract.EarningDataPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view_layout)
        // Must run before initUI, which reads filterValue to build the title.
        getIntentData()
        initDependency()
        initUI()
        setListener()
    }

    private fun getIntentData() {
        // The key "earningFilterData" must match the one the launching screen uses.
        filterValue = intent.getParcelableExtra("earningFilterData")
    }

    private fun initDependency() {
        mPresenter = EarningDataPresenter(this, DependenciesProvider.getInstance())
    }

    private fun initUI() {
        // An Int name is treated as a string resource id, as set for weekly and today rows; any
        // other name goes through toString, with the earning history title passed to
        // checkStringValue as the fallback.
        mBinding.layoutCommonHeader.textViewTitle.text = if (filterValue?.earningFilterName is Int) resources.getString(
            filterValue?.earningFilterName as Int
        ) else filterValue?.earningFilterName.toString().checkStringValue(
            resources.getString(R.string.earning_history)
        )
    }

    private fun setListener() {
        mBinding.layoutCommonHeader.imageViewBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning from order details fetches the data again.
        mPresenter.getEarning((filterValue?.earningFilterType).checkStringValue(""))
    }

    override fun setEarningData(result: List<EarningDetailsMainModel.EarningDetailsResult>) {
        if (result.isEmpty()) {
            mBinding.recyclerCommon.gone()
            mBinding.linearNoResultFound.visible()
        } else {
            mBinding.linearNoResultFound.gone()
            mBinding.recyclerCommon.visible()
            // A new layout manager and adapter are attached on each call, so the latest result
            // list replaces the old one.
            mBinding.recyclerCommon.layoutManager = LinearLayoutManager(this)
            mBinding.recyclerCommon.adapter = EarningDataAdapter(this, result)
            mBinding.recyclerCommon.isNestedScrollingEnabled = false
        }
    }
}
