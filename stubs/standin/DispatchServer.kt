package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptPublishMessage
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.time.LocalDate
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the dispatch server that the app talks to (its passenger API, reports and menus) and for its MQTT
 * broker, which can't be had here. It listens on 127.0.0.1 only (HTTP on the JDK's server, MQTT on an embedded Moquette
 * broker), keeps what the app sends in memory and answers from it; fleets and their settings come from fleets.json.
 *
 * A later job adds its endpoint with route(path) { request -> answer } (a path ending in "/" takes every path under
 * it) and its realtime request with realtime(event) { request -> answer }; an answer is any value Gson writes, or a
 * Reply with its own status. A request whose token the server did not issue is refused with "invalid_request".
 */
class DispatchServer @JvmOverloads constructor(fleetFile: File = File("stubs/standin/fleets.json")) : AutoCloseable {
    /** A request as the app sent it: its path, query, JSON body (or {}) and headers (lower-case names). */
    class Request(val path: String, val query: Map<String, String>, val body: JsonObject, val headers: Map<String, String>) {
        fun value(name: String): String? = query[name] ?: body.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        val userId: String get() = headers["userid"] ?: value("userId") ?: "guest"
        val token: String? get() = headers["authorization"]?.substringAfter(' ')
    }

    class Reply(val status: Int, val body: Any?)

    private val gson = Gson()
    val fleets: JsonArray = JsonParser.parseString(fleetFile.readText()).asJsonObject.getAsJsonArray("fleets")
    /** Every request that the app made, in order. */
    val requests = CopyOnWriteArrayList<Request>()
    val tokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val accounts = ConcurrentHashMap<String, JsonObject>()
    val places = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** The bookings that requests created, by booking id (each with its userId and status). */
    val bookings = ConcurrentHashMap<String, JsonObject>()
    private val routes = ConcurrentHashMap<String, (Request) -> Any?>()
    private val events = ConcurrentHashMap<String, (Request) -> Any?>()
    private val ids = AtomicInteger()
    /** Inbox messages, banner ads, about content and ratings (Announcements.kt). */
    val announcements = Announcements(this)
    private var http: HttpServer? = null
    private var broker: Server? = null
    var url = ""
        private set
    var brokerUrl = ""
        private set

    fun route(path: String, handler: (Request) -> Any?) = routes.put(path, handler)
    fun realtime(event: String, handler: (Request) -> Any?) = events.put(event, handler)
    fun nextId(prefix: String) = prefix + ids.incrementAndGet()
    fun ok(response: Any?) = mapOf("returnCode" to 200, "response" to response)
    fun fleet(id: String?): JsonObject? = fleets.map { it.asJsonObject }.firstOrNull { it["fleetId"].asString == id }
    fun channel(userId: String) = "Passenger:$userId"

    /** The fleet as fleet info answers it: its entry without the settings. */
    private fun fleetConfig(fleet: JsonObject?) =
        fleet?.deepCopy()?.apply { remove("settings") }?.let { ok(it) } ?: mapOf("returnCode" to 404)

    /**
     * The passenger of the request (by user id, else by phone), made on first sight from what the app sent, with a SIP
     * account, a referral code of its own and its creation date.
     */
    fun account(request: Request): JsonObject = accounts[request.userId]
        ?: accounts.values.firstOrNull { it["phone"]?.asString != null && it["phone"].asString == request.value("phone") }
        ?: request.body.deepCopy().apply {
            addProperty("userId", request.headers["userid"] ?: request.value("userId") ?: nextId("p"))
            if (!has("fleetId")) addProperty("fleetId", fleets[0].asJsonObject["fleetId"].asString)
            if (!has("profile")) add("profile", JsonObject())
            if (!has("voipAccount")) add("voipAccount", gson.toJsonTree(mapOf("username" to get("userId").asString, "password" to nextId("sip-"), "domain" to "standin")))
            if (!has("referralInfo")) add("referralInfo", gson.toJsonTree(mapOf("referralCode" to nextId("REF"))))
            if (!has("createdDate")) addProperty("createdDate", LocalDate.now().toString())
            accounts[get("userId").asString] = this
        }

    fun places(userId: String): MutableList<JsonObject> = places.getOrPut(userId) { CopyOnWriteArrayList() }

    /** The profile, corporate and emergency-contact routes (ProfileRoutes.kt). */
    val profile = ProfileRoutes(this)

    /** Promo codes, points and referral (Rewards.kt). */
    val rewards = Rewards(this, File(fleetFile.parentFile, "rewards.json"))

