/*
 * Shows the total earnings and a list of earning types. onCreate creates the presenter and sets
 * the header title and back button. Each onResume asks the presenter for data, which comes back
 * through setEarningData to fill the total and attach a new EarningTypeAdapter.
 */
package com.ixvavan.newcode.ui.earning

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityMyEarningBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.earning.model.EarningFilterData
import com.ixvavan.newcode.utility.checkStringValue

class MyEarningActivity : BaseActivity(), MyEarningContract.MyEarningView {
    lateinit var mBinding: ActivityMyEarningBinding
    lateinit var mPresenter: MyEarningContract.MyEarningPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_earning)
        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mPresenter = MyEarningPresenter(this, DependenciesProvider.getInstance())
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreate, so mPresenter is set by this point. The data is fetched
        // again every time the screen returns to the foreground.
        mPresenter.getEarningTypeData()
    }

    private fun initUI() {
        mBinding.layoutMyEarningHeader.textViewTitle.text = getString(R.string.my_earning)
    }

    private fun setListener() {
        mBinding.layoutMyEarningHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setEarningData(list: List<EarningFilterData>, totalEarning: String) {
        mBinding.tvMyEarning.text =
            AppUtils.getAmountWithCurrency(checkStringValue(totalEarning, "0"))
        // A new layout manager and adapter are set on every call, replacing the earlier rows
        // instead of updating them.
        mBinding.recyclerMyEarning.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerMyEarning.adapter = EarningTypeAdapter(this, list)
    }
}
