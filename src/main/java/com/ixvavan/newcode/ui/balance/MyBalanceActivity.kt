/*
 * Shows the driver's cash balance and a list of balance entries. onCreate binds the layout, builds
 * the presenter, then sets the header and back action. onResume asks the presenter to load the
 * wallet, so the data refreshes each time the screen returns to the foreground. The presenter
 * answers through setBalanceData, which writes the total and picks the list or the empty view by
 * response code.
 */
package com.ixvavan.newcode.ui.balance

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityMyBalanceBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.balance.model.BalanceMainModel
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class MyBalanceActivity : BaseActivity(), MyBalanceContract.MyBalanceView {

    /**
     * Assigned in initDependency during onCreate, before onResume reads it; reading it earlier
     * would throw.
     */
    lateinit var mPresenter: MyBalanceContract.MyBalancePresenter
    lateinit var mBinding: ActivityMyBalanceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set first because initUI and setListener read its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_balance)

        initDependency()
        initUI()
        setListener()
    }

    private fun initDependency() {
        mPresenter = MyBalancePresenter(this, DependenciesProvider.getInstance())

    }

    override fun onResume() {
        super.onResume()
        mPresenter.getBalance()
    }

    private fun initUI() {
        mBinding.layoutMyBalanceHeader.textViewTitle.text = getString(R.string.my_cash_balance)
        // Shows zero until the wallet response arrives.
        mBinding.tvMyCashBal.text = AppUtils.getAmountWithCurrency("0")
    }

    private fun setListener() {
        mBinding.layoutMyBalanceHeader.imageViewBack.setOnClickListener { onBackPressed() }
    }

    override fun setBalanceData(data: BalanceMainModel) {
        // The total is written before the code check, so every response updates it;
        // checkStringValue gets "0" as its fallback.
        mBinding.tvMyCashBal.text = AppUtils.getAmountWithCurrency(checkStringValue(data.total_balance, "0"))
        if (data.code == 200) {
            if (data.result.isNullOrEmpty()) {
                mBinding.linearNoResultFound.visible()
                mBinding.recyclerMyCashBal.gone()
            } else {
                mBinding.linearNoResultFound.gone()
                mBinding.recyclerMyCashBal.visible()
                // Each load creates a new layout manager and adapter, replacing the previous list.
                mBinding.recyclerMyCashBal.layoutManager = LinearLayoutManager(this)
                val mAdapter = MyBalanceAdapter(this, data.result)
                mBinding.recyclerMyCashBal.adapter = mAdapter
            }
        } else if (data.code == 401) {
            // A 401 opens the session dialog and leaves the list views as they were.
            showSessionExpiredDialog()
        } else {
            // Any other code is treated as no data.
            mBinding.linearNoResultFound.visible()
            mBinding.recyclerMyCashBal.gone()
        }
    }
}
