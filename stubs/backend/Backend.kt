// Stand-in for the app's backend: a small server of its own for runs and tests.
// REST (JDK HttpServer) under http://localhost:<port>/api/v1/, uploaded files under /uploads/<name>, admin endpoints
// under /admin/ (create_order, support_reply), and socket.io (netty-socketio) on its own port. State is in memory.
package backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/**
 * Starts an HTTP server on a fixed pool of eight threads and a socket.io server, and `start` must
 * run before any request is served. `start` also writes two placeholder PNGs into the temporary
 * upload folder and gives every driver without a profile image the avatar URL. Each HTTP request
 * goes through `serve`, which dispatches by path to uploaded files, the two admin forms, or a
 * route in `Endpoints`. Each route's handler runs while holding the lock on `state`, after `parse`
 * has turned the query and body into a `Req`. A `Fail` thrown by a handler becomes a 200 JSON
 * reply carrying its code and msg, plus an empty Result shaped as that endpoint answers; any other
 * exception becomes a 500 text reply.
 */
class Backend(val port: Int = 18480, val socketPort: Int = 18481) {
    val state = State()
    val uploads: File = Files.createTempDirectory("backend-uploads").toFile()
    private val endpoints = Endpoints(this)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val fileCount = AtomicInteger()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private var socket: SocketIOServer? = null

    fun url(name: String) = "http://localhost:$port/uploads/$name"

    /** Keeps an uploaded file and answers the absolute URL it is served back under. */
    fun store(u: Upload): String {
        val name = "${fileCount.incrementAndGet()}_" + u.fileName.substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_")
        File(uploads, name).writeBytes(u.bytes)
        return url(name)
    }

