// Stand-in for the app's backend: the REST endpoints under /api/v1/ and the JSON
// shapes of the app's model classes (every declared field filled, never null).
package backend

/**
 * Maps each endpoint name to a handler that reads a `Req` and returns a `Json` map, which
 * `Backend` serialises as the reply body. Most handlers first call `tok`. It resolves the driver
 * from driverid, userid or user_id, or from the access token alone when none is given, and throws
 * `Fail` 401 unless the stored access token matches. Input errors are thrown as `Fail` too rather
 * than returned. `ok` builds every successful reply from code 200, msg, an optional Result and
 * extra top-level keys. `detailsJson` and `balanceJson` extend the order fields that `common`
 * shares, while `requestJson` and `driverJson` build their maps directly.
 */
typealias Json = Map<String, Any>

class Req(val fields: Map<String, String>, val files: Map<String, List<Upload>>) {
    operator fun get(key: String) = fields[key]?.trim() ?: ""
    val allFiles get() = files.values.flatten()
}

class Upload(val fileName: String, val bytes: ByteArray)

class Endpoints(private val b: Backend) {
    private val s get() = b.state

    /** Endpoints whose Result is a list (others answer an object, or none at all). */
    val listResults = setOf("get_faq_all", "get_order_request", "getmessage", "sendmessage",
        "driver_earning_details", "driverWallet", "view_order_details")
    val objectResults = setOf("driver_signup", "driver_signin", "driver_details", "driver_update_profile",
        "update_availbility", "driver_earning", "driver_order_history")

    val routes: Map<String, (Req) -> Json> = mapOf(
        "settings" to ::settings, "driver_signup" to ::signup, "driver_signin" to ::signin,
        "driver_forgot_password" to ::forgotPassword, "driver_details" to { r -> ok("Driver details", driverJson(tok(r))) },
        "update_availbility" to ::availability, "update_driver_location" to ::location,
        "change_order_status" to { r -> ok(s.changeStatus(tok(r), r["orderid"], r["status"], r["reject_order_reason"])) },
        "driver_update_profile" to ::updateProfile, "get_faq_all" to ::faq, "get_order_request" to ::orderRequest,
        "driver_change_password" to ::changePassword, "driver_logout" to ::logout, "add_devicetoken" to ::deviceToken,
        "set_user_notification_sound" to ::sound, "getmessage" to ::getMessage, "sendmessage" to ::sendMessage,
        "driver_earning" to ::earning, "driver_earning_details" to ::earningDetails, "driverWallet" to ::wallet,
        "check_mobile" to ::checkMobile, "delete_account" to ::deleteAccount, "driver_order_history" to ::history,
        "view_order_details" to ::orderDetails
    )

    fun ok(msg: String, result: Any? = null, vararg extra: Pair<String, Any>): Json =
        linkedMapOf<String, Any>("code" to 200, "msg" to msg).apply { result?.let { put("Result", it) }; putAll(extra) }

    /** "tok": the access token must belong to the driver named by driverid (or by userid / user_id). */
    private fun tok(r: Req): Driver {
        val id = r["driverid"].ifEmpty { r["userid"] }.ifEmpty { r["user_id"] }
        val d = if (id.isEmpty()) s.driverByToken(r["accesstoken"]) else s.drivers[id]
        if (d == null || d.accesstoken.isEmpty() || d.accesstoken != r["accesstoken"])
            throw Fail(401, "Your session has expired. Please sign in again.")
        return d
    }

    private fun need(r: Req, vararg keys: String) = keys.forEach { if (r[it].isEmpty()) throw Fail(400, "Please enter $it") }

    fun driverJson(d: Driver): Json = linkedMapOf("accesstoken" to d.accesstoken, "alternate_contactno" to d.alternateContactno,
        "availbility_status" to d.available, "contactno" to d.contactno, "country_code" to d.countryCode, "driverid" to d.id,
        "email" to d.email, "firstname" to d.firstname, "is_langauge" to d.language, "lastname" to d.lastname,
        "latitude" to d.latitude, "longitude" to d.longitude, "profileimage" to d.profileimage, "token" to d.token,
        "user_notification_sound" to d.sound)

    private fun settings(r: Req): Json = linkedMapOf("code" to 200, "msg" to "Settings", "settings" to s.settings)

