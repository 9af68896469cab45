/*
 * Opens DashboardActivity against the shared backend for a new driver each test, who is online,
 * has a profile photo, is signed in, holds the location and notification permissions and has the
 * driver service registered for binding. `start` builds the dashboard inside `afterDriverDetails`
 * and then idles until the given condition holds, by default until the order list has an adapter
 * or the no-data view shows. The helpers read the fragment in the dashboard container through its
 * data binding, so they only work once a fragment's view exists. Orders are made and moved in the
 * backend's state, and the screens are checked for how they follow.
 */
package com.ixvavan.newcode.dashboard

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.Driver
import com.google.gson.Gson
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.R
import com.ixvavan.newcode.databinding.FragmentOrderBinding
import com.ixvavan.newcode.databinding.RowOrderRequestBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.order.OrderFragment
import com.ixvavan.newcode.ui.order.OrderRequestAdapter
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel.OrderRequestResult
import com.ixvavan.newcode.ui.orderstatus.OrderStatusActivity
import com.ixvavan.newcode.ui.profile.ProfileFragment
import com.ixvavan.newcode.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DashboardTest : AppTestBase() {
    /**
     * Counts drivers across the class's tests so emails and phone numbers never repeat.
     */
    companion object { var drivers = 0 }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var driver: Driver
    private lateinit var controller: ActivityController<DashboardActivity>
    private val dashboard get() = controller.get()

    @Before
    fun signInANewDriver() {
        val n = ++drivers
        driver = synchronized(backend.state) {
            backend.state.addDriver("Dana", "Reed", "dana$n@example.com", "secret123", "5551900$n")
        }.apply { available = "1"; profileimage = backend.url("avatar.png") }
        signIn(driver.email)
        SharedPref.save("settingData", Gson().toJson(synchronized(backend.state) { backend.state.settings }))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        // Registered before the dashboard is built, so the dashboard's bindService gets this
        // service's binder.
        driverService()
    }

    /**
     * The default waits for either outcome of the first order load: a list with an adapter or the
     * no-data view.
     */
    private fun start(ready: () -> Boolean = { list().adapter != null || orders().linearCommonNoData.visibility == View.VISIBLE }) {
        // Waits for driver_details to store the driver again, so the tests act only after that
        // answer is in.
        afterDriverDetails { controller = Robolectric.buildActivity(DashboardActivity::class.java).setup() }
        until(ready)
    }


    /**
     * Each check first idles the main looper for 50 ms, so answers and animations move on between
     * checks.
     */
    private fun until(condition: () -> Boolean) = waitFor { idleFor(50); condition() }
    private fun current() = dashboard.supportFragmentManager.findFragmentById(R.id.dashboardContainer)
    private fun orders() = DataBindingUtil.getBinding<FragmentOrderBinding>(current()!!.requireView())!!
    private fun list() = orders().recyclerOrder
    private fun rows() = list().adapter?.itemCount ?: 0
    /**
     * Fails when the row at that position has no view holder laid out yet.
     */
    private fun row(i: Int) = DataBindingUtil.getBinding<RowOrderRequestBinding>(list().findViewHolderForAdapterPosition(i)!!.itemView)!!
    /**
     * Checks both that the no-data view shows and that its header reads the given string.
     */
    private fun noJobShown(text: Int) =
        orders().linearCommonNoData.visibility == View.VISIBLE && orders().tvNoDataHeader.text == dashboard.getString(text)
    /**
     * Pressed around the click, as a user's tap leaves it; listeners that tell user changes apart
     * see one.
     */
    private fun tap(v: View) { v.isPressed = true; v.performClick(); v.isPressed = false }
    private fun slide(seekBar: android.widget.SeekBar, to: Int) {
        // Setting the progress alone does not accept; calling onStopTrackingTouch acts as the
        // finger's release, where the row decides.
        seekBar.progress = to
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
    }
    /**
     * Ids are joined with commas, so one order can be offered to several drivers.
     */
    private fun offer(vararg to: Driver) = backend.createOrder(to.joinToString(",") { it.id })

    @Test
    fun storedDriverGoesFromSplashToDashboard() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A driver stored by `signIn` is sent straight on from the splash screen to the dashboard.
        waitFor { idleFor(200); shadowOf(splash).nextStartedActivity?.component?.className == DashboardActivity::class.java.name }
    }

    @Test
    fun dashboardSwitchesTabsBindsTheServiceAndLeavesOnSecondBack() {
        start()
        assertTrue(current() is OrderFragment)
        assertNotNull(dashboard.mServiceBinder)
        // Each tab asks driver_details again, so each tap is wrapped to let that answer land
        // first.
        afterDriverDetails { tap(dashboard.findViewById(R.id.tab_profile)) }
        assertTrue(current() is ProfileFragment)
        afterDriverDetails { tap(dashboard.findViewById(R.id.tab_home)) }
        assertTrue(current() is OrderFragment)
        // The first back press is not enough to leave; the second one finishes.
        dashboard.onBackPressed()
        assertFalse(dashboard.isFinishing)
        dashboard.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun headerShowsPhotoNameAndPlaceFromDriverDetails() {
        // Changed at the backend before start, so the name shown must come from driver_details,
        // not the stored sign-in.
        driver.firstname = "Dora"
        start()
        until { orders().txtDriverName.text == "Dora Reed" }
        assertTrue(orders().switchDriver.isChecked)
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.71; longitude = -74.0; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(gps)
        // The place is the geocoder's name for the fix (Robolectric's geocoder knows none: "").
        until { orders().txtDriverAddress.text == "" }
        // The placeholder (a bitmap from the app's resources) gives way to the photo from the backend.
        until { ((orders().imageDriverDP.drawable as? BitmapDrawable)?.bitmap)?.let { shadowOf(it).createdFromResId } == -1 }
    }

    @Test
    fun availabilitySwitchGoesOfflineAndOnlineAndARefusalPutsItBack() {
        offer(driver)
        start()
        assertEquals(1, rows())
        tap(orders().switchDriver)
        until { noJobShown(R.string.offline) }
        // The backend and the stored driverData both hold availability "0" after going offline.
        assertEquals("0", driver.available)
        assertTrue(SharedPref.get("driverData", "").contains("\"availbility_status\":\"0\""))
        tap(orders().switchDriver)
        // Back online, the offered order is listed again.
        until { rows() == 1 && list().visibility == View.VISIBLE }
        // A refused change (the session was ended elsewhere) puts the switch back.
        driver.accesstoken = "ended"
        tap(orders().switchDriver)
        until { orders().switchDriver.isChecked }
        // The refused change leaves the backend's availability at "1".
        assertEquals("1", driver.available)
    }

    @Test
    fun orderRequestsListOffersAndReloadOnBroadcastAndSwipe() {
        start()
        assertTrue(noJobShown(R.string.no_job_found))
        val order = offer(driver)
        // The order is made after the first load, so only the refresh broadcast can bring it in.
        controller.pause().resume() // as a translucent screen (the permission prompt) leaves it
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("notificationRefresh"))
        until { rows() == 1 }
        with(row(0)) {
            assertEquals(dashboard.getString(R.string.order_no, order.id.toString()), tvOrderRequestId.text.toString())
            assertTrue(tvOrderRequestDate.text.isNotEmpty())
            assertEquals("Luigi's Kitchen", tvOrderRequestPickupName.text.toString())
            assertEquals("48 Park Avenue, Midtown", tvOrderRequestDeliveryAddress.text.toString())
            // An order's fee of 2.50 is shown as the earning.
            assertTrue(tvOrderRequestEarning.text.endsWith("2.50"))
            assertTrue(tvOrderRequestKilometer.text.endsWith(" km"))
        }
        offer(driver)
        val swipe = orders().swipeToRefreshOrder
        // The refresh listener is read by reflection and called directly, as a pull-down would.
        val listener = swipe.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The second order shows only after the swipe refresh reloads the list.
        until { rows() == 2 }
    }

    @Test
    fun slidingPastTheMarkAcceptsTheOrderAndOpensItsStatus() {
        val order = offer(driver)
        start()
        // 64 is below the mark: the slider springs back to 0 and the order stays Assigned; 65
        // accepts it.
        slide(row(0).seekbarOrder, 64)
        idleFor(500)
        assertEquals(0, row(0).seekbarOrder.progress)
        assertEquals("Assigned", order.status)
        slide(row(0).seekbarOrder, 65)
        until { order.status == "Accepted" }
        lateinit var opened: Intent
        until { shadowOf(dashboard).nextStartedActivity?.also { opened = it } != null }
        assertEquals(OrderStatusActivity::class.java.name, opened.component!!.className)
        // The accepted order is handed to the status screen as a parcelable under "orderData".
        assertEquals(order.id.toString(), opened.getParcelableExtra<OrderRequestResult>("orderData")!!.orderid)
    }

    @Test
    fun aRecycledRowShowsItsOwnOrdersDistanceAndAResetSlider() {
        start()
        // An adapter of its own, so one holder can be bound to two orders in turn.
        val adapter = OrderRequestAdapter(dashboard, listOf(OrderRequestResult(orderid = "1", distance_km = "2.5"),
            OrderRequestResult(orderid = "2", distance_km = "")), object : OrderRequestAdapter.OrderStatusUpdateListener {
                override fun onOrderAccept(position: Int, data: OrderRequestResult) {}
                override fun onOrderReject(position: Int, data: OrderRequestResult) {}
                override fun onOrderClicked(position: Int, data: OrderRequestResult) {}
            })
        val holder = adapter.onCreateViewHolder(androidx.recyclerview.widget.RecyclerView(dashboard)
            .apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(dashboard) }, 0)
        adapter.onBindViewHolder(holder, 0)
        // A distance of "2.5" is shown with two decimals and the unit; an empty distance shows as
        // empty text.
        assertEquals("2.50 km", holder.mBinding.tvOrderRequestKilometer.text.toString())
        holder.mBinding.seekbarOrder.progress = 100
        adapter.onBindViewHolder(holder, 1)
        assertEquals("", holder.mBinding.tvOrderRequestKilometer.text.toString())
        // Binding the holder to another order resets the slider the first order left at 100.
        assertEquals(0, holder.mBinding.seekbarOrder.progress)
    }

    @Test
    fun anOrderTakenByAnotherDriverIsReportedAndLeavesTheList() {
        // Uses the current count for a unique email without advancing it.
        val other = synchronized(backend.state) { backend.state.addDriver("Max", "Lee", "max$drivers@example.com", "pw", "5552900$drivers") }
        val order = offer(driver, other)
        start()
        // The other driver takes the order at the backend while this driver still has it listed.
        synchronized(backend.state) { backend.state.changeStatus(other, order.id.toString(), "2", "") }
        slide(row(0).seekbarOrder, 100)
        until { noJobShown(R.string.no_job_found) }
        assertEquals("This order is no longer available", snackbarText(dashboard))
        // No status screen opens for an order that was lost.
        assertEquals(null, shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun rejectIconRejectsTheOrderAndItLeavesTheList() {
        val order = offer(driver)
        start()
        row(0).imgOrderRequestReject.performClick()
        until { noJobShown(R.string.no_job_found) }
        // The backend records this driver among those who rejected the order.
        assertTrue(driver.id in order.rejectedBy)
    }

    @Test
    fun anOrderInProgressOpensItsStatusInsteadOfTheList() {
        val order = offer(driver)
        // The order is already taken by this driver, so the dashboard opens its status instead of
        // listing offers.
        synchronized(backend.state) { backend.state.changeStatus(driver, order.id.toString(), "2", "") }
        lateinit var opened: Intent
        // Ready means the status screen was started, not that the list loaded.
        start { shadowOf(dashboard).nextStartedActivity?.also { opened = it } != null }
        assertEquals(OrderStatusActivity::class.java.name, opened.component!!.className)
        assertEquals(0, rows())
    }
}
