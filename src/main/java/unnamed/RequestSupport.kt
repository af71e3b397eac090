package unnamed

import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/** Runs a request in the scope: its result goes to onSuccess, its failure to onError. */
fun <T> launchRequest(
    scope: CoroutineScope,
    request: suspend () -> T,
    onSuccess: (T) -> kotlin.Unit = {},
    onError: (Throwable) -> kotlin.Unit = {}
): Job = scope.launch {
    val result = try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
        return@launch
    }
    onSuccess(result)
}

/** Where requests started outside a screen run. */
fun requestContext(): CoroutineContext = Dispatchers.IO

/** A failed request as the server explained it in its error body ({"error": ..., "error_description": ...}). */
class ErrorResponse(val code: Int, val error: String?, message: String?) : Exception(message) {
    companion object {
        /** The server's error of an HTTP failure, or the failure itself when it is no HTTP error or its body says none. */
        @JvmStatic
        fun asErrorResponse(ex: Throwable): Throwable {
            val body = (ex as? HttpException)?.response()?.errorBody()?.string() ?: return ex
            return try {
                val json = JSONObject(body)
                ErrorResponse(ex.code(), json.optString("error").ifEmpty { null }, json.optString("error_description", ex.message()))
            } catch (e: JSONException) {
                ex
            }
        }
    }
}

/** Stored values as the JSON objects that requests send. */
object JsonConverter {
    @JvmStatic
    fun toJsonObject(value: Any?): JSONObject = if (value == null) JSONObject() else JSONObject(Gson().toJson(value))
}

/** The app's OAuth client for a fleet: its id, and the secret used when the server entry stores none. */
object OAuthCredentials {
    fun clientId(fleetId: String?): String = fleetId.orEmpty()
    fun clientSecret(clientId: String): String = DeeplinkUtils.hash(clientId)
}
