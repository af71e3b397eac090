/*
 * Fetches place autocomplete, place details, directions, distance matrix and reverse geocoding
 * results, trying a Google Maps client first and falling back to a backend client. Each public
 * query builds an ordered parameter map and may add an API key or a signature taken from the keys
 * array. It then hands two suspend lambdas to retryIO, which returns the first response with
 * status "OK" or an ErrorResult. Both MapService clients are created on first use and then reused.
 * The companion keyMissing flag is shared by every instance, and once it is set, autocomplete and
 * detail skip Google for all later calls.
 */
package unnamed

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class MapProviderClient(secure: Boolean, server: String, fleetId: String, token: String, channel: String,
                        key: Array<String>, region: String?){
    private val secure: Boolean
    private val fleetId: String
    private val server: String
    private val token: String
    private val channel: String
    private var region: String?
    private var keys: Array<String>
    /**
     * Null until getGoogleClient or getBackendClient first builds it; later calls reuse the same
     * instance.
     */
    private var googleClient: MapService? = null
    private var backendClient: MapService? = null
    /**
     * Uses form encoding, so "a b&c" becomes "a+b%26c"; the checked exception is rethrown
     * unchecked.
     */
    fun urlEncode(s: String): String {
        try {
            return URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException(e)
        }
    }

    /**
     * Only values are encoded, and keys are written as they are; a null value becomes the text
     * "null", and pairs follow the map's iteration order.
     */
    fun buildQueryString(data: Map<*, *>): String {
        val out = StringBuilder()
        for ((key, value) in data) {
            if (out.length > 0) {
                out.append("&")
            }
            out.append(String.format("%s=%s", key, urlEncode(value.toString())))
        }
        return out.toString()
    }

    suspend fun autocomplete(input: String, sessionToken: String?, location: String, bookID: String?): MapResponse {
        val data = LinkedHashMap<String, Any?>()
        data["input"] = input
        data["radius"] = "10000"
        data["sessiontoken"] = sessionToken
        data["location"] = location
        if (!bookID.isNullOrEmpty()) {
            data["bookId"] = bookID
        }
        // Autocomplete and detail read index 5 for the API key, while the signed calls read index
        // 4.
        val googleApiKey = keys[5]
        // The flag is only ever raised, never lowered, so an empty key here disables the Google
        // attempt for every instance from now on.
        if(!keyMissing) keyMissing = googleApiKey.isNullOrEmpty()
        if (!googleApiKey.isNullOrEmpty() && !keyMissing) {
            data["key"] = googleApiKey
        }
        // keyMissing is read when this call is made; a fallback raised by the second lambda
        // affects later calls, not this one.
        return retryIO(
        {getGoogleClient().autocomplete("/maps/api/place/autocomplete/json", data)},
        {
            // Any non-OK or failed Google attempt reaches this lambda, so one failure sends all
            // later autocomplete and detail calls straight to the backend.
            keyMissing = true
            getBackendClient().autocomplete("/api/mapProvider/place/autocomplete", data)
        },
            keyMissing
        )
    }

    fun reset() {
    }

    suspend fun detail(placeID: String, sessionToken: String?, bookID: String?): MapResponse {
        val data = LinkedHashMap<String, Any?>()
        data["placeid"] = placeID
        data["sessiontoken"] = sessionToken
        if (!bookID.isNullOrEmpty()) {
            data["bookId"] = bookID
        }
        val googleApiKey = keys[5]
        if(!keyMissing) keyMissing = googleApiKey.isNullOrEmpty()
        if (!googleApiKey.isNullOrEmpty() && !keyMissing) {
            data["key"] = googleApiKey
        }
        return retryIO(
        {getGoogleClient().detail("/maps/api/place/details/json", data)},
        {
            keyMissing = true
            getBackendClient().detail("api/mapProvider/place/details", data)
        },keyMissing
        )
    }

    suspend fun direction(origin: String, destinations: Array<String?>, alternatives: Boolean,
                                   mode: String? = null, bookId: String? = null): MapResponse {
        // For destinations ["A","B","C"], the destination is "A" and the waypoints become
        // "optimize:true|B|C"; a single destination gives no waypoints.
        val sWay = StringBuilder()
        if (destinations.size > 1) {
            for (i in 1 until destinations.size) {
                if (i == 1) {
                    sWay.append("optimize:true|")
                }
                sWay.append(destinations[i])
                if (i != destinations.size - 1) {
                    sWay.append("|")
                }
            }
        }
        val data = LinkedHashMap<String, Any?>()
        data["origin"] = origin
        // An empty destinations array throws here, because index 0 does not exist.
        data["destination"] = destinations[0]
        data["alternatives"] = alternatives

        if (sWay.isNotEmpty()) data["waypoints"] = sWay.toString()
        data["mode"] = travelMode(mode)
        if (!bookId.isNullOrEmpty()) {
            data["bookId"] = bookId
        }
        // addSignature adds entries to data before the Google call, so a fallback sends those
        // extra entries to the backend as well; an empty keys[4] skips Google entirely.
        return retryIO({ addSignature(data, "/maps/api/directions/json")
            getGoogleClient().direction("/maps/api/directions/json", data)},
            {
                backendDirections(data)
            },keys[4].isNullOrEmpty())
    }

    private suspend fun backendDirections(data: LinkedHashMap<String, Any?>): DirectionResponse{
        return getBackendClient().direction("/api/mapProvider/directions", data)
    }

    suspend fun distanceMatrix(origins: String, destinations: String, mode: String? = null, bookId: String? = null) : MapResponse {
        val data = LinkedHashMap<String, Any?>()
        data["origins"] = origins
        data["destinations"] = destinations
        data["mode"] = travelMode(mode)
        if (!bookId.isNullOrEmpty()) {
            data["bookId"] = bookId
        }
        return retryIO({
            addSignature(data, "/maps/api/distancematrix/json")
            getGoogleClient().distanceMatrix("/maps/api/distancematrix/json", data)},
            {
                backendDistanceMatrix(data)
            },keys[4].isNullOrEmpty())
    }

    private suspend fun backendDistanceMatrix(data: LinkedHashMap<String, Any?>): DistanceMatrixResponse{
        return getBackendClient().distanceMatrix("/api/mapProvider/distancematrix", data)
    }


    suspend fun geoCoding(latlng: String, bookId: String? = null) : MapResponse {
        val data = LinkedHashMap<String, Any?>()
        data["latlng"] = latlng
        if (!bookId.isNullOrEmpty()) {
            data["bookId"] = bookId
        }
        return retryIO({ addSignature(data, "/maps/api/geocode/json")
            getGoogleClient().geoCoding("/maps/api/geocode/json", data)},
            {
                backendGeoCoding(data)
            },keys[4].isNullOrEmpty())
    }

    private suspend fun backendGeoCoding(data: LinkedHashMap<String, Any?>): SearchResult{
        return getBackendClient().geoCoding("/api/mapProvider/geoCoding", data)
    }

    /**
     * Only "cycling", in any letter case, maps to "bicycling"; null and every other value give
     * "driving".
     */
    fun travelMode(mode: String?): String {
        return if ("cycling".equals(mode, ignoreCase = true)) "bicycling" else "driving"
    }

    private fun getGoogleClient(): MapService {
        if (googleClient == null) {
            // The Google client gets a fixed host and no region, while the backend client uses
            // server and region.
            googleClient = ClientFactory.createClient(secure,"https://maps.googleapis.com", fleetId, token, channel)
        }
        return googleClient!!
    }

    /**
     * An HTTP 401 gives message 1 with an empty description; any other HTTP error gives message 2
     * with "code;1", for example "500;1", or "null;1" when there is no response. Any other
     * throwable gives message 3.
     */
    fun <T : MapResponse?> toErrorResult(e: Throwable): T {
        @Suppress("UNCHECKED_CAST")
        return ((if (e is HttpException) {
            val response = e.response()
            if (response != null && response.code() == 401) {
                ErrorResult(message = 1, description = "")
            } else {
                ErrorResult(message = 2, description = String.format("%s;%s", response?.code(), "1"))
            }
        } else {
            ErrorResult(message = 3, description = "")
        })as T)
    }

    private fun getBackendClient(): MapService {
        if (backendClient == null) {
            backendClient = ClientFactory.createClient(secure, server, fleetId, token, channel, region)
        }
        return backendClient!!
    }

    // Tries the Google client first (unless forced to skip it), then falls back to the backend client.
    private suspend fun <T : MapResponse>retryIO(
        block1: suspend () -> T,
        block2: suspend () -> T,
        forceFall2:Boolean): T{
        // When forceFall2 is true, only the backend lambda runs.
        if (!forceFall2) {
            try {
                val first = block1()
                // A response whose status is not "OK" is dropped here, just like an exception, and
                // the backend is asked instead.
                if (first.status == "OK") return first
            } catch (e: Throwable) {
                // Cancellation is rethrown so that the calling coroutine still cancels instead of
                // falling back.
                if (e is CancellationException) throw e
                // fall back to the backend client
            }
        }
        val result = try {
            block2()
        } catch (e2: Throwable) {
            if (e2 is CancellationException) throw e2
            return toErrorResult(e2)
        }
        return try {
            if (result.status == "OK") {
                result
            } else {
                // A backend status that is missing from MapStatusCodes.codes is reported with code
                // 2007.
                val code = MapStatusCodes.codes[result.status] ?: 2007
                @Suppress("UNCHECKED_CAST")
                ErrorResult(message = 2, description = String.format("%s;%s", code, "1")) as T
            }
        } catch (t: Throwable) {
            toErrorResult(t)
        }
    }

    companion object {
        /**
         * Lives in the companion, so its value is shared by all MapProviderClient instances.
         */
        private var keyMissing = false
    }

    init {
        this.secure = secure
        this.fleetId = fleetId
        this.server = server
        this.token = token
        this.channel = channel
        this.region = region
        this.keys = key
    }

    private fun addSignature(data: LinkedHashMap<String, Any?>, basePath: String){
        val googleApiKey = keys[4]
        val clientId = keys[3]
        val privateKey = googleApiKey
        // Signs only when both keys[4] and keys[3] are non-empty; otherwise data is left
        // unchanged.
        if (!privateKey.isNullOrEmpty() && !clientId.isNullOrEmpty()) {
            data["channel"] = channel
            data["client"] = clientId
            val signer = Signer(privateKey)
            // channel and client are added first so that they are part of the signed query string;
            // the signature itself is appended after signing and is not covered by it.
            val sig: String = signer.sign(basePath, buildQueryString(data));
            data["signature"] = sig
        }
    }

}
