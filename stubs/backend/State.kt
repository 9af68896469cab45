// Stand-in for the app's backend: its in-memory data, seeded at start,
// and the rules the REST endpoints apply to it (order status machine, earnings, wallet).
package backend

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.UUID
import kotlin.math.*

val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
val MONTH_KEY: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM - yyyy", Locale.ENGLISH)
fun now(): String = LocalDateTime.now().format(DATE_TIME)
fun money(v: Double): String = String.format(Locale.US, "%.2f", v)
fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

/** A refusal: the endpoint answers HTTP 200 with this code and msg in the body. */
class Fail(val code: Int, msg: String) : Exception(msg)

class Driver(
    val id: String, var firstname: String, var lastname: String, var email: String, var password: String,
    var contactno: String, var countryCode: String = "+1", var address: String = "", var vehicleType: String = "Bike",
    var vehicleNumber: String = "", var licenceNumber: String = "", var documentType: String = "",
    var documents: List<String> = emptyList(), var profileimage: String = "", var accesstoken: String = "",
    var token: String = "", var available: String = "0", var latitude: String = "40.7128", var longitude: String = "-74.0060",
    var sound: String = "tring", var language: String = "E", var alternateContactno: String = ""
)

/** What add_devicetoken / driver_signin record about the driver's device. */
data class Device(val token: String, val type: String, val uniqueId: String)

data class Item(
    val name: String, val quantity: Int, val price: Double, val vegType: String = "0",
    val option: String = "", val optionPrice: Double = 0.0
) {
    val amount get() = (price + optionPrice) * quantity
}

val SAMPLE_ITEMS = listOf(Item("Margherita Pizza", 2, 8.50, "0", "Extra cheese", 1.00), Item("Chicken Wings", 1, 6.25, "1"))

data class ChatMessage(val message: String, val senderId: String, val imageUrl: String, val time: String)

class Order(
    val id: Int, val offeredTo: MutableSet<String>, val paymentMethod: String, val items: List<Item>,
    val deliveryFee: Double, val tip: Double, val discount: Double,
    val restaurantName: String, val restaurantAddress: String, val restaurantPhone: String,
    val restaurantLat: Double, val restaurantLng: Double,
    val customerName: String, val customerAddress: String, val customerPhone: String, val customerEmail: String,
    val customerLat: Double, val customerLng: Double, val orderDate: String
) {
    var status = "Assigned"
    var driverId = ""
    var contactLess = false // the customer asked for contact-less delivery
    var cuisines = listOf("Italian") // the store's cuisines
    val rejectedBy = mutableMapOf<String, String>() // driver id -> reason
    val dates = mutableMapOf<String, String>()       // status -> when it was reached
    val subTotal get() = items.sumOf { it.amount }
    val tax get() = java.math.BigDecimal.valueOf(subTotal * TAX_RATE).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
    val total get() = subTotal + tax + deliveryFee + tip - discount
    val walletAmount get() = if (paymentMethod == "Wallet") total else 0.0
    /** What is left to pay after the wallet: the cash collected at the door for cash on delivery. */
    val remaining get() = total - walletAmount
    val earning get() = deliveryFee + tip
    val day: LocalDate get() = LocalDateTime.parse(orderDate, DATE_TIME).toLocalDate()
    val distanceKm: Double get() { // haversine
        val dLat = Math.toRadians(customerLat - restaurantLat); val dLng = Math.toRadians(customerLng - restaurantLng)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(restaurantLat)) * cos(Math.toRadians(customerLat)) * sin(dLng / 2).pow(2)
        return 6371 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    companion object { const val TAX_RATE = 0.05 }
}

class State {
    val drivers = linkedMapOf<String, Driver>()
    val orders = linkedMapOf<Int, Order>()
    val chats = mutableMapOf<String, MutableList<ChatMessage>>() // driver id -> messages, oldest first
    val devices = mutableMapOf<String, Device>()                 // driver id -> device
    val socketLocations = mutableMapOf<String, Map<String, Any?>>() // last driver_location payload per driver
    val locationUpdates = mutableMapOf<String, MutableList<String>>() // driver id -> "lat,lng" of each update_driver_location
    val joinedRooms = mutableSetOf<String>()
    val faqs = mutableListOf<Map<String, String>>()
    val settings = linkedMapOf<String, Any>()
    private var nextDriver = 1
    private var nextOrder = 1001

    fun addDriver(firstname: String, lastname: String, email: String, password: String, contactno: String): Driver =
        Driver((nextDriver++).toString(), firstname, lastname, email, password, contactno).also { drivers[it.id] = it }