    private fun signup(r: Req): Json {
        need(r, "firstname", "email", "password", "contactno")
        if (s.driverByLogin(r["email"]) != null) throw Fail(409, "This email is already registered")
        if (s.drivers.values.any { it.contactno == r["contactno"] }) throw Fail(409, "This mobile number is already registered")
        val d = s.addDriver(r["firstname"], r["lastname"], r["email"], r["password"], r["contactno"]).apply {
            countryCode = r["country_code"].ifEmpty { countryCode }; address = r["address"]; vehicleType = r["vehicle_type"]
            vehicleNumber = r["vehicle_number"]; licenceNumber = r["licence_number"]; documentType = r["document_type"]
            language = r["is_langauge"].ifEmpty { "E" }
            profileimage = r.files["profileimage"]?.firstOrNull()?.let(b::store) ?: b.url("avatar.png")
            documents = r.files.filterKeys { it.startsWith("document") }.values.flatten().map(b::store)
        }
        return ok("Your account has been created. Please sign in.", driverJson(d))
    }

    private fun signin(r: Req): Json {
        val d = s.driverByLogin(r["email"])
        if (d == null || d.password != r["password"]) throw Fail(400, "Invalid email/mobile or password")
        d.accesstoken = newToken(); d.token = newToken(); d.language = r["is_langauge"].ifEmpty { d.language }
        s.devices[d.id] = Device(r["devicetoken"], r["devicetype"], r["unique_id"])
        return ok("Login successful", driverJson(d))
    }

    private fun forgotPassword(r: Req): Json {
        val d = s.driverByLogin(r["email"]) ?: throw Fail(404, "No account is registered with this email")
        return ok("A link to reset your password has been sent to ${d.email}")
    }

    private fun availability(r: Req): Json {
        val d = tok(r)
        if (r["status"] !in setOf("0", "1")) throw Fail(400, "Invalid status")
        d.available = r["status"]
        return ok(if (d.available == "1") "You are online" else "You are offline", mapOf("availbility_status" to d.available))
    }

    private fun location(r: Req): Json {
        val d = tok(r)
        if (r["latitude"].toDoubleOrNull() == null || r["longitude"].toDoubleOrNull() == null) throw Fail(400, "Invalid location")
        d.latitude = r["latitude"]; d.longitude = r["longitude"]
        s.locationUpdates.getOrPut(d.id) { mutableListOf() } += "${d.latitude},${d.longitude}"
        return ok("Location updated")
    }

    private fun updateProfile(r: Req): Json {
        val d = tok(r)
        need(r, "firstname", "contactno")
        if (s.drivers.values.any { it !== d && it.contactno == r["contactno"] }) throw Fail(409, "This mobile number is already registered")
        if (s.drivers.values.any { it !== d && it.email.equals(r["email"], true) }) throw Fail(409, "This email is already registered")
        d.firstname = r["firstname"]; d.lastname = r["lastname"]; d.contactno = r["contactno"]; d.email = r["email"].ifEmpty { d.email }
        d.countryCode = r["country_code"].ifEmpty { d.countryCode }
        r.files["profileimage"]?.firstOrNull()?.let { d.profileimage = b.store(it) }
        return ok("Profile updated successfully", driverJson(d))
    }

    private fun faq(r: Req): Json = ok("FAQ", s.faqs.filter { it["type"] == r["type"].ifEmpty { "driver" } }.map { it - "type" })

    private fun orderRequest(r: Req): Json {
        val d = tok(r)
        val list = s.orderRequests(d).map(::requestJson)
        return ok(if (list.isEmpty()) "No orders" else "Orders", list,
            "driver_earning" to money(s.ordersFor(d.id, "today_driver_earning").sumOf { it.earning }),
            "cash_balance" to money(s.cashBalance(d.id)))
    }

    private fun changePassword(r: Req): Json {
        val d = tok(r)
        if (d.password != r["password_current"]) throw Fail(400, "Your current password is incorrect")
        need(r, "password")
        d.password = r["password"]
        return ok("Password changed successfully")
    }

    private fun logout(r: Req): Json {
        val d = tok(r)
        d.accesstoken = ""; d.token = ""; s.devices.remove(d.id)
        return ok("Logged out successfully")
    }

    private fun deviceToken(r: Req): Json {
        val d = tok(r)
        s.devices[d.id] = Device(r["devicetocken"], r["devicetype"], r["uniqueid"])
        return ok("Device token saved")
    }

    private fun sound(r: Req): Json {
        val d = s.drivers[r["user_id"]] ?: throw Fail(404, "Driver not found")
        if (r["user_notification_sound"] !in State.SOUNDS) throw Fail(400, "Unknown notification sound")
        d.sound = r["user_notification_sound"]
        return ok("Notification sound updated")
    }

    fun msgJson(m: ChatMessage): Json =
        linkedMapOf("message" to m.message, "sender_id" to m.senderId, "image_url" to m.imageUrl, "time" to m.time)

