/*
 * Shows a driver the state of one order: pickup and drop-off names and addresses, status
 * checkmarks, an action button, and a map where both points are joined by a dashed curve. The
 * order arrives as a parcelable extra. The presenter refetches it on every resume, on a
 * "notificationRefresh" local broadcast while the screen is started, and after the order details
 * screen returns OK. Results come back through the OrderStatusView callbacks, which store the new
 * order and redraw the status widgets. The action button either opens order details or asks the
 * presenter to advance the status, and the multiple-order setting decides whether the driver may
 * leave by back.
 */
package com.ixvavan.newcode.ui.orderstatus

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.customs.MySupportMapFragment
import com.ixvavan.newcode.databinding.ActivityOrderStatusBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.ui.orderstatus.bottomsheet.CashCollectBottomSheetDialog
import com.ixvavan.newcode.utility.LocationManager
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.getOrderStatusButtonText
import com.ixvavan.newcode.utility.getOrderStatusMsg
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible
import com.makesense.labs.curvefit.CurveOptions
import com.makesense.labs.curvefit.impl.CurveManager

/**
 * Serves as the view of the order status contract and as the map-ready callback; mOrderObj is the
 * one piece of order state that every drawing and click method reads.
 */
class OrderStatusActivity : BaseActivity(), OrderStatusContract.OrderStatusView, OnMapReadyCallback {

    /**
     * Created in addMarkersInMap once the map is ready and an order exists, and released in
     * onDestroy; stays null until then.
     */
    private var curveManager: CurveManager? = null
    private lateinit var mBinding: ActivityOrderStatusBinding
    private lateinit var mPresenter: OrderStatusContract.OrderStatusPresenter
    private lateinit var mProvider: DependenciesProvider
    /**
     * Holds the latest fix passed to the LocationManager listener registered in initDependency.
     */
    var mDriverLocation: Location? = null

    /**
     * Assigned only in onMapReady, so addMarkersInMap can run only after the map callback.
     */
    private lateinit var mMap: GoogleMap

    /**
     * Starts as the intent's "orderData" extra, which may be absent, and is replaced by each
     * updateOrderData call; all reads go through safe calls, so a null order still renders and
     * only the markers are skipped.
     */
    internal var mOrderObj: OrderRequestMainModel.OrderRequestResult? = null

    /**
     * Pattern lengths in pixels: each 20 px dash is followed by a 10 px gap on the route curve.
     */
    val PATTERN_DASH_LENGTH_PX = 20f
    val PATTERN_GAP_LENGTH_PX = 10f
    val DASH: PatternItem = Dash(PATTERN_DASH_LENGTH_PX)
    val GAP: PatternItem = Gap(PATTERN_GAP_LENGTH_PX)

    // Create a stroke pattern of a gap followed by a dash.
    val PATTERN_POLYGON_ALPHA: List<PatternItem> = listOf(GAP, DASH)

