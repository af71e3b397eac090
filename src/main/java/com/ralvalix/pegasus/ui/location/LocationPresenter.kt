package com.ralvalix.pegasus.ui.location

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AutocompleteResponse
import unnamed.ErrorResult
import unnamed.FeedDestination
import unnamed.MapProviderClient
import unnamed.ObservableValue
import unnamed.SearchResult
import unnamed.launchRequest

/**
 * LocationActivity's view model: the saved places, the address search (MapProviderClient) and the picked place.
 */
open class LocationPresenter @Inject constructor() : BaseViewModel() {
    lateinit var locationViewModel: LocationViewModel
    val places = ObservableValue<ArrayList<FeedDestination>>()
    val mapTabSelected = ObservableValue<Boolean>()
    /** The search's places: each has the provider's place id and the address, not yet its position. */
    val results = ObservableValue<List<FeedDestination>>()
    val picked = ObservableValue<FeedDestination>()
    /** The saved-places strip ends with a button adding one. */
    val placeListMode = true
    private val sessionToken = UUID.randomUUID().toString()
    private var searchJob: Job? = null

    private val mapClient by lazy {
        val session = repository.localDataSource
        // Only the place key (index 5) is stored; the signing client id and key (3, 4) are not.
        val keys = arrayOf("", "", "", "", "", repository.localKey.orEmpty())
        val fleetId = session.userMap["fleetId"].orEmpty()
        MapProviderClient(true, session.serverUrl.orEmpty(), fleetId, repository.authToken.orEmpty(), fleetId, keys, session.region)
    }

    fun start(request: LocationViewModel) {
        locationViewModel = request
        reloadPlaces()
    }

    fun reloadPlaces() {
        viewModelScope.launchRequest({ repository.getPlaces(HashMap()) }, { places.value = it.response ?: ArrayList() })
    }

    fun setMapTabSelected(selected: Boolean) {
        mapTabSelected.value = selected
    }

    /** Searches the text; a newer text cancels the search before it. */
    fun search(text: String) {
        searchJob?.cancel()
        if (text.isBlank()) return results.setValue(emptyList())
        val near = locationViewModel.destination?.geo?.let { "${it[1]},${it[0]}" }.orEmpty()
        searchJob = viewModelScope.launch {
            val found = mapClient.autocomplete(text, sessionToken, near, locationViewModel.bookId)
            // No place found is an empty list; a refused or unanswered search is an error too.
            if (found is ErrorResult && found.message != 2) showError()
            results.value = (found as? AutocompleteResponse)?.predictions.orEmpty()
                .map { FeedDestination().apply { id = it.placeId; address = it.description } }
        }
    }

    /** Picks the place; a search result (not resolved) is looked up for its position first. */
    fun selectPlace(place: FeedDestination, resolved: Boolean) {
        if (resolved) return picked.setValue(place)
        viewModelScope.launch {
            val detail = (mapClient.detail(place.id.orEmpty(), sessionToken, locationViewModel.bookId) as? SearchResult)?.searchDetail
            if (detail == null) showError() else picked.value = detail.apply { address = address ?: place.address }
        }
    }
}
