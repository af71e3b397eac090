/*
 * Drives AppRepository, as built by the Dagger AppComponent, against a local DispatchServer that
 * records every request, issues tokens and publishes on message channels. JUnit creates a new
 * instance per test, so each test gets a fresh server and repository. The @Before step points
 * every server URL at it and saves an account, and @After closes it. Tests then read the recorded
 * requests to check headers, tokens and query values.
 */
package unnamed

import android.app.Application
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.DispatchServer

/** AppRepository as the Dagger graph builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServerAccessTest {
    private val server = DispatchServer().start()
    private val repository = DaggerAppComponent.builder()
        .application(RuntimeEnvironment.getApplication() as Application).build().repository()

    @Before
    fun pointTheAppAtTheStandIn() {
        // Every endpoint slot that takes a URL is given server.url, so all traffic reaches the
        // local server.
        repository.saveFullServer(server.url, "Stand-in", "plush", null, null, null, server.url, server.url, null)
        // The account with user id u1 is what the token, fleet and passenger tests rely on.
        repository.localDataSource.saveAccount(PaxConfig().apply { userId = "u1"; fleetId = "plush" })
    }

    @After
    fun stop() = server.close()

    /**
     * All requests recorded on one path, in the order they arrived.
     */
    private fun requests(path: String) = server.requests.filter { it.path == path }

    @Test
    fun theStoredTokenIsCarriedByTheNextRequest() {
        // Starts fetching a token in the background; the loop then polls every 20 ms, for at most
        // 10 seconds, until one is stored.
        repository.updateQueries(HashMap())
        val deadline = System.currentTimeMillis() + 10_000
        while (repository.authToken == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val token = repository.authToken
        assertTrue(token in server.tokens)
        runBlocking { repository.getPlaces(HashMap()) }
        // single() also checks that exactly one places request was made.
        assertEquals("Bearer $token", requests("/api/v3/favourite/get_places").single().headers["authorization"])
    }

    @Test
    fun aSavedPlaceComesBackInThePlacesList() = runBlocking {
        // geo is read as longitude then latitude, so 1.5 comes back as the latitude.
        repository.remoteDataSource.addPlace(hashMapOf("address" to "1 Main St", "geo" to listOf(2.5, 1.5)))
        val places = repository.getPlaces(HashMap()).response!!
        assertEquals("1 Main St", places.single().address)
        assertEquals(1.5, places.single().latLng!!.latitude, 0.0)
    }

    @Test
    fun anInvalidTokenIsRefreshedAndTheRequestRetried() {
        // Stores a token the server has never issued, so the first call is refused.
        repository.localDataSource.saveAddition("""{"access_token":"stale","token_type":"Bearer"}""")
        val places = runBlocking { repository.getPlaces(HashMap()) }
        assertEquals(200, places.returnCode)
        val tries = requests("/api/v3/favourite/get_places").map { it.token }
        assertEquals("stale", tries.first())
        // The refused call is retried once with a newly issued token, and the final answer is 200.
        assertEquals(2, tries.size)
        assertTrue(tries[1] in server.tokens)
    }

    @Test
    fun anUnknownFleetAfterTheAppsDefaultOneFallsBackToTheStoredZonesFleet() {
        // Looking up the app's default fleet code first stores the zone's fleet, which the later
        // lookup falls back to.
        runBlocking { repository.checkFleetCode(server.url, null, null, null, "plushservices_p") }
        val found = runBlocking { repository.checkFleetCode(server.url, "nope", null, null, null) }
        assertEquals("plush", found.data.fleetId)
        // The unknown code is tried without and then with the default-fleet flag, after which the
        // fleet is fetched by the stored id.
        assertEquals(listOf("false", "true"), requests("/api/fleet/info").map { it.query["useDefaultFleet"] })
        assertEquals("plush", requests("/api/fleet/get-by-id").single().value("fleetId"))
    }

    @Test
    fun aMessageOnThePassengersChannelReachesTheCallback() {
        val received = LinkedBlockingQueue<JSONObject>()
        // The listener is static, so the finally block clears it to keep it from reaching other
        // tests.
        MqttHandler.listener = { _, message -> received.add(message) }
        try {
            val registered = runBlocking { repository.registerPassenger(JSONObject().put("userId", "u1")) }
            repository.saveSessionStatus(registered.response)
            repository.connectToServer(repository.id.orEmpty())
            val deadline = System.currentTimeMillis() + 10_000
            // Connecting happens in the background, so the test waits up to 10 seconds before
            // publishing.
            while (!repository.isConnected() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            server.publish(server.channel("u1"), mapOf("event" to "accepted", "bookId" to "B1"))
            // poll waits up to 10 seconds for the callback; a null result fails the !! check.
            assertEquals("B1", received.poll(10, TimeUnit.SECONDS)!!.getString("bookId"))
        } finally {
            MqttHandler.listener = null
            repository.disconnect()
        }
    }
}