    fun newOrderId() = nextOrder++

    fun driverByLogin(login: String): Driver? = drivers.values.firstOrNull {
        it.email.equals(login.trim(), true) || (login.isNotBlank() && login.all(Char::isDigit) && it.contactno == login)
    }

    fun driverByToken(token: String): Driver? =
        if (token.isEmpty()) null else drivers.values.firstOrNull { it.accesstoken == token }

    /** Offered (while available) and in-progress orders of a driver, as get_order_request lists them. */
    fun orderRequests(d: Driver): List<Order> = orders.values.filter {
        (it.status == "Assigned" && d.available == "1" && d.id in it.offeredTo && d.id !in it.rejectedBy) ||
            (it.driverId == d.id && it.status in IN_PROGRESS)
    }

    fun changeStatus(d: Driver, orderId: String, code: String, reason: String): String {
        val o = orders[orderId.toIntOrNull()] ?: throw Fail(404, "Order not found")
        if (code == "2" || code == "3") {
            if (o.status != "Assigned" && o.driverId != d.id && d.id in o.offeredTo)
                throw Fail(101, "This order is no longer available")
            if (o.status != "Assigned" || d.id !in o.offeredTo || d.id in o.rejectedBy)
                throw Fail(400, "This order is not offered to you")
            if (code == "3") { o.rejectedBy[d.id] = reason; return "Order rejected" }
            o.driverId = d.id
            return move(o, "Accepted", "Order accepted")
        }
        val (from, to) = TRANSITIONS[code] ?: throw Fail(400, "Unknown status $code")
        if (o.driverId != d.id) throw Fail(400, "This order is not assigned to you")
        if (o.status != from) throw Fail(400, "Order is ${o.status}; it can't become $to")
        return move(o, to, "Order status changed to $to")
    }

    private fun move(o: Order, to: String, msg: String): String { o.status = to; o.dates[to] = now(); return msg }

    fun delivered(driverId: String) =
        orders.values.filter { it.driverId == driverId && it.status == "Delivered" }.sortedByDescending { it.orderDate }

    /** Earning keys of driver_earning: total, today, this week (from Monday), and each month with deliveries plus this one. */
    fun earningKeys(driverId: String): List<String> {
        val months = (delivered(driverId).map { YearMonth.from(it.day) } + YearMonth.now()).distinct().sortedDescending()
        return listOf("today_driver_earning", "week_driver_earning") + months.map { it.format(MONTH_KEY) } + "total_earning"
    }

