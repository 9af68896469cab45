/*
 * Shows the details of one order whose id and display mode come from the launching intent.
 * onCreate binds the layout, reads the extras, creates the presenter and wires the clicks. Each
 * onResume asks the presenter for the order, and it answers through setOrderDetails, which fills
 * the store header, the item list and either the full bill or just the collect button. Tapping
 * that button hands the last loaded order back to the presenter, whose orderStatusUpdated callback
 * returns RESULT_OK and closes the screen.
 */
package com.ixvavan.newcode.ui.orderdetails

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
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
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel.OrderDetailsResult
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.databinding.ActivityOrderDetailsBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.restaurantItemShow.RestaurantItemsShowActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.generateRoundCornerPlaceholder
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.visible
import com.ixvavan.newcode.utility.visibleIf
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class OrderDetailsActivity : BaseActivity(), OrderDetailsContract.OrderDetailsView {

    /**
     * Assigned first in onCreate, because every later setup step writes into views reached through
     * it.
     */
    private lateinit var mBinding: ActivityOrderDetailsBinding
    /**
     * Falls back to an empty string when the extra is missing; it feeds both the header title and
     * every load request.
     */
    private var orderId: String = ""
    /**
     * Chooses between the collect mode and the full bill mode in setOrderDetails.
     */
    private var isItemCollect: Boolean = false
    /**
     * Stays null until the first setOrderDetails call, so a collect tap before the data arrives
     * passes null to changeOrderStatus, and the tax tip falls back to its default amount.
     */
    private var mOrderObj: OrderDetailsResult? = null

    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var mPresenter: OrderDetailsContract.OrderDetailsPresenter
    /**
     * getIntentData must run before initHeader, because the title is formatted from orderId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        getIntentData()
        initDependency()
        initHeader()
        setListener()
    }

    private fun getIntentData() {
        orderId = intent.getStringExtra("orderId") ?: ""
        isItemCollect = intent.getBooleanExtra("isItemCollect", false)
    }

    private fun initDependency() {
        dependenciesProvider = DependenciesProvider.getInstance()
        mPresenter = OrderDetailsPresenter(this, dependenciesProvider)
        // The tax row label uses the first terminology entry's tax_name, or the default tax string
        // through checkStringValue; without settingModel the layout's own label stays.
        if (dependenciesProvider.settingModel != null) {
            mBinding.txtOrderTaxTitle.text =
                checkStringValue(
                    dependenciesProvider.settingModel!!.terminology?.get(0)?.tax_name,
                    resources.getString(R.string.tax)
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the screen, for example after returning from an item
        // screen, and each reply rebuilds the whole view.
        mPresenter.getOrderDetails(orderId)
    }

    private fun initHeader() {
        mBinding.layoutOrderDetailsHeader.textViewTitle.text =
            resources.getString(R.string.order_no, orderId)
    }

    private fun setListener() {
        mBinding.layoutOrderDetailsHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.tvItemCollected.setOnClickListener {
            mPresenter.changeOrderStatus(mOrderObj)
        }
        mBinding.imageTaxDetails.setSafeOnClickListener {
            openBallonTipFunction()
        }
    }

    /**
     * Keeps the order for the collect button and the tax tip, then fills the views from it.
     */
    override fun setOrderDetails(orderData: OrderDetailsResult) {
        mOrderObj = orderData
        visible(mBinding.linearOrderDetails)

        // The same generated rounded placeholder is shown while loading and on failure, and the
        // image is center-cropped with 10 px corners.
        Glide.with(this).load(orderData.restaurant_image).apply(
            RequestOptions().centerCrop()
                .placeholder(generateRoundCornerPlaceholder(this))
                .transform(CenterCrop(), RoundedCorners(10))
                .error(generateRoundCornerPlaceholder(this))
                .priority(Priority.HIGH)
        ).into(mBinding.imgStore)
        mBinding.txtStoreName.text = checkStringValue(orderData.restaurant_name, "")
        // Null names are dropped before joining, so ["Thai", null, "Indian"] shows "Thai, Indian".
        mBinding.txtStoreCuisines.text = orderData.cuisine_name.filterNotNull().joinToString(", ")

        // A new layout manager and adapter replace the old ones on every reload.
        mBinding.recyclerOrderItems.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerOrderItems.adapter = OrderItemAdapter(
            this, orderData.restaurant_item_details,
            object : OnItemClick<RestaurantItemDetail> {
                override fun onItemClick(position: Int, model: RestaurantItemDetail) {
                    val intent = Intent(this@OrderDetailsActivity, RestaurantItemsShowActivity::class.java)
                    intent.putExtra("itemId", model.item_id)
                    intent.putExtra("item", model)
                    intent.putExtra("itemName", model.restaurant_menu_item_name)
                    // The overload taking an options Bundle exists from API 16. With a negative
                    // request code, Android starts the item screen without delivering a result
                    // back here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        startActivityForResult(intent, -1, null)
                    } else {
                        startActivityForResult(intent, -1)
                    }
                }
            })

        // Collect mode hides the bill and order data and shows only the collected button, so none
        // of the amount fields below are filled.
        if (isItemCollect) {
            gone(mBinding.linearBillDetails)
            gone(mBinding.linearOrderData)
            visible(mBinding.tvItemCollected)

        } else {
            visible(mBinding.linearBillDetails)
            visible(mBinding.linearOrderData)
            gone(mBinding.tvItemCollected)

            mBinding.txtSubTotal.text = AppUtils.getAmountWithCurrency(orderData.sub_total)
            mBinding.txtServiceFee.text = AppUtils.getAmountWithCurrency(orderData.service_fee)
            mBinding.txtDeliveryCharge.text = AppUtils.getAmountWithCurrency(orderData.delivery_fee)
            // The discount row is hidden only when the price converts to exactly 0; its text is
            // still set below either way.
            if (orderData.discount_price.toFloat() == 0f) {
                gone(mBinding.linearDiscount)
            } else {
                visible(mBinding.linearDiscount)
            }

            // A missing packaging charge falls back to "0", which hides the row and formats the
            // amount from "0".
            visibleIf(
                mBinding.layoutPackagingCharges,
                checkStringValue(orderData.packaging_charge, "0").toDouble() > 0.0
            )
            mBinding.txtPackagingCharges.text = AppUtils.getAmountWithCurrency(
                checkStringValue(orderData.packaging_charge, "0")
            )

            // A wallet amount such as "12.5" shows the row with a "- " prefix before the formatted
            // amount; zero or missing hides it.
            if (checkStringValue(orderData.wallet_amount, "0").toFloat() > 0f) {
                visible(mBinding.llOrderWallet)
                mBinding.txtOrderWallet.text = "- " + AppUtils.getAmountWithCurrency(
                    checkStringValue(orderData.wallet_amount, "0")
                )
            } else {
                gone(mBinding.llOrderWallet)
            }

            mBinding.txtDiscountAmount.text =
                "- " + AppUtils.getAmountWithCurrency(orderData.discount_price)

            // Total paid shows remaining_amount, with an empty string as the fallback.
            mBinding.txtTotalPaid.text = AppUtils.getAmountWithCurrency(
                checkStringValue(
                    orderData.remaining_amount,
                    ""
                )
            )
            mBinding.txtOrderId.text = "#" + orderData.order_id
            mBinding.txtPlacedDate.text = TimeUtils.getOrderPlace(orderData.order_date)
            // The scheduled-date suffix is empty when checkStringValue rejects the date or it is
            // the all-zero datetime; otherwise it is ", " plus the formatted date, so a delivery
            // reads as the delivery label followed by that date.
            val pickupOrDeliveryAdded = if (!checkStringValue(orderData.future_delivery_date) ||
                orderData.future_delivery_date.equals("0000-00-00 00:00:00", true)
            ) {
                ""
            } else {
                ", ${TimeUtils.getOrderPlace(orderData.future_delivery_date)}"
            }

            mBinding.txtDeliveryType.text =
                if (orderData.delivery_pickup_types.equals("Delivery", ignoreCase = true)) {
                    resources.getString(R.string.delivery) + pickupOrDeliveryAdded
                } else {
                    resources.getString(R.string.pickup) + pickupOrDeliveryAdded
                }

            mBinding.txtPaymentMode.text =
                if (orderData.payment_method.equals("Online", ignoreCase = true)) {
                    resources.getString(R.string.online)
                } else if (orderData.payment_method.equals("Wallet", ignoreCase = true)) {
                    resources.getString(R.string.wallet)
                } else {
                    resources.getString(R.string.cash_on_delivery)
                }

            mBinding.txtDeliveryAddress.text = checkStringValue(orderData.delivery_address, "")
        }

        // Runs in both modes, so the tax info icon that opens the balloon tip appears whenever
        // item_tax is above zero.
        if (checkStringValue(mOrderObj?.item_tax,"0").toDouble() > 0.0){
            visible(mBinding.imageTaxDetails)
        }else{
            gone(mBinding.imageTaxDetails)
        }

    }

    /**
     * Called by the presenter after the status change; RESULT_OK tells the launching screen that
     * the order changed.
     */
    override fun orderStatusUpdated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Without settingModel the tip names the tax with the default label. The tip closes itself
     * after 5 seconds.
     */
    private fun openBallonTipFunction() {
        // The text combines the tax label, with the same fallback as the tax row, and item_tax
        // formatted as money, defaulting to "0.0", and the tip is aligned to the right of the tax
        // icon.
        Balloon.Builder(this)
            .setArrowSize(0)
            .setArrowOrientation(ArrowOrientation.START)
            .setText(
                resources.getString(
                    R.string.item_total_with_tax,
                    checkStringValue(
                        dependenciesProvider.settingModel?.terminology?.get(0)?.tax_name,
                        resources.getString(R.string.tax)
                    ),
                    AppUtils.getAmountWithCurrency(checkStringValue(mOrderObj?.item_tax, "0.0"))
                )
            )
            .setTextSize(10f)
            .setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.primaryText
                )
            )
            .setCornerRadius(10f)
            .setAlpha(0.9f)
            .setPadding(8)
            .setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.seperatorLine
                )
            )
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setAutoDismissDuration(5000L)
            .setMarginRight(80)
            .setMarginLeft(5)
            .setPaddingLeft(12)
            .setPaddingRight(12)
            .setTextGravity(Gravity.START)
            .setElevation(0)
            .build().showAlignRight(
                mBinding.imageTaxDetails
            )
    }
}
