/*
 * Checks the Profile tab's list screens against the shared backend. Each test makes and signs in a
 * driver of its own, then puts delivered orders into the backend dated some days back. `rows` lays
 * a list out at a fixed size so its visible rows exist, and `text` reads one of their text views.
 * The framework's clock is set to the host's before each test, so day headers and today's earnings
 * match dates made with java.time.
 */
package com.ixvavan.newcode.lists

import android.app.AlertDialog
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Order
import com.ixvavan.newcode.AppTestBase
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.ui.balance.MyBalanceActivity
import com.ixvavan.newcode.ui.earning.MyEarningActivity
import com.ixvavan.newcode.ui.earning.filterdata.EarningDataActivity
import com.ixvavan.newcode.ui.faq.FaqActivity
import com.ixvavan.newcode.ui.history.OrderHistoryActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.orderdetails.OrderDetailsActivity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** History, balance, earnings and FAQ: the list screens of the Profile tab, against the backend stand-in. */
class ListsTest : AppTestBase() {

    companion object {
        /**
         * Counts drivers across the class's tests so each email and phone number is new.
         */
        private var drivers = 0
    }

    /** The framework's clock (DateUtils.isToday) reads the host's date, as a device's does. */
    @Before
    fun realClock() {
        // Robolectric's clock would otherwise differ from LocalDateTime.now(), which the order
        // dates below are made from.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    /** A driver of its own for each test, signed in, with nothing delivered yet. */
    private fun newDriver(): DriverLoginModel.DriverDetails {
        val email = "lists${++drivers}@example.com"
        synchronized(backend.state) { backend.state.addDriver("Lee", "Park", email, "secret", "555900$drivers") }
        return signIn(email, "secret")
    }

    private fun delivered(driverId: String, daysAgo: Long, payment: String = "COD", fee: Double = 2.5): Order {
        // The date is written as "yyyy-MM-dd HH:mm:ss", daysAgo days before now; 0 gives today.
        val date = LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        return backend.createOrder(driverId, payment, deliveryFee = fee, orderDate = date).also {
            // The order is made, then given to the driver and marked Delivered under the state's
            // lock.
            synchronized(backend.state) { it.driverId = driverId; it.status = "Delivered" }
        }
    }

    /** Lays the list out and answers its rows. */
    private fun rows(list: RecyclerView): List<View> {
        // An exact 1080 by 4000 size gives room for the rows these tests need, so they exist as
        // children without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun historyGroupsDeliveredOrdersByDayAndOpensAnOrder() {
        val d = newDriver()
        val today = delivered(d.driverid, 0)
        delivered(d.driverid, 1)
        delivered(d.driverid, 1)
        delivered(d.driverid, 3)
        // Without this format the history screen could not read the order dates into days.
        AppUtils.client_date_format = "dd-MM-yyyy hh:mm:ss a" // the stand-in's date_format, as the splash saves it
        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        val list = activity.mBinding.recyclerCommon
        waitFor { list.adapter?.itemCount == 4 }
        val rows = rows(list)
        // Rows are ordered newest first, and the first of each day carries the day's header.
        assertEquals(activity.getString(R.string.today), text(rows[0], R.id.tvHistoryHeader))
        assertEquals(activity.getString(R.string.yesterday), text(rows[1], R.id.tvHistoryHeader))
        // The second order of yesterday shares the header above it, so its own is hidden.
        assertEquals(View.GONE, rows[2].findViewById<View>(R.id.tvHistoryHeader).visibility)
        // A day older than yesterday is headed by its date in dd-MM-yyyy.
        assertEquals(LocalDate.now().minusDays(3).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(rows[3], R.id.tvHistoryHeader))
        rows[0].findViewById<View>(R.id.linearHistoryItem).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(today.id.toString(), next.getStringExtra("orderId"))
    }

    @Test
    fun balanceShowsCashHeldAndItsOrders() {
        val d = newDriver()
        val cash = delivered(d.driverid, 0, "COD")
        delivered(d.driverid, 2, "Online")
        val activity = Robolectric.buildActivity(MyBalanceActivity::class.java).setup().get()
        val list = activity.mBinding.recyclerMyCashBal
        waitFor { list.adapter?.itemCount == 2 }
        // The cash held is the total of the COD order, formatted to two decimals.
        assertTrue(activity.mBinding.tvMyCashBal.text.endsWith(String.format(java.util.Locale.US, "%.2f", cash.total)))
        val row = rows(list)[0]
        // Row titles end with "#" and the order id.
        assertTrue(text(row, R.id.tvBalanceTitle).endsWith("#${cash.id}"))
        row.performClick()
        assertEquals(cash.id.toString(), shadowOf(activity).nextStartedActivity.getStringExtra("orderId"))
    }

    @Test
    fun balanceWithoutDeliveriesShowsTheEmptyView() {
        newDriver()
        val activity = Robolectric.buildActivity(MyBalanceActivity::class.java).setup().get()
        waitFor { activity.mBinding.linearNoResultFound.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.mBinding.recyclerMyCashBal.visibility)
    }

    @Test
    fun earningsListPeriodsAndAPeriodListsItsOrders() {
        val d = newDriver()
        val order = delivered(d.driverid, 0, fee = 4.0)
        val activity = Robolectric.buildActivity(MyEarningActivity::class.java).setup().get()
        val list = activity.mBinding.recyclerMyEarning
        // At least three periods are listed; the test looks for the one labelled today.
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        // A single delivery with a 4.0 fee makes the total 4.00.
        assertTrue(activity.mBinding.tvMyEarning.text.endsWith("4.00"))
        val today = rows(list).first { text(it, R.id.txtEarningType) == activity.getString(R.string.today_earning) }
        assertTrue(text(today, R.id.txtEarningTypeAmount).endsWith("4.00"))
        today.performClick()
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(EarningDataActivity::class.java.name, intent.component!!.className)
        // Built from the intent the earnings screen sent, so the period it carries is the one the
        // details screen shows.
        val details = Robolectric.buildActivity(EarningDataActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.today_earning), details.mBinding.layoutCommonHeader.textViewTitle.text)
        waitFor { details.mBinding.recyclerCommon.adapter?.itemCount == 1 }
        assertTrue(text(rows(details.mBinding.recyclerCommon)[0], R.id.tvBalanceTitle).endsWith("#${order.id}"))
    }

    @Test
    fun faqShowsTheAnswerOfATappedQuestion() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val list = activity.mBinding.recyclerCommon
        waitFor { list.adapter?.itemCount == 3 }
        // The first row is a ViewGroup whose second child holds the answer.
        val row = rows(list)[0] as android.view.ViewGroup
        assertEquals("How do I receive orders?", text(row, R.id.txt_faq_title))
        val answer = row.getChildAt(1) as android.widget.TextView
        // Answers stay hidden until their question is tapped.
        assertEquals(View.GONE, answer.visibility)
        row.findViewById<View>(R.id.mainView).performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        assertTrue(answer.text.startsWith("Switch your availability on"))
    }

    @Test
    fun balanceWithAnExpiredSessionSendsTheDriverToSignIn() {
        newDriver()
        // Only the stored token changes, so the backend refuses it and the screen shows its
        // dialog.
        SharedPref.save("driverAccessToken", "expired")
        val activity = Robolectric.buildActivity(MyBalanceActivity::class.java).setup().get()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertEquals(LogInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
