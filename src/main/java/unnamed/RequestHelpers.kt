package unnamed

import kotlin.Unit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a server request in the scope: its result goes to onCallServer (to keep it) then to onSuccess; a failure
 * to onError. The view models' request helpers, in the forms they call them (launchRequest(scope, ...) is in
 * RequestSupport.kt).
 */
fun <T> CoroutineScope.launchRequest(
    request: suspend () -> T,
    onSuccess: (T) -> Unit = {},
    onCallServer: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
): Job = launch {
    val result = try {
        request().also(onCallServer)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return@launch onError(e)
    }
    onSuccess(result)
}

fun <T> CoroutineScope.launchApi(
    request: suspend () -> T,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
): Job = launchRequest(request, onSuccess, {}, onError)

fun <T> launchPlain(
    scope: CoroutineScope,
    request: suspend () -> T,
    onSuccess: (T) -> Unit,
    onCallServer: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Job = scope.launchRequest(request, onSuccess, onCallServer, onError)

/** The request's result, or null when it fails. */
suspend fun <T> callApi(request: suspend () -> T): T? = try {
    request()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    null
}

/** The request's result; a failure is thrown to the caller. */
suspend fun <T> awaitResult(request: suspend () -> T): T = request()