    /** Newest first, 100 a page from `skip`. */
    private fun getMessage(r: Req): Json {
        val d = tok(r)
        val page = s.chats[d.id].orEmpty().asReversed().drop(r["skip"].toIntOrNull() ?: 0).take(100)
        return ok(if (page.isEmpty()) "No messages" else "Messages", page.map(::msgJson))
    }

    private fun sendMessage(r: Req): Json {
        val d = tok(r)
        val image = r.allFiles.firstOrNull()?.let(b::store) ?: ""
        val text = r["message"]
        if (text.isEmpty() && image.isEmpty()) throw Fail(400, "Please enter a message")
        val m = ChatMessage(text, d.id, image, now())
        s.chats.getOrPut(d.id) { mutableListOf() } += m
        return ok("Message sent", listOf(msgJson(m)))
    }

    private fun earning(r: Req): Json {
        val d = tok(r)
        val keys = s.earningKeys(d.id)
        return ok("Earnings", keys.withIndex().associate { (i, k) ->
            k to mapOf("driver_earning" to money(s.ordersFor(d.id, k).sumOf { it.earning }), "position" to i) })
    }

    private fun earningDetails(r: Req): Json {
        val d = tok(r)
        return ok("Earning details", s.ordersFor(d.id, r["type"]).map {
            mapOf("driver_earning" to money(it.earning), "order_date" to it.orderDate, "order_id" to it.id.toString(),
                "restaurant_name" to it.restaurantName) })
    }

    private fun wallet(r: Req): Json {
        val d = tok(r)
        val rows = s.delivered(d.id)
        return ok("Wallet", rows.map { balanceJson(it, d) }, "total_balance" to money(s.cashBalance(d.id)),
            "total_tips" to money(rows.sumOf { it.tip }))
    }

    private fun checkMobile(r: Req): Json =
        ok(if (r["mobile_number"].isNotEmpty() && s.drivers.values.any { it.contactno == r["mobile_number"] }) "true" else "false")

    private fun deleteAccount(r: Req): Json {
        val d = s.drivers.remove(r["user_id"]) ?: throw Fail(404, "Account not found")
        s.devices.remove(d.id)
        return ok("Your account has been deleted")
    }

    private fun history(r: Req): Json {
        val d = tok(r)
        return ok("Order history", s.delivered(d.id).groupBy { it.day.toString() }.mapValues { (_, os) ->
            os.map { mapOf("orderid" to it.id.toString(), "orderdate" to it.orderDate, "icon_image" to b.url("restaurant.png"),
                "total_amount" to money(it.total), "payment_method" to it.paymentMethod) } })
    }

    private fun orderDetails(r: Req): Json {
        val d = tok(r)
        val o = s.orders[r["order_id"].toIntOrNull()]
        if (o == null || (o.driverId != d.id && d.id !in o.offeredTo)) throw Fail(404, "Order not found")
        return ok("Order details", listOf(detailsJson(o)))
    }

    // ---- JSON shapes of the order models ----

    fun requestJson(o: Order): Json = linkedMapOf(
        "address" to o.restaurantAddress, "address_id" to "${o.id % 97 + 1}", "apartment" to "0",
        "country_code" to "${s.settings["country_code"]}", "customer_number" to o.customerPhone,
        "delivery_time" to o.deliveryTime(), "deliveryaddress" to o.customerAddress,
        "deliverylatitude" to "${o.customerLat}", "deliverylongitude" to "${o.customerLng}", "deliveryname" to o.customerName,
        "driver_tip" to money(o.tip), "icon_image" to b.url("restaurant.png"), "is_bravges" to "0",
        "latitude" to "${o.restaurantLat}", "locality" to o.customerAddress.substringAfterLast(", "),
        "longitude" to "${o.restaurantLng}", "orderid" to o.id.toString(), "payment_method" to o.paymentMethod,
        "pickupname" to o.restaurantName, "restaurant_number" to o.restaurantPhone, "restaurantname" to o.restaurantName,
        "restaurantname_thai" to o.restaurantName, "status" to o.status, "total_amount" to money(o.total),
        "driver_earning" to money(o.earning), "order_date" to o.orderDate, "delivery_addresses" to o.customerAddress,
        "contact_less_delivery" to if (o.contactLess) "1" else "0", "wallet_amount" to money(o.walletAmount), "remaining_amount" to money(o.remaining),
        "distance_km" to money(o.distanceKm))

    private fun Order.deliveryTime() =
        java.time.LocalDateTime.parse(orderDate, DATE_TIME).plusMinutes(30 + distanceKm.toLong() * 3).format(DATE_TIME)

