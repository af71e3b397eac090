package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

// MapProviderClient's side: the map provider's web API (the Google web services or the backend's /api/mapProvider/*
// copy of it, same shapes) and its answers.

/** An answer of the map provider: "OK" or the provider's status. */
open class BaseResponse {
    var status: String? = null
}

typealias MapResponse = BaseResponse

/** A failed lookup: message 1 refused (401), 2 an HTTP or provider error ("code;1"), 3 no answer. */
class ErrorResult(val message: Int, val description: String) : BaseResponse()

class AutocompleteResponse : BaseResponse() {
    var predictions: List<Prediction>? = null

    class Prediction(var description: String? = null, @SerializedName("place_id") var placeId: String? = null)
}

class DirectionResponse : BaseResponse()

class DistanceMatrixResponse : BaseResponse()

/** The app's codes for the provider's error statuses (any other status is 2007). */
object MapStatusCodes {
    val codes = mapOf("ZERO_RESULTS" to 2001, "OVER_QUERY_LIMIT" to 2002, "REQUEST_DENIED" to 2003,
        "INVALID_REQUEST" to 2004, "UNKNOWN_ERROR" to 2005, "NOT_FOUND" to 2006)
}

interface MapService {
    @GET suspend fun autocomplete(@Url path: String, @QueryMap data: Map<String, @JvmSuppressWildcards Any?>): AutocompleteResponse
    @GET suspend fun detail(@Url path: String, @QueryMap data: Map<String, @JvmSuppressWildcards Any?>): SearchResult
    @GET suspend fun direction(@Url path: String, @QueryMap data: Map<String, @JvmSuppressWildcards Any?>): DirectionResponse
    @GET suspend fun distanceMatrix(@Url path: String, @QueryMap data: Map<String, @JvmSuppressWildcards Any?>): DistanceMatrixResponse
    @GET suspend fun geoCoding(@Url path: String, @QueryMap data: Map<String, @JvmSuppressWildcards Any?>): SearchResult
}

object ClientFactory {
    private val gson = GsonBuilder().registerTypeAdapter(SearchResult::class.java, SearchResult.SearchResultDeserializer()).create()

    /** A client of the provider at baseUrl; a secure one sends the passenger's token. Requests name the fleet and region. */
    fun createClient(secure: Boolean, baseUrl: String, fleetId: String, token: String, channel: String, region: String? = null): MapService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().header("fleetId", fleetId)
            if (secure && token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            if (region != null) request.header("region", region)
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(baseUrl.trimEnd('/') + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(MapService::class.java)
    }
}

/** Signs a request as the provider's premium plan asks: HMAC-SHA1 of path?query with the URL-safe Base64 key. */
class Signer(privateKey: String) {
    private val key = Base64.getUrlDecoder().decode(privateKey)

    fun sign(path: String, query: String): String = Mac.getInstance("HmacSHA1").run {
        init(SecretKeySpec(key, "HmacSHA1"))
        Base64.getUrlEncoder().encodeToString(doFinal("$path?$query".toByteArray()))
    }
}

object JsonUtils {
    /** The member, or null when it is absent or JSON null. */
    @JvmStatic
    fun getOrNull(json: JsonObject, name: String): JsonElement? = json.get(name)?.takeIf { !it.isJsonNull }
}
