/*
 * Shows the static pages that the settings mark for the driver app as a tappable list under an
 * About Us header. onCreate binds the layout, then creates the dependency provider and presenter,
 * then sets up the header, and only then fills the list.
 */
package com.ixvavan.newcode.ui.profile.pages

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.databinding.CommonRecyclerviewHeaderBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.profile.pages.adapter.PagesAdapter
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.visible

class PagesActivity : BaseActivity(),PagesContract.PagesView{
    lateinit var mBinding: CommonRecyclerviewHeaderBinding
    lateinit var dependenciesProvider:DependenciesProvider
    lateinit var mPresenter:PagesContract.PagesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recyclerview_header)
        changeStatusBarColor()
        // This must run before setPageList, which reads dependenciesProvider; the lateinit field
        // would throw if it were read first.
        initDependency()
        initUI()
        setPageList()
    }

    private fun initDependency() {
        dependenciesProvider = DependenciesProvider.getInstance()
        mPresenter= PagesPresenter(this,dependenciesProvider)
    }

    private fun initUI() {
        mBinding.headerCommonHistory.textViewTitle.text = resources.getString(R.string.about_us)
        mBinding.headerCommonHistory.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        // Pull-to-refresh is turned off because the list is built once from settings that are
        // already held.
        mBinding.swipeToRefreshCommon.isEnabled=false

    }
    /**
     * A page is kept only when its display_in.driver equals "1". If settingModel or static_pages
     * is null, the adapter is set to null and the list stays empty.
     */
    fun setPageList(){
        visible(mBinding.recyclerViewCommon)
        mBinding.recyclerViewCommon.layoutManager = LinearLayoutManager(this)
        // Only the static pages flagged for display in the driver app
        mBinding.recyclerViewCommon.adapter = dependenciesProvider.settingModel?.static_pages?.filter { checkStringValue(it.display_in?.driver, "") == "1" }?.let { PagesAdapter(this, it) }

    }
}
