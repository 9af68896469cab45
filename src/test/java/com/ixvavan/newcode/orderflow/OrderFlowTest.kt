/*
 * Tests the order screens under Robolectric against the backend: status, details, item info, item
 * images, and the cash sheet. The order helper creates an order for the signed-in driver, sets its
 * status and contact-less flag directly in backend.state, and then reads it back from
 * get_order_request over HTTP, so each screen receives the model the app itself parses. Tests tap
 * buttons and then check the backend status, the views, the map, the started intents and the
 * LocalBroadcastManager registrations. Screens are chained through open, which builds the next
 * activity from the intent the previous one started.
 */
package com.ixvavan.newcode.orderflow

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Order
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.customs.MySupportMapFragment
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.order.model.OrderRequestMainModel
import com.ixvavan.newcode.ui.orderdetails.ItemImagesActivity
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import com.ixvavan.newcode.ui.orderstatus.OrderStatusActivity
import com.ixvavan.newcode.ui.orderstatus.bottomsheet.CashCollectBottomSheetDialog
import com.ixvavan.newcode.ui.restaurantItemShow.RestaurantItemsShowActivity
import com.otaliastudios.zoom.ZoomImageView
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class OrderFlowTest : AppTestBase() {
    /**
     * The getter returns the Robolectric application each time it is read.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** An order of the signed-in driver, moved to [status] at the backend, as get_order_request lists it. */
    private fun order(status: String = "Accepted", payment: String = "COD", discount: Double = 0.0,
                      contactLess: Boolean = false): Pair<Order, OrderRequestMainModel.OrderRequestResult> {
        val driver = signIn()
        val o = backend.createOrder(driver.driverid, payment, discount = discount)
        // Setting the status under the backend lock skips the earlier steps, so a test can start
        // at any stage.
        synchronized(backend.state) { o.driverId = driver.driverid; o.status = status; o.contactLess = contactLess }
        val body = FormBody.Builder().add("accesstoken", driver.accesstoken).add("driverid", driver.driverid)
            .add("vendor_id", "41486").add("is_langauge", "E").build()
        // The base URL comes from the "api.url" system property.
        val json = http.newCall(Request.Builder().url(System.getProperty("api.url") + "get_order_request").post(body).build())
            .execute().body!!.string()
        // Picks the listed order whose id matches. If the listing lacks it, first throws
        // NoSuchElementException.
        return o to Gson().fromJson(json, OrderRequestMainModel::class.java).result.first { it.orderid == "${o.id}" }
    }

    private fun statusScreen(data: OrderRequestMainModel.OrderRequestResult): OrderStatusActivity {
        // Fine location is granted before setup, and the order reaches the screen as the
        // "orderData" extra.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(app, OrderStatusActivity::class.java).putExtra("orderData", data)
        return Robolectric.buildActivity(OrderStatusActivity::class.java, intent).setup().get()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    /**
     * Consumes the next started intent, checks its target class, and builds that activity from the
     * same intent so its extras carry over.
     */
    private fun <T : Activity> open(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun RecyclerView.rowText(position: Int, id: Int): String {
        // The width is exact at 1080 and the height spec is 0, which means unspecified. Laying out
        // to 4000 px makes the rows' view holders available, and the !! fails if the requested row
        // was not laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    @Config(qualifiers = "xxhdpi") // the map keeps 200 px clear on each side of the stops
    fun statusScreenShowsBothStopsAndDrawsTheRoute() {
        // With contactLess true, the contact-less label has to be shown.
        val (o, data) = order(contactLess = true)
        val a = statusScreen(data)
        assertEquals("Luigi's Kitchen", text(a, R.id.tvOrderPickupName))
        assertEquals("12 Market Street, Downtown", text(a, R.id.tvOrderPickupAddress))
        assertEquals("Anna Smith", text(a, R.id.tvOrderDropName))
        assertEquals("48 Park Avenue, Midtown", text(a, R.id.tvOrderDropAddress))
        assertTrue(shown(a, R.id.tvOrderContactLess))
        assertEquals(a.getString(R.string.on_the_way_to_pickup), text(a, R.id.tvOrderStatusMsg))
        assertEquals(a.getString(R.string.arrived_at_pickup), text(a, R.id.btnOrderStatusButton))
        click(a, R.id.imgDropCall)
        // The call button starts an intent whose data ends with the customer's phone number.
        assertTrue(shadowOf(a).nextStartedActivity.data.toString().endsWith(o.customerPhone))

        var map: GoogleMap? = null
        (a.supportFragmentManager.findFragmentById(R.id.mapOrderStatus) as MySupportMapFragment)
            .getMapAsync(object : OnMapReadyCallback { override fun onMapReady(m: GoogleMap) { map = m } })
        waitFor { map?.polylines?.isNotEmpty() == true }
        val pickup = LatLng(o.restaurantLat, o.restaurantLng)
        val drop = LatLng(o.customerLat, o.customerLng)
        // Markers are added drop first, then pickup.
        assertEquals(listOf(drop, pickup), map!!.markers.map { it.position })
        val curve = map!!.polylines.single().options
        // The route polyline starts at the pickup and ends at the drop.
        assertEquals(listOf(pickup, drop), listOf(curve.points.first(), curve.points.last()))
        assertEquals(listOf(2, 1), curve.pattern!!.map { it.type })
        // Once the map has its size, the camera frames both stops.
        waitFor { map!!.cameraPosition.target != pickup && map!!.cameraPosition.zoom < 20f }
        // The camera target lies within 0.01 degrees of the midpoint latitude between the two
        // stops.
        assertEquals((pickup.latitude + drop.latitude) / 2, map!!.cameraPosition.target.latitude, 0.01)
    }

    @Test
    fun statusStepsRunToTheDoorAndAnOrderGoneFromTheListReturnsToTheDashboard() {
        val (o, data) = order()
        val a = statusScreen(data)
        // The first tap, from Accepted, moves the backend order to OnTheway.
        click(a, R.id.btnOrderStatusButton)
        // 6: at the pickup; the order details open for collecting the items.
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals("OnTheway", o.status)
        assertEquals(a.getString(R.string.waiting_for_food), text(a, R.id.tvOrderStatusMsg))
        // The intent is only peeked here so it can be answered later through receiveResult; open
        // consumes it.
        val detailsIntent = shadowOf(a).peekNextStartedActivity()
        val details = open(a, OrderDetailsActivity::class.java)
        waitFor { shown(details, R.id.tvItemCollected) }
        // In collect mode, the details screen hides the bill and the order data and shows only the
        // collect button.
        assertTrue(!shown(details, R.id.linearBillDetails) && !shown(details, R.id.linearOrderData))
        click(details, R.id.tvItemCollected)
        waitFor { details.isFinishing }
        assertEquals("Item Collected", o.status)
        // The details screen's result code is fed back to the status screen as if it had returned.
        shadowOf(a).receiveResult(detailsIntent, shadowOf(details).resultCode, null)
        waitFor { text(a, R.id.btnOrderStatusButton) == a.getString(R.string.arrived_at_doorstep) }
        assertEquals(a.getString(R.string.on_the_way_to_drop_off), text(a, R.id.tvOrderStatusMsg))
        // The second tap moves the backend order to Arrived and shows the order_delivered button.
        click(a, R.id.btnOrderStatusButton)
        waitFor { text(a, R.id.btnOrderStatusButton) == a.getString(R.string.order_delivered) }
        assertEquals("Arrived", o.status)
        assertEquals(a.getString(R.string.on_the_drop_off), text(a, R.id.tvOrderStatusMsg))

        // Cancelling at the backend and then sending the refresh broadcast makes the screen open
        // the dashboard and finish.
        synchronized(backend.state) { o.status = "Cancelled" }
        LocalBroadcastManager.getInstance(a).sendBroadcast(Intent("notificationRefresh"))
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    /**
     * Taps the status button and waits for the cash sheet by its tag. If the sheet never appears,
     * the cast fails.
     */
    private fun deliver(a: FragmentActivity): CashCollectBottomSheetDialog {
        click(a, R.id.btnOrderStatusButton)
        waitFor { a.supportFragmentManager.findFragmentByTag(CashCollectBottomSheetDialog.TAG) != null }
        return a.supportFragmentManager.findFragmentByTag(CashCollectBottomSheetDialog.TAG) as CashCollectBottomSheetDialog
    }

    @Test
    fun deliveringACashOrderAsksForTheCashThenReturnsToTheDashboard() {
        // Starting at Arrived means a single tap delivers the order.
        val (o, data) = order(status = "Arrived")
        val a = statusScreen(data)
        val sheet = deliver(a)
        assertEquals("Delivered", o.status)
        // For cash on delivery, the sheet shows the remaining amount to collect.
        assertEquals(AppUtils.getAmountWithCurrency(data.remaining_amount!!), sheet.mBinding.tvOrderCash.text.toString())
        assertEquals(a.getString(R.string.payment_cod_msg), sheet.mBinding.tvOrderPaymentMessage.text.toString())
        // Confirming that the cash was collected opens the dashboard and finishes the status
        // screen.
        sheet.mBinding.tvCashCollected.performClick()
        assertEquals(DashboardActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun aRotatedStatusScreenClosesTheCashSheetItCannotRebuild() {
        val (_, data) = order(status = "Arrived")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(OrderStatusActivity::class.java,
            Intent(app, OrderStatusActivity::class.java).putExtra("orderData", data)).setup()
        deliver(controller.get())
        // After recreation, the new activity's fragment manager ends up without the sheet.
        controller.recreate()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag(CashCollectBottomSheetDialog.TAG) == null }
    }

    @Test
    fun aStatusScreenOpenedWithoutItsOrderShowsAnEmptyMap() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // No "orderData" extra is passed, yet the map still becomes ready, just with no markers.
        val a = Robolectric.buildActivity(OrderStatusActivity::class.java).setup().get()
        var map: GoogleMap? = null
        (a.supportFragmentManager.findFragmentById(R.id.mapOrderStatus) as MySupportMapFragment)
            .getMapAsync(object : OnMapReadyCallback { override fun onMapReady(m: GoogleMap) { map = m } })
        waitFor { map != null }
        assertTrue(map!!.markers.isEmpty())
    }

    @Test
    fun aStatusScreenBackFromTheBackgroundFetchesOncePerRefresh() {
        val (_, data) = order()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(OrderStatusActivity::class.java,
            Intent(app, OrderStatusActivity::class.java).putExtra("orderData", data)).setup()
        // Reads LocalBroadcastManager's private mActions map through reflection, which maps each
        // action to its registered receivers, to count the receivers for "notificationRefresh".
        val actions = LocalBroadcastManager::class.java.getDeclaredField("mActions").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(app)) as Map<*, List<*>>
        val registered = actions["notificationRefresh"]!!.size
        repeat(2) { controller.pause().stop().restart().resume() } // restart() starts the screen too
        // An unchanged count after two background and foreground cycles shows that each
        // registration is paired with an unregistration.
        assertEquals(registered, actions["notificationRefresh"]!!.size)
    }

    @Test
    fun anOnlineOrderShowsItsTotalAsPaid() {
        val (_, data) = order(status = "Arrived", payment = "Online")
        val sheet = deliver(statusScreen(data))
        // An online order shows the full total, the online message and a finish label instead of
        // the cash wording.
        assertEquals(AppUtils.getAmountWithCurrency(data.total_amount!!), sheet.mBinding.tvOrderCash.text.toString())
        assertEquals(sheet.getString(R.string.payment_online_msg), sheet.mBinding.tvOrderPaymentMessage.text.toString())
        assertEquals(sheet.getString(R.string.finish_order), sheet.mBinding.tvCashCollected.text.toString())
    }

    @Test
    fun aStepTheBackendRefusesShowsItsMessageAndKeepsTheScreen() {
        val (o, data) = order()
        val a = statusScreen(data)
        synchronized(backend.state) { o.status = "Item Collected" } // moved on elsewhere; the screen still says Accepted
        click(a, R.id.btnOrderStatusButton)
        waitFor { snackbarText(a) != null }
        // The snackbar shows the backend's refusal text as it was returned.
        assertEquals("Order is Item Collected; it can't become OnTheway", snackbarText(a))
        assertEquals("Item Collected", o.status)
        // No activity is started and the backend status stays where it was moved.
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun orderDetailsShowStoreItemsBillAndOrderData() {
        // A discount of 1.0 makes the discount row show "- " followed by the formatted "1.00".
        val (o, data) = order(discount = 1.0)
        val intent = Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", "${o.id}")
        val a = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        waitFor { shown(a, R.id.linearOrderDetails) }
        assertEquals("Luigi's Kitchen", text(a, R.id.txtStoreName))
        assertEquals("Italian", text(a, R.id.txtStoreCuisines))
        val items = a.findViewById<RecyclerView>(R.id.recyclerOrderItems)
        assertEquals("Margherita Pizza", items.rowText(0, R.id.tvItemName))
        // The count text is the quantity, two spaces, then the items label.
        assertEquals("2  " + a.getString(R.string.label_items), items.rowText(0, R.id.tvItemCount))
        // Holder 1 exists because the rowText call above already laid out the list. Its type icon
        // must come from ic_non_veg.
        val vegMark = items.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.ImageView>(R.id.imgItemType)
        assertEquals(R.drawable.ic_non_veg, shadowOf(vegMark.drawable).createdFromResId)
        assertTrue(shown(a, R.id.linearDiscount))
        assertEquals("- " + AppUtils.getAmountWithCurrency("1.00"), text(a, R.id.txtDiscountAmount))
        assertTrue(!shown(a, R.id.layoutPackagingCharges) && !shown(a, R.id.llOrderWallet) && !shown(a, R.id.tvItemCollected))
        // The total-paid line shows the order's remaining amount.
        assertEquals(AppUtils.getAmountWithCurrency(data.remaining_amount!!), text(a, R.id.txtTotalPaid))
        assertEquals("#${o.id}", text(a, R.id.txtOrderId))
        assertEquals(a.getString(R.string.delivery), text(a, R.id.txtDeliveryType))
        assertEquals(a.getString(R.string.cash_on_delivery), text(a, R.id.txtPaymentMode))
        assertEquals("48 Park Avenue, Midtown", text(a, R.id.txtDeliveryAddress))
    }

    @Test
    fun theTaxTipNamesTheTaxWithoutLoadedSettings() {
        val (o, _) = order()
        // DependenciesProvider.getInstance() returns the same object each time, so the settings
        // are cleared here and put back in finally; otherwise later tests would see them missing.
        val provider = DependenciesProvider.getInstance()
        val settings = provider.settingModel
        provider.settingModel = null
        try {
            val intent = Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", "${o.id}")
            val a = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
            waitFor { shown(a, R.id.linearOrderDetails) }
            click(a, R.id.imageTaxDetails)
            idleFor(100)
            val tip = shadowOf(app).latestPopupWindow.contentView
            // Collects the text of every TextView under a view, recursively. single() then checks
            // that the tip has exactly one.
            fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
                else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
            // The tip starts with item_total_with_tax, filled with the generic tax label and an
            // empty second argument, then trimmed.
            assertTrue(texts(tip).single().startsWith(a.getString(R.string.item_total_with_tax, a.getString(R.string.tax), "").trim()))
        } finally {
            provider.settingModel = settings
        }
    }

    @Test
    fun viewInfoShowsTheItemWithItsChosenOptions() {
        val (o, _) = order()
        val intent = Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", "${o.id}")
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        waitFor { shown(details, R.id.linearOrderDetails) }
        val items = details.findViewById<RecyclerView>(R.id.recyclerOrderItems)
        // This call is made only to lay out the list, so holder 0 exists before its view-info
        // button is clicked.
        items.rowText(0, R.id.tvItemViewInfo)
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvItemViewInfo).performClick()
        val a = open(details, RestaurantItemsShowActivity::class.java)
        assertEquals("Margherita Pizza", text(a, R.id.tvItemDetailName))
        assertEquals(AppUtils.getAmountWithCurrency("8.50"), text(a, R.id.tvItemDetailPrice))
        val groups = a.findViewById<RecyclerView>(R.id.recyclerViewItemDetailsCustomise)
        // The first option group is "Extras", and its first option is "Extra cheese".
        assertEquals("Extras", groups.rowText(0, R.id.tvItemRestaurantItemMainTitle))
        val options = groups.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.recyclerViewItemRestaurantMainItems)
        assertEquals("Extra cheese", options.rowText(0, R.id.tvItemChildName))
    }

    @Test
    fun itemImagesPageThroughTheImages() {
        // A plain activity serves as the screen that launches the image viewer.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val urls = arrayListOf(backend.url("restaurant.png"), backend.url("avatar.png"))
        AppUtils.openItemImagesForChat(from, urls)
        val a = open(from, ItemImagesActivity::class.java)
        val pager = a.findViewById<ViewPager>(R.id.viewPagerItemImages)
        assertEquals(2, pager.adapter!!.count)
        // Moving to page 1 and idling the main looper leaves both pages attached, because
        // ViewPager keeps one page on each side by default. Each page holds a ZoomImageView.
        pager.currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, (0 until pager.childCount).count { pager.getChildAt(it).findViewById<ZoomImageView>(R.id.photoView) != null })
    }
}