    fun ordersFor(driverId: String, key: String): List<Order> {
        val today = LocalDate.now()
        val pick: (Order) -> Boolean = when (key) {
            "total_earning" -> { _ -> true }
            "today_driver_earning" -> { o -> o.day == today }
            "week_driver_earning" -> { o -> !o.day.isBefore(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))) && !o.day.isAfter(today) }
            else -> {
                val month = try { YearMonth.parse(key, MONTH_KEY) } catch (e: Exception) { throw Fail(400, "Unknown earning type") }
                ({ o -> YearMonth.from(o.day) == month })
            }
        }
        return delivered(driverId).filter(pick)
    }

    fun cashBalance(driverId: String) = delivered(driverId).filter { it.paymentMethod == "Cash On Delivery" }.sumOf { it.remaining }

    init { seed() }

    private fun seed() {
        addDriver("John", "Carter", "driver@example.com", "secret123", "5550001").apply {
            available = "1"; address = "5 Harbour Road"; vehicleNumber = "AB-1234"; licenceNumber = "DL-998877"
            latitude = "40.7150"; longitude = "-74.0020"
        }
        addDriver("Maria", "Lopez", "maria@example.com", "secret456", "5550002").apply {
            available = "1"; vehicleType = "Car"; vehicleNumber = "CD-5678"; licenceNumber = "DL-112233"
            latitude = "40.7290"; longitude = "-73.9970"
        }
        listOf(
            "How do I receive orders?" to "Switch your availability on; new orders appear on the Orders screen.",
            "When is cash handed in?" to "Cash collected for cash-on-delivery orders is shown as your cash balance.",
            "How are earnings computed?" to "You earn the delivery fee plus the customer's tip on each delivered order."
        ).forEachIndexed { i, (q, a) ->
            faqs += mapOf("id" to "${i + 1}", "question" to q, "answer" to a, "status" to "1", "type" to "driver",
                "created_at" to "2024-01-10 09:00:00", "updated_at" to "2024-01-10 09:00:00")
        }
        fun page(name: String, id: String, driver: String) = mapOf("page_name" to name, "url" to "https://example.com/pages/$id",
            "identifier" to id, "display_in" to mapOf("customer" to "1", "partner" to "1", "driver" to driver))
        settings.putAll(mapOf(
            "android_chefs_version" to "1.0", "android_customer_version" to "1.0", "android_driver_version" to "1.0",
            "app_layout" to listOf(mapOf("auto_scroll_banner" to "1", "banner_app_layout" to "1", "category_layout" to "1",
                "home_page_category_title" to "Categories", "home_page_category_title_another_language" to "หมวดหมู่",
                "home_page_sub_title" to "Near you", "home_page_sub_title_another_language" to "ใกล้คุณ",
                "restaurant_item_layout" to "1", "vendor_listing_layout" to "1")),
            "app_name" to "Delivery Partner",
            "app_signin_page" to listOf(mapOf("facebook" to "0", "google" to "0", "phone" to "1", "email" to "1")),
            "business_category_item" to "Restaurant", "call_for_help" to "5550100",
            "charges" to listOf(mapOf("min_value" to "0", "max_value" to "5", "delivery_charges" to "2.50"),
                mapOf("min_value" to "5", "max_value" to "15", "delivery_charges" to "4.00")),
            "country_code" to "+1", "currency" to "&#36;", "delivery_charges_type" to "distance", "gst_number" to "GST-41486",
            "included_tax" to "0", "ios_chefs_version" to "1.0", "ios_customer_version" to "1.0", "ios_driver_version" to "1.0",
            "is_pickup_enable" to false, "is_single_restaurant" to "0", "is_system_available" to "1", "item_counts" to "0",
            "langauge" to "en,th", "min_order_value" to "5.00", "not_available_reason" to "System under maintenance",
            "static_pages" to listOf(page("Terms & Conditions", "1", "1"), page("Privacy Policy", "2", "1"),
                page("About Us", "3", "1"), page("Refund Policy", "4", "0")),
            "primary_language" to "en", "restaurant_id" to "0", "restaurant_payment_option" to "COD,Online",
            "secondary_language" to "th",
            "support_field" to listOf(mapOf("email" to "support@example.com", "phone" to "5550100", "whatsapp" to "5550100")),
            "system_end_time" to "23:00:00", "system_latitude" to "40.7128", "system_longitude" to "-74.0060",
            "system_start_time" to "08:00:00",
            "terminology" to listOf(mapOf("cart_info_text" to "Your cart", "cart_info_text_another_language" to "ตะกร้าของคุณ",
                "driver_name" to "Driver", "driver_name_another_language" to "คนขับ",
                "recommended_menu_name" to "Recommended", "recommended_menu_name_another_language" to "แนะนำ",
                "restaurant_name" to "Restaurant", "restaurant_name_another_language" to "ร้านอาหาร", "tax_name" to "VAT",
                "contact_less_delivery_text" to "Leave at the door", "country_name" to "United States")),
            "timezone" to "America/New_York", "whats_new_url" to "https://example.com/whats-new",
            "payment_gateway" to "stripe", "contact_less_delivery" to "1", "business_category" to "Food",
            "master_menu_category" to "0", "restaurant_service_tax" to "0", "is_driver_accept_multipleorder" to "No",
            "delivery_boy_vehicle_name" to listOf(
                mapOf("vehicle_name" to "Bike", "vehicle_name_another_language" to "จักรยานยนต์", "is_licence_required" to "1"),
                mapOf("vehicle_name" to "Car", "vehicle_name_another_language" to "รถยนต์", "is_licence_required" to "1"),
                mapOf("vehicle_name" to "Bicycle", "vehicle_name_another_language" to "จักรยาน", "is_licence_required" to "0")),
            "setting_privacy_policy_url" to "https://example.com/pages/2", "setting_terms_url" to "https://example.com/pages/1",
            "setting_help_url" to "https://example.com/help", "distance_metric" to "km",
            "date_format" to "dd-MM-yyyy hh:mm:ss a", "client_chat_status" to "active"
        ))
    }

    companion object {
        val IN_PROGRESS = setOf("Accepted", "OnTheway", "Item Collected", "Arrived")
        val TRANSITIONS = mapOf("6" to ("Accepted" to "OnTheway"), "11" to ("OnTheway" to "Item Collected"),
            "9" to ("Item Collected" to "Arrived"), "7" to ("Arrived" to "Delivered"))
        val SOUNDS = setOf("effect", "money", "pagerbeeps", "slowspringboard", "ticktac", "tring")
    }
}
