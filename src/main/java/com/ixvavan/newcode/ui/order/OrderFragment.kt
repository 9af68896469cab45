/*
 * Shows the driver's incoming order requests under a profile header and passes driver actions to
 * an OrderContract presenter. onViewCreated builds the presenter and a location listener, draws
 * the header from the shared DependenciesProvider, attaches listeners, asks for GPS to be turned
 * on, and then requests orders and driver details. The presenter replies through setOrderRequest,
 * driverAvailabilityStatus, onOrderStatusUpdate and onOffStatus, and those callbacks redraw the
 * list, the header colours and the empty-state panel. Orders also reload on pull-to-refresh, on a
 * local "notificationRefresh" broadcast while the fragment is started, and on returning from the
 * order status screen with REQUEST_ORDER_STATUS.
 */
package com.ixvavan.newcode.ui.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.NotificationManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseFragment
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.FragmentOrderBinding
import com.ixvavan.newcode.manager.GpsManager
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.order.OrderRequestAdapter.OrderStatusUpdateListener
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel.OrderRequestResult
import com.ixvavan.newcode.ui.orderstatus.OrderStatusActivity
import com.ixvavan.newcode.utility.LocationManager
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.visible

class OrderFragment : BaseFragment(), OrderContract.OrderView {
    private lateinit var mProvider: DependenciesProvider
    private lateinit var mPresenter: OrderContract.OrderPresenter
    private lateinit var mBinding: FragmentOrderBinding
    /**
     * Stays null until the first location update arrives, so showCity shows the placeholder string
     * until then.
     */
    private var mCurrentLocation: Location? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is DashboardActivity) {
            (activity as DashboardActivity?)?.selectBottomNavigation(0)
        }
        // The order of these calls matters: initDependency must run first because initUI reads the
        // lateinit mProvider. initUI runs before setListener, so the first programmatic isChecked
        // change fires no listener.
        initDependency()
        initUI()
        setListener()
        //Turn on device GPS if it off
        gpsManager = GpsManager(requireActivity())
        gpsManager.initGPDTurnOn()
        mPresenter.getOrderRequest()
        mPresenter.getDriverDetails()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reloads provider data and redraws the header. The switch listener is attached by now, so
     * setting isChecked in initUI runs it, but it only recolours because isPressed is false.
     */
    override fun setData() {
        mProvider.refresh()
        initUI()
    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = OrderPresenter(this, mProvider)
        // Each location update stores the fix and rewrites the city label.
        LocationManager.initLocationManager(
            requireContext(),
            object : LocationManager.LocationUpdateListener {
                override fun onLocationUpdate(location: Location) {
                    mCurrentLocation = location
                    showCity()
                }
            })
    }

    private fun initUI() {
        // When driverDetails is null, the header keeps its layout defaults and the city label is
        // not set here.
        if (mProvider.driverDetails != null) {
            val options: RequestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder)
                .transform(CenterCrop())
                .error(R.drawable.ic_place_holder)
                .priority(Priority.HIGH)
            Glide.with(requireActivity()).load(
                mProvider.driverDetails?.profileimage.orEmpty()
            ).apply(options).into(mBinding.imageDriverDP)
            mBinding.txtDriverName.text =
                "${checkStringValue(mProvider.driverDetails?.firstname, "")} ${
                    checkStringValue(
                        mProvider.driverDetails?.lastname, ""
                    )
                }"
            // An availability status of "1", in any case, counts as online. Any other value,
            // including an empty string from checkStringValue, counts as offline.
            mBinding.switchDriver.isChecked =
                checkStringValue(mProvider.driverDetails?.availbility_status, "").equals(
                    "1",
                    true
                )
            changeHomeNavigationBackground(
                checkStringValue(
                    mProvider.driverDetails?.availbility_status,
                    ""
                ).equals("1", true)
            )
            showCity()
        }
    }

    //Change dashboard bg color as per driver online status
    fun changeHomeNavigationBackground(isOnline: Boolean) {
        if (isOnline) {
            // Recolours the window status bar and the driver info strip together, so both always
            // show the same online or offline colour.
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            mBinding.linearDriverInfo.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            )
        } else {
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.primaryText)
            mBinding.linearDriverInfo.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.primaryText
                )
            )
        }
    }

    private fun setListener() {
        mBinding.swipeToRefreshOrder.setOnRefreshListener {
            mPresenter.getOrderRequest()
        }
        mBinding.switchDriver.setOnCheckedChangeListener { _, isChecked ->
            if (mBinding.switchDriver.isPressed) {
                mPresenter.changeDriverStatus(isChecked)
            }
            changeHomeNavigationBackground(isChecked)
        }
    }

    override fun onOffStatus() {
        (activity as DashboardActivity).updateServiceData()
    }

    override fun onOrderStatusUpdate(statusValue: String, orderData: OrderRequestResult) {
        // "2" is an accept: the service joins the user's room and the status screen opens with
        // REQUEST_ORDER_STATUS, which onActivityResult checks to reload the list. "3" is a reject
        // and only reloads. Any other value does nothing.
        if (statusValue.equals("2", true)) {
            val activity: DashboardActivity = activity as DashboardActivity
            activity.mServiceBinder?.joinRoomWithUser()
            ActivityCompat.startActivityForResult(
                requireActivity(), Intent(
                    requireActivity(), OrderStatusActivity::class.java
                ).apply {
                    putExtra("orderData", orderData)
                }, REQUEST_ORDER_STATUS, null
            )
        } else if (statusValue.equals("3", true)) {
            mPresenter.getOrderRequest()
        }
    }

    override fun driverAvailabilityStatus(responseCode: Int) {
        // On any non-200 reply, the switch goes back to the stored availability. The change is not
        // a press, so the listener only recolours the background.
        if (responseCode != 200) {
            mBinding.switchDriver.isChecked =
                checkStringValue(mProvider.driverDetails?.availbility_status, "").equals(
                    "1",
                    true
                )
        }
    }

    override fun setOrderRequest(response: OrderRequestMainModel) {
        val orderData: List<OrderRequestResult>? = response.result
        // Stops the pull-to-refresh spinner whatever the response was.
        if (mBinding.swipeToRefreshOrder.isRefreshing) {
            mBinding.swipeToRefreshOrder.isRefreshing = false
        }

        if (response.code == 200) {
            if (orderData != null && orderData.isNotEmpty()) {
                visible(mBinding.recyclerOrder)
                gone(mBinding.linearCommonNoData)
                val settings= mProvider.settingModel
                // With multiple orders allowed, the loop hides the switch as soon as one order is
                // in progress and shows it otherwise. For statuses ["Assigned", "Arrived"], the
                // first pass sets it visible and the second hides it and stops.
                if (checkStringValue(settings?.is_driver_accept_multipleorder,"").equals(
                        "Yes", ignoreCase = true)){
                    for (result in orderData){
                        if (result.status.equals("Accepted",true) || result.status.equals("OnTheway",true) || result.status.equals("Arrived",true) || result.status.equals("Item Collected",true)){
                            gone(mBinding.switchDriver)
                            break
                        }else{
                            visible(mBinding.switchDriver)
                        }
                    }
                    setDataInList(response)
                }else{
                    // With a single order at a time, the first in-progress order opens its status
                    // screen instead of the list. A negative request code means no result is
                    // returned, so the list is not filled on this path.
                    var isOrderInProgress = false
                    for (result in orderData) {
                        if (result.status.equals("Accepted", true) || result.status.equals(
                                "OnTheway", true
                            ) || result.status.equals("Arrived", true) || result.status.equals(
                                "Item Collected", true
                            )
                        ) {
                            ActivityCompat.startActivityForResult(
                                requireActivity(), Intent(
                                    requireActivity(), OrderStatusActivity::class.java
                                ).apply {
                                    putExtra("orderData", result)
                                }, -1, null
                            )
                            isOrderInProgress = true
                            break
                        }
                    }
                    if (!isOrderInProgress) {
                        setDataInList(response)
                    }
                }

            } else {
                gone(mBinding.recyclerOrder)
                visible(mBinding.linearCommonNoData)
            }
        } else if (response.code == 401) {
            showSessionExpiredDialog()
        } else {
            gone(mBinding.recyclerOrder)
            visible(mBinding.linearCommonNoData)
        }
        // The empty-state panel text depends only on the switch, whatever the response code: "no
        // job" wording when online and offline wording otherwise.
        if (mBinding.switchDriver.isChecked) {
            mBinding.tvNoDataHeader.text = requireContext().getString(R.string.no_job_found)
            mBinding.tvNoDataMsg.text = requireContext().getString(R.string.no_job_found_msg)
            mBinding.imgNoDataImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_job)
            )
        } else {
            mBinding.tvNoDataHeader.text = requireContext().getString(R.string.offline)
            mBinding.tvNoDataMsg.text = requireContext().getString(R.string.offline_msg)
            mBinding.imgNoDataImage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_off_line)
            )
        }
    }

    /**
     * Each call creates a new layout manager and adapter for the current result list.
     */
    private fun setDataInList(response: OrderRequestMainModel) {
        val orderData: List<OrderRequestResult> = response.result
        mBinding.recyclerOrder.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                OrderRequestAdapter(context, orderData, object : OrderStatusUpdateListener {
                    override fun onOrderAccept(position: Int, data: OrderRequestResult) {
                        // The notification for the order is cleared before the status change is
                        // sent. Accept sends "2" and reject sends "3", matching the values
                        // onOrderStatusUpdate handles.
                        cancelOrderNotification(data)
                        mPresenter.changeOrderStatus("2", data, "")
                    }

                    override fun onOrderReject(position: Int, data: OrderRequestResult) {
                        cancelOrderNotification(data)
                        mPresenter.changeOrderStatus("3", data, "")
                    }

                    override fun onOrderClicked(position: Int, data: OrderRequestResult) {
                        // Orders still in "Assigned" status do not open the status screen, so they
                        // can only be accepted or rejected from the list.
                        if (!checkStringValue(
                                data.status, ""
                            ).equals("Assigned", true)
                        ) {
                            ActivityCompat.startActivityForResult(
                                requireActivity(), Intent(
                                    requireActivity(), OrderStatusActivity::class.java
                                ).apply {
                                    putExtra("orderData", data)
                                }, REQUEST_ORDER_STATUS, null
                            )
                        }
                    }
                })
        }
    }

    /*Set current city name*/
    private fun showCity() {
        // Location callbacks can arrive after the fragment is detached. Skipping when context is
        // null avoids a requireContext failure.
        if (context != null) {
            mBinding.txtDriverAddress.text =
                if (mCurrentLocation == null) getString(R.string.current_location)
                else AppUtils.getCityName(
                    requireContext(),
                    mCurrentLocation?.latitude!!,
                    mCurrentLocation?.longitude!!
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The GPS manager sees every result first. Only REQUEST_ORDER_STATUS then reloads the
        // order list.
        gpsManager.onActivityResult(requestCode)
        if (requestCode == REQUEST_ORDER_STATUS) mPresenter.getOrderRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered in both onStop and onDestroy, and registered again in onStart.
        if (receiverBroadcast != null) LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(receiverBroadcast)
    }

    override fun onStop() {
        super.onStop()
        // Paired with registration in onStart, so broadcasts reload orders only while the fragment
        // is started.
        if (receiverBroadcast != null) LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(receiverBroadcast)
    }

    override fun onStart() {
        super.onStart()
        if (receiverBroadcast != null)
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                receiverBroadcast, IntentFilter("notificationRefresh")
            )
    }

    private val receiverBroadcast = object : BroadcastReceiver() {
        // Any local broadcast matching "notificationRefresh" triggers a fresh order request.
        override fun onReceive(context: Context, intent: Intent) {
            mPresenter.getOrderRequest();
        }
    }

    //Forward GPS permission results to the GPS manager
    private lateinit var gpsManager: GpsManager
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes only the request code to the GPS manager, which acts on it itself.
        gpsManager.onRequestPermissionsResult(requestCode)
    }

    companion object {
        /**
         * Request code for the order status screen. onActivityResult uses it to decide whether to
         * reload orders.
         */
        const val REQUEST_ORDER_STATUS = 101
    }

    //Cancel Order request notification after accept/reject
    private fun cancelOrderNotification(mOrderObj: OrderRequestResult) {
        try {
            // The notification id comes from the order id. "#1234 " becomes 1234 after removing
            // "#" and trimming, "57" becomes 57, and an id that checkStringValue rejects leaves 0.
            // Only the "#" branch trims.
            var notificationId = 0
            if (checkStringValue(mOrderObj.orderid)) {
                if (mOrderObj.orderid!!.contains("#")) {
                    notificationId =
                        mOrderObj.orderid!!.replace("#", "").trim().toInt()
                } else {
                    notificationId = mOrderObj.orderid!!.toInt()
                }
            }
            val mNotificationManager = requireActivity().getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            mNotificationManager.cancel(notificationId)
        } catch (e: Exception) {
            Logger.e("Failed to clear notification ${mOrderObj.orderid} Exception $e")
        }
    }
}