    /**
     * Request code that onActivityResult matches to recognise the order details screen's result.
     */
    private val ORDER_DETAIL_ACTIVITY = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_status)
        // Order matters: initUI reads mOrderObj and mProvider, so the intent must be read and the
        // dependencies built before it, and listeners that read the binding come last.
        getIntentData()
        initDependency()
        initUI()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the status drawn from the intent is shown
        // only until the presenter answers.
        mPresenter.getOrderRequest(mOrderObj, "")
    }

    private fun getIntentData() {
        mOrderObj = intent.getParcelableExtra("orderData")
    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = OrderStatusPresenter(this, mProvider)
        var mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapOrderStatus) as MySupportMapFragment
        // The map loads asynchronously; onMapReady fires later and draws the markers.
        mapFragment.getMapAsync(this)
        // The location callback only stores the fix in mDriverLocation; nothing else happens on an
        // update.
        LocationManager.initLocationManager(this,
            object : LocationManager.LocationUpdateListener {
                override fun onLocationUpdate(location: Location) {
                    mDriverLocation = location
                }
            })
        mapFragment.setListener(object : MySupportMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops the enclosing nested scroll view from claiming the gesture, so dragging
                // inside the map pans it instead of scrolling the page.
                mBinding.nestedDriverLocation.requestDisallowInterceptTouchEvent(true)
            }
        })
    }

    private fun initUI() {
        mBinding.layoutOrderStatusHeader.textViewTitle.text = resources.getString(R.string.order_no,
            mOrderObj?.orderid.checkStringValue(""))

        val settingModel = mProvider.getSettingModel()
        // The back arrow shows only when the setting equals "Yes", ignoring case; onBackPressed
        // applies the same test, so without it the driver cannot leave by back.
        if (settingModel?.is_driver_accept_multipleorder.checkStringValue("")
                .equals("Yes", true)
        ) {
            mBinding.layoutOrderStatusHeader.imageViewBack.visible()
        } else {
            mBinding.layoutOrderStatusHeader.imageViewBack.gone()
        }

        mBinding.tvOrderPickupName.text =
            mOrderObj?.restaurantname.checkStringValue("Pick Up")

        mBinding.tvOrderPickupAddress.text =
            mOrderObj?.address.checkStringValue("N/A")

        mBinding.tvOrderDropName.text =
            mOrderObj?.deliveryname.checkStringValue("Drop Off")

        mBinding.tvOrderDropAddress.text =
            mOrderObj?.delivery_addresses.checkStringValue("N/A")
        setOrderStatusUI()
    }

    private fun setOrderStatusUI() {
        // Both the message and the button label are derived from the same status string.
        mBinding.tvOrderStatusMsg.text =
            getOrderStatusMsg(this, mOrderObj?.status.checkStringValue(""))
        mBinding.btnOrderStatusButton.text =
            getOrderStatusButtonText(this, mOrderObj?.status.checkStringValue(""))
        // Only Arrived forces white button text; other statuses keep the color from the layout.
        if (mOrderObj?.status?.checkStringValue("").equals("Arrived", true)) {
            mBinding.btnOrderStatusButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.force_white
                )
            )
        }

        // The contact-less label shows only when the flag is exactly "1".
        if (mOrderObj?.contact_less_delivery?.checkStringValue("").equals("1", true)) {
            mBinding.tvOrderContactLess?.visible()
        } else {
            mBinding.tvOrderContactLess?.gone()
        }

        // Status maps to the two checkmarks and the button background, compared ignoring case:
        // Accepted, an unknown status or a failed check gives two empty marks; OnTheway or Item
        // Collected ticks pickup only; Arrived or Delivered ticks both and switches to the
        // back_btn_after_home background.
        if (mOrderObj?.status.checkStringValue()) {
            if (mOrderObj?.status?.checkStringValue("").equals("Accepted", true)) {
                mBinding.imgPickupStatus.setImageDrawable(
                    ContextCompat
                        .getDrawable(this, R.drawable.ic_status_uncheck)
                )
                mBinding.imgDropStatus.setImageDrawable(
                    ContextCompat
                        .getDrawable(this, R.drawable.ic_status_uncheck)
                )
                mBinding.btnOrderStatusButton.background =
                    ContextCompat
                        .getDrawable(this, R.drawable.btn_primary)
            } else if (mOrderObj?.status?.checkStringValue("")
                    ?.equals("OnTheway", true) == true ||
                mOrderObj?.status?.checkStringValue("")
                    ?.equals("Item Collected", true) == true
            ) {
                mBinding.imgPickupStatus.setImageDrawable(ContextCompat
                    .getDrawable(
                        this,
                        R.drawable.ic_status_checked
                    ))
                mBinding.imgDropStatus.setImageDrawable(ContextCompat
                    .getDrawable(
                        this,
                        R.drawable.ic_status_uncheck
                    ))
                mBinding.btnOrderStatusButton.background =
                    ContextCompat
                        .getDrawable(this, R.drawable.btn_primary)
            } else if (mOrderObj?.status?.checkStringValue("")
                    ?.equals("Arrived", true) == true ||
                mOrderObj?.status?.checkStringValue("")
                    ?.equals("Delivered", true) == true
            ) {
                mBinding.imgPickupStatus.setImageDrawable(ContextCompat
                    .getDrawable(
                        this,
                        R.drawable.ic_status_checked
                    ))
                mBinding.imgDropStatus.setImageDrawable(ContextCompat
                    .getDrawable(
                        this,
                        R.drawable.ic_status_checked
                    ))
                mBinding.btnOrderStatusButton.background =
                    ContextCompat
                        .getDrawable(this, R.drawable.back_btn_after_home)
            } else {
                mBinding.imgPickupStatus.setImageDrawable(
                    ContextCompat
                        .getDrawable(this, R.drawable.ic_status_uncheck)
                )
                mBinding.imgDropStatus.setImageDrawable(
                    ContextCompat
                        .getDrawable(this, R.drawable.ic_status_uncheck)
                )
                mBinding.btnOrderStatusButton.background =
                    ContextCompat
                        .getDrawable(this, R.drawable.btn_primary)
            }
        } else {
            mBinding.imgPickupStatus.setImageDrawable(
                ContextCompat
                    .getDrawable(this, R.drawable.ic_status_uncheck)
            )
            mBinding.imgDropStatus.setImageDrawable(
                ContextCompat
                    .getDrawable(this, R.drawable.ic_status_uncheck)
            )
            mBinding.btnOrderStatusButton.background =
                ContextCompat
                    .getDrawable(this, R.drawable.btn_primary)
        }


    }

    private fun setListener() {
        // The arrow is hidden unless multiple orders are allowed, and onBackPressed repeats that
        // check.
        mBinding.layoutOrderStatusHeader.imageViewBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.btnOrderStatusButton.setOnClickListener {
            // For OnTheway the button opens order details with isItemCollect set and waits for its
            // result; every other status goes to the presenter to advance the order.
            if (mOrderObj?.status?.checkStringValue("")
                    ?.equals("OnTheway", true) == true
            ) {
                val orderDetailsIntent = Intent(this, OrderDetailsActivity::class.java)
                orderDetailsIntent.putExtra("orderId", mOrderObj?.orderid)
                orderDetailsIntent.putExtra("isItemCollect", true)
                // On API 16 and later the overload taking an options Bundle is called with null,
                // which behaves like the two-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    startActivityForResult(orderDetailsIntent, ORDER_DETAIL_ACTIVITY, null)
                } else {
                    startActivityForResult(orderDetailsIntent, ORDER_DETAIL_ACTIVITY)
                }
            } else {
                mPresenter.changeOrderStatus(this, mOrderObj)
            }
        }

        mBinding.imgPickupCall.setOnClickListener {
            // Dials the pickup contact; the icon is shown only when updateOrderData found a
            // number.
            AppUtils.makeCall(mOrderObj?.restaurant_number.checkStringValue(""), this)
        }

        mBinding.imgDropCall.setOnClickListener {
            AppUtils.makeCall(mOrderObj?.customer_number.checkStringValue(""), this)
        }
        // Tapping an address starts navigation to that point; the coordinates are passed on as
        // text and are never parsed here.
        mBinding.linearPickupAddress.setOnClickListener {
            startNav(mOrderObj?.latitude.checkStringValue("0.0"),
                mOrderObj?.longitude.checkStringValue("0.0"))
        }
        mBinding.linearDropAddress.setOnClickListener {
            startNav(mOrderObj?.deliverylatitude.checkStringValue("0.0"),
                mOrderObj?.deliverylongitude.checkStringValue(
                    "0.0"))
        }
    }

    /**
     * Back is ignored unless multiple orders are allowed, so a single-order driver stays on this
     * screen until the flow moves on.
     */
    override fun onBackPressed() {
        val settingModel = mProvider.getSettingModel()
        if (settingModel?.is_driver_accept_multipleorder.checkStringValue("")
                .equals("Yes", true)
        ) {
            super.onBackPressed()
        }
    }

    override fun updateOrderData(orderData: OrderRequestMainModel.OrderRequestResult,
        statusKey: String) {
        // Each call icon is shown only when its number passes checkStringValue.
        if (orderData.customer_number.checkStringValue()) {
            mBinding.imgDropCall.visible()
        } else {
            mBinding.imgDropCall.gone()
        }
        if (orderData.restaurant_number.checkStringValue()) {
            mBinding.imgPickupCall.visible()
        } else {
            mBinding.imgPickupCall.gone()
        }
        // The new order must be stored before setOrderStatusUI, since the redraw reads mOrderObj.
        mOrderObj = orderData
        setOrderStatusUI()
        // Status key "6" opens order details in the same way as tapping the button during
        // OnTheway.
        if (statusKey.equals("6", true)) {
            val orderDetailsIntent = Intent(this, OrderDetailsActivity::class.java)
            orderDetailsIntent.putExtra("orderId", orderData.orderid)
            orderDetailsIntent.putExtra("isItemCollect", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(orderDetailsIntent, ORDER_DETAIL_ACTIVITY, null)
            } else {
                startActivityForResult(orderDetailsIntent, ORDER_DETAIL_ACTIVITY)
            }
        }
    }

    override fun onOrderDelivered(orderObj: OrderRequestMainModel.OrderRequestResult,
        statusValue: String) {
        // Only statusValue "7" shows the cash collection sheet; any other value does nothing here.
        if (statusValue.equals("7", true)) {
            val cashCollectBottomSheetDialog =
                CashCollectBottomSheetDialog.newInstance(this, orderObj,
                    object :
                        CashCollectBottomSheetDialog.CashCollectListener {
                        override fun onCashCollected() {
                            val dashboardIntent =
                                Intent(this@OrderStatusActivity, DashboardActivity::class.java)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                // A negative request code means no result comes back, so this acts
                                // as a plain start; finishAffinity then closes this activity and
                                // those below it in the task, so back cannot return to the
                                // finished order.
                                startActivityForResult(dashboardIntent, -1, null)
                            } else {
                                startActivityForResult(dashboardIntent, -1)
                            }
                            finishAffinity()
                        }
                    })
            cashCollectBottomSheetDialog.show(supportFragmentManager, "ActionBottomDialog")
        }
    }

    override fun orderNotInRequest() {
        val settingModel = mProvider.getSettingModel()
        // With multiple orders allowed, onBackPressed passes its own check and leaves; otherwise
        // the dashboard replaces the whole task, as after cash collection.
        if (settingModel?.is_driver_accept_multipleorder.checkStringValue("")
                .equals("Yes", true)
        ) {
            onBackPressed()
        } else {
            val dashboardIntent = Intent(this, DashboardActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                startActivityForResult(dashboardIntent, -1, null)
            } else {
                startActivityForResult(dashboardIntent, -1)
            }
            finishAffinity()
        }

    }

    override fun onMapReady(map: GoogleMap) {
        mMap = map
        mMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, R.raw.map_style
            )
        )
        mMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, R.raw.map_style
            )
        )
        // Turning on the my-location layer needs a runtime location permission, otherwise the map
        // throws a SecurityException.
        mMap.isMyLocationEnabled = true

        // Returning false keeps the default behaviour of centering the camera on the device
        // location.
        mMap.setOnMyLocationButtonClickListener { false }
        addMarkersInMap()
    }

    private fun addMarkersInMap() {
        val builder = LatLngBounds.builder()

        if (mOrderObj != null) {
            val deliveryLatLng =
                LatLng(mOrderObj?.deliverylatitude.checkStringValue("0.0").toDouble(),
                    mOrderObj?.deliverylongitude.checkStringValue("0.0").toDouble())
            val restaurantLatLng = LatLng(mOrderObj?.latitude.checkStringValue("0.0").toDouble(),
                mOrderObj?.longitude.checkStringValue("0.0").toDouble())

            // The restaurant gets the pickup marker and the delivery point gets the drop marker.
            val bitmapPickup: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup)
            val bitmapDelivery: BitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.marker_drop)

            mMap.addMarker(MarkerOptions().position(deliveryLatLng).icon(bitmapDelivery))
            mMap.addMarker(MarkerOptions().position(restaurantLatLng).icon(bitmapPickup))

            // The curve runs from the restaurant to the delivery point at half opacity, 6 px wide,
            // dashed and not geodesic, and is drawn off the main thread by drawCurveAsync.
            curveManager = CurveManager(mMap)
            val curveOptions = CurveOptions()
            curveOptions.add(LatLng(mOrderObj?.latitude.checkStringValue("0.0").toDouble(),
                mOrderObj?.longitude.checkStringValue("0.0").toDouble()))
            curveOptions.add(LatLng(mOrderObj?.deliverylatitude.checkStringValue("0.0")
                .toDouble(),
                mOrderObj?.deliverylongitude.checkStringValue("0.0").toDouble()))
            curveOptions.color(ContextCompat.getColor(this, R.color.primaryText))
            curveOptions.setAlpha(0.5f)
            curveOptions.width(6.0f)
            curveOptions.pattern(PATTERN_POLYGON_ALPHA)
            curveOptions.geodesic(false)

            // The bounds cover exactly the two marker positions.
            builder.include(deliveryLatLng)
            builder.include(restaurantLatLng)

            val bounds = builder.build()
            curveManager?.drawCurveAsync(curveOptions)
            if (bounds != null) {
                // Fitting the bounds waits for the map to finish loading, because newLatLngBounds
                // with padding needs a laid-out map; the 200 px padding keeps both markers away
                // from the edges.
                mMap.setOnMapLoadedCallback {
                    val cu = CameraUpdateFactory.newLatLngBounds(bounds, 200)
                    mMap.moveCamera(cu)
                }
            }
            // This zoom animation starts at once, before the load callback, so the bounds move
            // that follows later decides the final view.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(20f), 2000, null)
        }
        // Without an order there is nothing to mark.

    }

    /**
     * Builds a driving-mode navigation URI from the raw strings, for example
     * "google.navigation:q=12.9,77.6&mode=d"; setPackage limits the intent to the Google Maps app.
     */
    private fun startNav(latitude: String?, longitude: String?) {
        val gmmIntentUri =
            Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }

    override fun onDestroy() {
        // Repeats the unregister already done in onStop.
        if (receiverBroadcast != null) {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiverBroadcast)
        }
        // Releases the curve manager; any exception is swallowed so super.onDestroy still runs.
        try {
            if (curveManager != null) {
                curveManager?.unregister()
                curveManager = null
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Refetches the order when the local broadcast arrives and an order is held; with no order the
     * broadcast is ignored.
     */
    private val receiverBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                if (mOrderObj != null) {
                    mPresenter.getOrderRequest(mOrderObj, "")
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Registered again in onStart, so one broadcast brings one fetch.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverBroadcast)
    }

    override fun onStart() {
        super.onStart()
        if (receiverBroadcast != null) {
            // The action "notificationRefresh" must match the action that the sender of the local
            // broadcast uses.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiverBroadcast, IntentFilter("notificationRefresh"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ORDER_DETAIL_ACTIVITY -> {
                // Only RESULT_OK from order details triggers a refetch; a cancelled details screen
                // leaves the current state as it is.
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.getOrderRequest(mOrderObj, "")
                }
            }
        }
    }
}