    private fun common(o: Order): MutableMap<String, Any> = linkedMapOf(
        "CGST" to money(o.tax / 2), "SGST" to money(o.tax / 2), "adress_clarification" to "", "area" to "",
        "braveges_amount" to "0.00", "city" to o.customerAddress.substringAfterLast(", "), "cuisine_name" to o.cuisines,
        "delivery_address" to o.customerAddress, "delivery_fee" to money(o.deliveryFee), "driver_tip" to money(o.tip),
        "locality" to o.customerAddress.substringAfterLast(", "), "mobile_number" to o.customerPhone,
        "notes" to "", "order_date" to o.orderDate, "order_id" to o.id.toString(), "order_status" to o.status,
        "payment_method" to o.paymentMethod, "restaurant_CGST" to "0.00", "restaurant_SGST" to "0.00",
        "restaurant_image" to b.url("restaurant.png"), "restaurant_name" to o.restaurantName,
        "restaurant_service_fee" to "0.00", "service_fee" to "0.00", "sub_total" to money(o.subTotal + o.tax), "suggestion" to "",
        "total_amount" to money(o.total), "user_email" to o.customerEmail, "user_image" to b.url("avatar.png"),
        "user_name" to o.customerName, "zip" to "10001")

    fun detailsJson(o: Order): Json {
        val d = s.drivers[o.driverId]
        return common(o).apply {
            putAll(mapOf<String, Any>("admin_commision" to "0.00", "arrived_date" to (o.dates["Arrived"] ?: ""), "cancelled_date" to "",
                "cancelled_desc" to "", "chef_penalty_charge" to "0.00", "confirm_date" to (o.dates["Accepted"] ?: ""),
                "contactno" to o.restaurantPhone, "delivered_date" to (o.dates["Delivered"] ?: ""),
                "delivery_pickup_types" to "Delivery", "discount_price" to money(o.discount),
                "driver_image" to (d?.profileimage ?: ""), "driverid" to o.driverId,
                "drivername" to (d?.let { "${it.firstname} ${it.lastname}" } ?: ""),
                "future_delivery_date" to "0000-00-00 00:00:00", "is_same_apartment" to "0", "last_cancelled_charge" to "0.00",
                "last_cancelled_orderid" to "", "ontheway_date" to (o.dates["OnTheway"] ?: ""),
                "restaurant_address" to o.restaurantAddress, "your_earning" to money(o.earning), "item_tax" to money(o.tax),
                "wallet_amount" to money(o.walletAmount), "remaining_amount" to money(o.remaining), "packaging_charge" to "0.00",
                "restaurant_item_details" to o.items.mapIndexed { i, it ->
                    mapOf<String, Any>("amount" to money(it.amount), "image" to b.url("restaurant.png"), "item_description" to it.name,
                        "item_quantity" to "${it.quantity}", "item_type" to it.vegType, "mrp" to money(it.price),
                        "price" to money(it.price), "quantity" to "${it.quantity}", "restaurant_menu_item_name" to it.name,
                        "item_id" to "${o.id}${i + 1}",
                        "custmisation" to if (it.option.isEmpty()) emptyList<Any>() else listOf(mapOf<String, Any>(
                            "customize_type_id" to "${i + 1}", "is_selection" to "1", "is_veg_non" to it.vegType,
                            "parent_item_id" to "${i + 1}", "type_name" to "Extras", "option" to listOf(mapOf(
                                "menu_item_selection_id" to "${i + 1}01", "options" to emptyList<Any>(),
                                "parent_item_id" to "${i + 1}", "selection_name" to it.option,
                                "selection_price" to money(it.optionPrice))))))
                }))
        }
    }

    fun balanceJson(o: Order, d: Driver): Json = common(o).apply {
        putAll(mapOf<String, Any>("driver_contactno" to d.contactno, "driver_email" to d.email, "driver_firstname" to d.firstname,
            "driver_lastname" to d.lastname, "last_name" to o.customerName.substringAfter(" ", ""),
            "restaurant_item_details" to o.items.mapIndexed { i, it ->
                mapOf<String, Any>("amount" to money(it.amount), "item_type" to it.vegType, "price" to money(it.price),
                    "quantity" to "${it.quantity}", "restaurant_menu_item_name" to it.name,
                    "custmisation" to if (it.option.isEmpty()) emptyList<Any>() else listOf(mapOf<String, Any>(
                        "customize_type_id" to "${i + 1}", "is_selection" to "1", "is_veg_non" to it.vegType,
                        "type_name" to "Extras", "sub_item" to listOf(mapOf("menu_item_selection_id" to "${i + 1}01",
                            "selected" to "1", "selection_name" to it.option, "selection_price" to money(it.optionPrice))))))
            }))
    }
}
