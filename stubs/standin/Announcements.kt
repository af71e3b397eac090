package standin

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the stand-in server tells passengers: inbox messages (sent with send, listed, read and deleted by the app),
 * the fleet's banner ads (banners, as the operator sets them), its about content (fleets.json), the ratings that
 * passengers give and the completed trips they have not rated yet.
 */
class Announcements(private val server: DispatchServer) {
    /** Each passenger's inbox, newest first: _id, contentId, subject, createdDate, read. */
    val inbox = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val contents = ConcurrentHashMap<String, JsonObject>()
    /** The banner ads (name, imageUrl, action, actionContent, applyTo "Home view" / "Other view"). */
    val banners = CopyOnWriteArrayList<Map<String, Any>>()
    val ratings = CopyOnWriteArrayList<JsonObject>()

    fun inbox(userId: String): MutableList<JsonObject> = inbox.getOrPut(userId) { CopyOnWriteArrayList() }

    /** Sends a message with HTML content to the passenger, also pushed as an "inbox" event; its inbox item is returned. */
    fun send(userId: String, subject: String, html: String): JsonObject {
        val date = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        val contentId = server.nextId("content-")
        contents[contentId] = JsonObject().apply {
            addProperty("subject", subject)
            addProperty("createdDate", date)
            addProperty("contentType", "html")
            addProperty("inboxContent", html)
        }
        return JsonObject().apply {
            addProperty("_id", server.nextId("inbox-"))
            addProperty("contentId", contentId)
            addProperty("subject", subject)
            addProperty("createdDate", date)
            addProperty("read", false)
            inbox(userId).add(0, this)
            server.publish(server.channel(userId), deepCopy().apply { addProperty("event", "inbox") })
        }
    }

    private fun ids(request: DispatchServer.Request, name: String) = request.body.getAsJsonArray(name)?.map { it.asString }.orEmpty()

    init {
        server.route("/api/v1/report/get-inbox-app") { mapOf("list" to inbox(it.userId)) }
        server.route("/api/v1/object/InboxContent/") { contents[it.path.substringAfterLast('/')] ?: DispatchServer.Reply(404, null) }
        server.route("/api/v3/dispatch/readInbox") { r ->
            inbox(r.userId).filter { it["_id"].asString == r.value("id") }.forEach { it.addProperty("read", true) }
            server.ok(true)
        }
        server.route("/api/v3/dispatch/deleteListInbox") { r ->
            val ids = ids(r, "listInbox")
            val contentIds = ids(r, "contentId")
            server.ok(inbox(r.userId).removeIf { it["_id"].asString in ids || it["contentId"].asString in contentIds })
        }
        server.route("/api/v3/setting/get_banner_ads") { banners }
        server.route("/api/v3/about/get_content") {
            server.ok(server.fleet(server.account(it)["fleetId"].asString)?.getAsJsonObject("settings")?.get("about"))
        }
        server.route("/api/v3/rating") { server.ok(it.body.also(ratings::add)) }
        server.route("/api/v3/dispatch/remindRatingBooking") { r ->
            server.ok(server.bookings.values.filter { book ->
                book["userId"]?.asString == r.userId && book.has("ticket") &&
                    ratings.none { it["bookId"]?.asString == book["bookId"].asString }
            })
        }
    }
}