    fun start(): Backend {
        placeholder("restaurant.png", Color(0xE6, 0x5C, 0x2E)); placeholder("avatar.png", Color(0x3A, 0x7B, 0xD5))
        state.drivers.values.filter { it.profileimage.isEmpty() }.forEach { it.profileimage = url("avatar.png") }
        pool = Executors.newFixedThreadPool(8)
        http = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
            createContext("/") { ex -> try { serve(ex) } finally { ex.close() } }
            executor = pool
            start()
        }
        socket = SocketIOServer(Configuration().apply {
            hostname = "localhost"; port = socketPort; socketConfig.isReuseAddress = true
            // A client upgrading to websocket holds what it emits until its open poll ends, which the next ping does.
            pingInterval = 1000
            // With java.vm.name=Dalvik (the tests' setting) netty takes zlib from JZlib, which isn't on the class path.
            isHttpCompression = false; isWebsocketCompression = false
        }).apply {
            addEventListener("room", String::class.java) { c, room, _ ->
                c.joinRoom(room); synchronized(state) { state.joinedRooms += room }
            }
            addEventListener("driver_location", Map::class.java) { _, data, _ ->
                synchronized(state) { state.socketLocations["${data["driverid"]}"] = data.entries.associate { "${it.key}" to it.value } }
            }
            addEventListener("messagePass", Map::class.java) { c, data, _ ->
                getRoomOperations("${data["room"]}").sendEvent("messagePass", c, data)
            }
            start()
        }
        return this
    }

    fun stop() {
        socket?.stop(); http?.stop(0); pool?.shutdownNow()
        socket = null; http = null; pool = null
    }

    /**
     * Creates an order and offers it to the driver(s): driverId may list several ids, comma-separated.
     * A detail left null takes the sample order's.
     */
    fun createOrder(
        driverId: String, paymentMethod: String? = null, items: List<Item>? = null,
        deliveryFee: Double? = null, tip: Double? = null, discount: Double? = null,
        restaurantName: String? = null, restaurantAddress: String? = null,
        customerName: String? = null, customerAddress: String? = null,
        restaurantLat: Double? = null, restaurantLng: Double? = null,
        customerLat: Double? = null, customerLng: Double? = null, orderDate: String? = null
    ): Order = synchronized(state) {
        val method = when ((paymentMethod ?: "COD").lowercase()) {
            "cod", "cash", "cash on delivery" -> "Cash On Delivery"
            "wallet" -> "Wallet"
            else -> "Online"
        }
        val ids = driverId.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        require(ids.isNotEmpty() && ids.all { it in state.drivers }) { "unknown driver: $driverId" }
        val id = state.newOrderId()
        val customer = customerName ?: "Anna Smith"
        Order(id, ids.toMutableSet(), method, items ?: SAMPLE_ITEMS, deliveryFee ?: 2.50, tip ?: 0.0, discount ?: 0.0,
            restaurantName ?: "Luigi's Kitchen", restaurantAddress ?: "12 Market Street, Downtown", "5550${200 + id % 100}",
            restaurantLat ?: 40.7128, restaurantLng ?: -74.0060, customer, customerAddress ?: "48 Park Avenue, Midtown",
            "5550${300 + id % 100}", customer.lowercase().replace(' ', '.') + "@example.com",
            customerLat ?: 40.7306, customerLng ?: -73.9866, orderDate ?: now()
        ).also { state.orders[id] = it; it.dates["Assigned"] = now() }
    }

    /** A support agent's reply: kept in the driver's chat and sent as messagePass to room R41486D<driverId>. */
    fun supportReply(driverId: String, message: String): ChatMessage {
        val m = ChatMessage(message, "0", "", now())
        synchronized(state) { state.chats.getOrPut(driverId) { mutableListOf() } += m }
        socket?.getRoomOperations("R41486D$driverId")?.sendEvent("messagePass", mapOf("message" to m.message,
            "image_url" to "", "sender_id" to m.senderId, "random_id" to newToken(), "time" to m.time, "type" to "admin"))
        return m
    }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path
        try {
            when {
                path.startsWith("/uploads/") -> {
                    val f = File(uploads, path.removePrefix("/uploads/"))
                    if (!f.isFile || f.parentFile != uploads) return reply(ex, 404, "not found", "text/plain")
                    ex.responseHeaders.add("Content-Type", Files.probeContentType(f.toPath()) ?: "application/octet-stream")
                    ex.sendResponseHeaders(200, f.length()); ex.responseBody.use { it.write(f.readBytes()) }
                }
                path == "/admin/create_order" && ex.requestMethod == "POST" -> {
                    val r = parse(ex)
                    val items = r["items"].split(';').filter { it.isNotBlank() }.map {
                        val (n, q, p) = it.split(':'); Item(n.trim(), q.trim().toInt(), p.trim().toDouble())
                    }
                    fun num(k: String) = r[k].toDoubleOrNull()
                    fun text(k: String) = r[k].ifEmpty { null }
                    val o = try {
                        createOrder(r["driverid"], text("payment_method"), items.ifEmpty { null },
                            num("delivery_fee"), num("tip"), num("discount"),
                            text("restaurant_name"), text("restaurant_address"), text("customer_name"), text("customer_address"),
                            num("restaurant_lat"), num("restaurant_lng"), num("customer_lat"), num("customer_lng"), text("order_date"))
                    } catch (e: IllegalArgumentException) { return json(ex, mapOf("code" to 404, "msg" to "${e.message}")) }
                    o.contactLess = r["contact_less"] == "1"
                    r["cuisine"].split(',').map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { null }?.let { o.cuisines = it }
                    json(ex, endpoints.ok("Order created", synchronized(state) { endpoints.requestJson(o) }))
                }
                path == "/admin/support_reply" && ex.requestMethod == "POST" -> {
                    val r = parse(ex)
                    if (r["driverid"] !in state.drivers || r["message"].isEmpty()) return json(ex, mapOf("code" to 400, "msg" to "driverid and message needed"))
                    val m = supportReply(r["driverid"], r["message"])
                    json(ex, endpoints.ok("Reply sent", endpoints.msgJson(m)))
                }
                path.startsWith("/api/v1/") -> {
                    val name = path.removePrefix("/api/v1/")
                    val handler = endpoints.routes[name] ?: return reply(ex, 404, "no such endpoint", "text/plain")
                    if (ex.requestMethod != (if (name == "settings") "GET" else "POST")) return reply(ex, 405, "method not allowed", "text/plain")
                    val r = parse(ex)
                    json(ex, try {
                        if (r.fields["vendor_id"].let { it != null && it != "41486" }) throw Fail(400, "Unknown vendor")
                        synchronized(state) { handler(r) }
                    } catch (f: Fail) {
                        linkedMapOf<String, Any>("code" to f.code, "msg" to (f.message ?: "")).apply {
                            if (name in endpoints.listResults) put("Result", emptyList<Any>())
                            if (name in endpoints.objectResults) put("Result", emptyMap<String, Any>())
                            if (name == "driverWallet") putAll(mapOf("total_balance" to "0.00", "total_tips" to "0.00"))
                            if (name == "get_order_request") putAll(mapOf("driver_earning" to "0.00", "cash_balance" to "0.00"))
                        }
                    })
                }
                else -> reply(ex, 404, "not found", "text/plain")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reply(ex, 500, "${e.javaClass.simpleName}: ${e.message}", "text/plain")
        }
    }

    private fun json(ex: HttpExchange, body: Any) = reply(ex, 200, gson.toJson(body), "application/json; charset=utf-8")

    private fun reply(ex: HttpExchange, status: Int, body: String, type: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Query string plus an application/x-www-form-urlencoded or multipart/form-data body. */
    private fun parse(ex: HttpExchange): Req {
        val fields = mutableMapOf<String, String>()
        val files = mutableMapOf<String, MutableList<Upload>>()
        ex.requestURI.rawQuery?.let { decodeForm(it, fields) }
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/form-data")) {
            val boundary = type.substringAfter("boundary=").substringBefore(';').trim('"', ' ')
            parseMultipart(body, boundary, fields, files)
        } else if (type.startsWith("application/x-www-form-urlencoded")) decodeForm(String(body), fields)
        return Req(fields, files)
    }

    private fun decodeForm(s: String, into: MutableMap<String, String>) = s.split('&').filter { it.isNotEmpty() }.forEach {
        into[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun parseMultipart(body: ByteArray, boundary: String, fields: MutableMap<String, String>, files: MutableMap<String, MutableList<Upload>>) {
        val text = String(body, Charsets.ISO_8859_1) // one char per byte, so indexes are byte offsets
        val delim = "--$boundary"
        var pos = text.indexOf(delim)
        while (pos >= 0 && !text.startsWith("--", pos + delim.length)) {
            val headEnd = text.indexOf("\r\n\r\n", pos)
            val next = text.indexOf("\r\n$delim", headEnd)
            if (headEnd < 0 || next < 0) break
            val head = text.substring(pos + delim.length, headEnd)
            val name = Regex("""[; ]name="([^"]*)"""").find(head)?.groupValues?.get(1) ?: ""
            val fileName = Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1)
            val data = body.copyOfRange(headEnd + 4, next)
            if (fileName != null) files.getOrPut(name) { mutableListOf() } += Upload(fileName, data)
            else fields[name] = String(data, Charsets.UTF_8)
            pos = next + 2
        }
    }

    private fun placeholder(name: String, color: Color) {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { this.color = color; fillRect(0, 0, 64, 64); dispose() }
        ImageIO.write(img, "png", File(uploads, name))
    }
}

/** Starts the stand-in: ports from args (http, socket) or -Dbackend.port / -Dbackend.socket.port (18480 / 18481). */
object BackendMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.getOrNull(0)?.toInt() ?: System.getProperty("backend.port", "18480").toInt()
        val socketPort = args.getOrNull(1)?.toInt() ?: System.getProperty("backend.socket.port", "18481").toInt()
        val b = Backend(port, socketPort).start()
        Runtime.getRuntime().addShutdownHook(Thread { b.stop() })
        println("Backend stand-in: REST http://localhost:$port/api/v1/  socket.io http://localhost:$socketPort/  " +
            "admin http://localhost:$port/admin/{create_order,support_reply}  driver@example.com / secret123")
        Thread.currentThread().join()
    }
}