    init {
        route("/oauth/app/token") {
            val token = nextId("token-").also { tokens.add(it) }
            mapOf("access_token" to token, "token_type" to "Bearer", "expires_in" to 3600)
        }
        route("/api/fleet/info") { fleetConfig(fleet(it.value("fleetId")) ?: fleets.map { f -> f.asJsonObject }
            .firstOrNull { f -> it.value("appName") != null && f["appName"]?.asString == it.value("appName") }) }
        route("/api/fleet/get-by-id") { fleetConfig(fleet(it.value("fleetId"))) }
        route("/api/v3/dispatch/getFleetInfo") { fleet(account(it)["fleetId"].asString)?.get("settings") }
        route("/api/v3/passenger/user_info") {
            account(it).deepCopy().apply { add("fleetInfo", fleet(get("fleetId").asString)?.get("settings")) }
        }
        route("/api/v3/dispatch/getTokenMapProvider") { mapOf("returnCode" to 1, "tokenMapProvider" to nextId("map-")) }
        route("/api/mqtt/register_passenger") {
            val userId = account(it)["userId"].asString
            mapOf("returnCode" to 1, "response" to mapOf("clientId" to "passenger-$userId", "host" to brokerUrl, "topic" to channel(userId)))
        }
        route("/api/v3/favourite/get_places") { ok(places(it.userId)) }
        route("/api/v3/favourite/add_place") { ok(it.body.deepCopy().apply { addProperty("id", nextId("place-")) }.also { p -> places(it.userId).add(p) }) }
        route("/api/v3/favourite/edit_place") { r ->
            val list = places(r.userId)
            list.replaceAll { if (it["id"]?.asString == r.value("id")) r.body.deepCopy() else it }
            ok(list.firstOrNull { it["id"]?.asString == r.value("id") })
        }
        route("/api/v3/favourite/remove_place") { r -> ok(places(r.userId).removeIf { it["id"]?.asString == r.value("id") }) }
        mapProvider()
        rideRoutes(this)
        intercityRoutes(this, File(fleetFile.parentFile, "intercity.json"))
        bookingRoutes(this)
        deliveryRoutes(this)
    }

    /** Cards, wallets and top-ups (Billing.kt). */
    val billing = Billing(this)

    /** Tickets, receipt mails and outstanding payments of completed bookings (Receipts.kt). */
    val receipts = Receipts(this)

    /** The bookings' chat (Chat.kt). */
    val chat = Chat(this)

    /** Starts HTTP and the broker on the given ports (0: a free one). */
    fun start(port: Int = 0, mqttPort: Int = 0): DispatchServer {
        val brokerPort = if (mqttPort == 0) ServerSocket(0).use { it.localPort } else mqttPort
        broker = Server().apply {
            val config = Properties().apply {
                setProperty("host", "127.0.0.1")
                setProperty("port", brokerPort.toString())
                setProperty("websocket_port", "disabled")
                setProperty("persistence_enabled", "false")
                setProperty("allow_anonymous", "true")
            }
            startServer(MemoryConfig(config), listOf(object : AbstractInterceptHandler() {
                override fun getID() = "standin"
                override fun onPublish(message: InterceptPublishMessage) = answer(message)
                override fun onSessionLoopError(error: Throwable) {}
            }))
        }
        brokerUrl = "tcp://127.0.0.1:$brokerPort"
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
        url = "http://127.0.0.1:${http!!.address.port}"
        return this
    }

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val request = Request(exchange.requestURI.path, query, body, headers).also { requests.add(it) }
        val open = request.path.startsWith("/oauth/") || request.path.startsWith("/api/fleet/")
        val handler = routes[request.path] ?: routes.keys.filter { it.endsWith("/") && request.path.startsWith(it) }
            .maxByOrNull { it.length }?.let { routes[it] }
        val answer = when {
            !open && request.token != null && request.token !in tokens ->
                Reply(401, mapOf("error" to "invalid_request", "error_description" to "The access token is not valid"))
            handler == null -> Reply(404, mapOf("returnCode" to 404, "error" to "not_found"))
            else -> try {
                handler(request)
            } catch (e: RuntimeException) {
                Reply(500, mapOf("error" to "server_error", "error_description" to e.toString()))
            }
        }
        val reply = answer as? Reply ?: Reply(200, answer)
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A realtime request ({"event", "id", "reply", "data"} on "request"): its answer goes to the reply channel. */
    private fun answer(message: InterceptPublishMessage) {
        if (message.topicName != "request") return
        val json = JsonParser.parseString(message.payload.toString(Charsets.UTF_8)).asJsonObject
        val data = json.getAsJsonObject("data") ?: JsonObject()
        val request = Request(json["event"].asString, emptyMap(), data, mapOf("userid" to (data["userId"]?.asString ?: "guest")))
        requests.add(request)
        val result = events[request.path]?.invoke(request) ?: mapOf("returnCode" to 404)
        val reply = json["reply"]?.takeIf { !it.isJsonNull }?.asString ?: return
        publish(reply, mapOf("id" to json["id"].asString, "data" to result))
    }

    /** Sends a message (written by Gson) to everyone listening on the topic. */
    fun publish(topic: String, message: Any?) {
        val payload = (message as? JsonElement ?: gson.toJsonTree(message)).toString().toByteArray()
        broker!!.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
            .payload(Unpooled.copiedBuffer(payload)).build(), "standin")
    }

    override fun close() {
        http?.stop(0)
        broker?.stopServer()
    }

    companion object {
        /** Starts the stand-in on the given port (argument or -Dstandin.port, default 8080) until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = DispatchServer().start((args.firstOrNull() ?: System.getProperty("standin.port", "8080")).toInt())
            println("Dispatch stand-in at ${server.url}, MQTT broker at ${server.brokerUrl}")
        }
    }
}
