package standin

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The dispatch server's booking chat (stand-in): each booking's messages (its log, /api/v3/logchat), what the passenger
 * sends (realtime "chat", type 1), what the driver says (driverSays, a test-side call as no driver app is here: type 3,
 * also pushed on the passenger's channel as a "chat" event), and the photos and recordings the chat uploads
 * (/api/v3/chat/upload), each answered with a link of its own.
 */
class Chat(private val server: DispatchServer) {
    /** The messages of each booking, oldest first. */
    val messages = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The links that uploads were given. */
    val uploads = CopyOnWriteArrayList<String>()

    private fun add(bookId: String, text: String?, type: Int) = JsonObject().apply {
        addProperty("bookId", bookId)
        addProperty("id", server.nextId("message-"))
        addProperty("read", type != 3)
        addProperty("message", text)
        addProperty("createdTime", System.currentTimeMillis().toString())
        addProperty("type", type)
    }.also { messages.getOrPut(bookId) { CopyOnWriteArrayList() }.add(it) }

    /** The driver's message to the booking's passenger. */
    fun driverSays(bookId: String, text: String): JsonObject {
        val message = add(bookId, text, 3)
        server.publish(server.channel(server.bookings.getValue(bookId)["userId"].asString), JsonObject().apply {
            addProperty("event", "chat")
            addProperty("bookId", bookId)
            add("id", message["id"])
            addProperty("body", text)
        })
        return message
    }

    init {
        server.route("/api/v3/logchat") { r -> messages[r.value("bookId")].orEmpty() }
        server.route("/api/v3/chat/upload") { listOf(server.url + "/chat/" + server.nextId("file-")).also { uploads.addAll(it) } }
        server.realtime("chat") { r ->
            val bookId = r.value("bookId")?.takeIf { server.bookings.containsKey(it) } ?: return@realtime mapOf("returnCode" to 404)
            add(bookId, r.value("message"), 1)
        }
    }
}
