package unnamed

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONException
import org.json.JSONObject

enum class ConnectionStatus { DISCONNECTED, CONNECTING, CONNECTED }

/** Where the passenger's realtime connection goes (from register_passenger): broker, client id and own channel. */
class MqttInfo(var clientId: String? = null, var host: String? = null, var topic: String? = null)

/** The answer to a realtime request; a returnCode of 1 asks for a (re)connection before the next request. */
open class Requester(var returnCode: Int = 0) {
    fun interface Listener {
        fun onResponse(response: JSONObject)
    }
}

class MqttRegisterResponse(var response: MqttInfo? = null) : Requester()

/** Incoming realtime events: the callback hands each message of a subscribed channel to the listener. */
object MqttHandler {
    @JvmField
    @Volatile
    var listener: ((topic: String, message: JSONObject) -> kotlin.Unit)? = null

    open class Callback {
        open fun onMessage(topic: String, message: JSONObject) {
            listener?.invoke(topic, message)
        }
    }
}

/**
 * The realtime connection (the code also names it SocketClient, SocketManager, SocketService, MqttManager and
 * RealtimeChannel): Paho MQTT to the broker that the stored MQTT info names. A request goes out on the "request" topic
 * as {"event", "id", "reply", "data"}; its answer, with the same id, comes back on the passenger's channel.
 */
@Singleton
class MqttClient @Inject constructor() {
    @Volatile
    var status = ConnectionStatus.DISCONNECTED
        private set
    private var client: MqttAsyncClient? = null
    private var callback: MqttHandler.Callback? = null
    private var gson = Gson()
    private var channel: String? = null
    private val ids = AtomicInteger()
    private val pending = ConcurrentHashMap<String, (JSONObject) -> kotlin.Unit>()
    private val queued = ArrayList<Pair<JSONObject, Requester.Listener?>>()

    fun connected(): Boolean = status == ConnectionStatus.CONNECTED && client?.isConnected == true

    fun connect(gson: Gson, server: String, clientId: String?, callback: MqttHandler.Callback, host: String?, topic: String?) {
        this.gson = gson
        this.callback = callback
        channel = topic
        status = ConnectionStatus.CONNECTING
        // The client of an earlier connection (which reconnects on its own once lost) is closed first: two clients
        // with one id drop each other at the broker.
        client?.let { close(it) }
        try {
            val mqtt = MqttAsyncClient(host ?: server, clientId ?: MqttAsyncClient.generateClientId(), MemoryPersistence())
            mqtt.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    val open = { status = ConnectionStatus.CONNECTED; flush() }
                    val topic = channel ?: return open()
                    mqtt.subscribe(topic, 1, null, object : IMqttActionListener {
                        override fun onSuccess(token: IMqttToken?) = open()
                        override fun onFailure(token: IMqttToken?, exception: Throwable?) = open()
                    })
                }

                override fun connectionLost(cause: Throwable?) {
                    status = ConnectionStatus.DISCONNECTED
                }

                override fun messageArrived(topic: String, message: MqttMessage) = received(topic, String(message.payload))
                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
            client = mqtt
            mqtt.connect(MqttConnectOptions().apply { isAutomaticReconnect = true }, null, object : IMqttActionListener {
                override fun onSuccess(token: IMqttToken?) {}
                override fun onFailure(token: IMqttToken?, exception: Throwable?) {
                    status = ConnectionStatus.DISCONNECTED
                }
            })
        } catch (e: MqttException) {
            status = ConnectionStatus.DISCONNECTED
        }
    }

    private fun received(topic: String, text: String) {
        val json = try {
            JSONObject(text)
        } catch (e: JSONException) {
            return
        }
        val answer = pending.remove(json.optString("id"))
        if (answer != null) answer(json) else callback?.onMessage(topic, json)
    }

    /** Listens to a channel (or stops listening). */
    fun updateChannel(name: String, listen: Boolean) {
        val mqtt = client?.takeIf { it.isConnected } ?: return
        if (listen) mqtt.subscribe(name, 1) else mqtt.unsubscribe(name)
    }

    private fun publish(event: String, id: String, data: JSONObject) {
        val message = JSONObject().put("event", event).put("id", id).put("reply", channel).put("data", data)
        client!!.publish("request", message.toString().toByteArray(), 1, false)
    }

    /** Sends a request and waits for its answer, read as the given type. */
    suspend fun <T> request(event: String, json: JSONObject, type: Class<T>): T {
        check(connected()) { "realtime connection is not open" }
        val id = ids.incrementAndGet().toString()
        val answer = CompletableDeferred<JSONObject>()
        pending[id] = { answer.complete(it) }
        try {
            publish(event, id, json)
            val data = withTimeout(30_000) { answer.await() }.opt("data") ?: JSONObject()
            return gson.fromJson(data.toString(), type)
        } finally {
            pending.remove(id)
        }
    }

    /** Sends a request whose answer goes to the listener; while there is no connection it waits, and one is opened. */
    fun enqueueRequest(queries: JSONObject, listener: Requester.Listener?, last: Requester?, source: RemoteDataSource) {
        synchronized(queued) { queued.add(queries to listener) }
        if (connected()) flush() else if (status == ConnectionStatus.DISCONNECTED) source.connectToServer(source.getBaseUrl())
    }

    private fun flush() {
        val requests = synchronized(queued) { ArrayList(queued).also { queued.clear() } }
        for ((index, request) in requests.withIndex()) {
            val (queries, listener) = request
            val id = ids.incrementAndGet().toString()
            if (listener != null) pending[id] = { listener.onResponse(it.optJSONObject("data") ?: JSONObject()) }
            try {
                publish(queries.optString("event", "request"), id, queries)
            } catch (e: MqttException) {
                pending.remove(id)
                synchronized(queued) { queued.addAll(0, requests.subList(index, requests.size)) }
                return
            }
        }
    }

    private fun close(old: MqttAsyncClient) {
        try {
            old.disconnectForcibly(0, 100)
        } catch (e: MqttException) {
        }
        try {
            old.close(true)
        } catch (e: MqttException) {
        }
    }

    fun disconnect() {
        client?.let { close(it) }
        client = null
        status = ConnectionStatus.DISCONNECTED
    }
}
