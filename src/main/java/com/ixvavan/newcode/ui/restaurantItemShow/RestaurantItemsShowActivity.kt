/*
 * Displays a read-only detail screen for one ordered restaurant item received through the
 * launching intent. onCreate reads the "item" parcelable and the optional "itemName" string, then
 * creates the presenter, fills the header, customisation list and image, and wires the back
 * button. This order matters because initHeader reads itemDetail and itemName. Callers must supply
 * "item": without it, itemDetail stays uninitialised and initHeader throws
 * UninitializedPropertyAccessException.
 */
package com.ixvavan.newcode.ui.restaurantItemShow

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel
import com.ixvavan.newcode.databinding.ActivityRestaurantItemDetailBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.setSafeOnClickListener

class RestaurantItemsShowActivity : BaseActivity(),
    RestaurantItemsShowContract.RestaurantItemsDetailView {
    private lateinit var mBinding: ActivityRestaurantItemDetailBinding
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: RestaurantItemsShowContract.RestaurantItemsDetailPresenter
    private lateinit var itemDetail: OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail
    private lateinit var adapterParent: ParentShowAdapter
    /**
     * Defaults to "", so the header title is blank when no "itemName" extra is sent.
     */
    private var itemName: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_restaurant_item_detail)

        if (intent != null) {
            if (intent.hasExtra("item")) {
                // The !! throws when the "item" extra exists but is null or cannot be read as a
                // RestaurantItemDetail.
                itemDetail = intent.getParcelableExtra<OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail>(
                    "item")!!
                // "itemName" is only read inside the "item" branch. Without "item", it is ignored
                // even when present.
                if (intent.hasExtra("itemName")) {
                    itemName = intent.getStringExtra("itemName")!!
                }
            }
        }
        // The presenter is built before initHeader, and initHeader runs only after the extras
        // above have set itemDetail and itemName.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }


    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = RestaurantItemsShowPresenter(this, dependenciesProvider)
    }

    private fun initHeader() {
        mBinding.headerCommonSelectAddress.textViewTitle.text = itemName
        mBinding.tvItemDetailName.text = itemDetail.restaurant_menu_item_name
        // A missing or empty price falls back to "0" through checkStringValue before formatting,
        // so the price line still shows an amount.
        mBinding.tvItemDetailPrice.text =
            AppUtils.getAmountWithCurrency(itemDetail.price.checkStringValue("0"))

        adapterParent =
            ParentShowAdapter(this, itemDetail.custmisation, object : ParentShowAdapter.AllItemCalculate {
                override fun onCalculationOfItems() {
                }
            }, itemDetail)

        mBinding.recyclerViewItemDetailsCustomise.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerViewItemDetailsCustomise.adapter = adapterParent
        // Turning off nested scrolling stops this list from consuming scroll gestures itself, so
        // scrolling passes to the surrounding layout.
        mBinding.recyclerViewItemDetailsCustomise.isNestedScrollingEnabled = false

        // transform() replaces the earlier centerCrop(), so the picture is centre-cropped and then
        // given corners of radius 10 px. The placeholder shows both while loading and when loading
        // fails.
        val requestOptionProfile =
            RequestOptions().centerCrop().placeholder(R.drawable.ic_place_holder)
                .transform(CenterCrop(), RoundedCorners(10)).error(R.drawable.ic_place_holder)
                .priority(Priority.HIGH)
        Glide.with(this).load(itemDetail.image).apply(requestOptionProfile)
            .into(mBinding.imageItemDetailDP)

    }

    private fun setClickEvent() {
        // The header's back icon does the same thing as the system back action.
        mBinding.headerCommonSelectAddress.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
    }

}
