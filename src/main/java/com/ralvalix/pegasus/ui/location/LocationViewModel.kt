package com.ralvalix.pegasus.ui.location

import java.io.Serializable
import java.util.ArrayList
import unnamed.FeedDestination
import unnamed.LocationOptions

/** What LocationActivity was asked for (LocationActivity.createIntent); the flags and options are kept as given. */
class LocationViewModel(
    val locationType: LocationActivity.LocationType,
    val destination: FeedDestination? = null,
    val stops: ArrayList<FeedDestination>? = null,
    val bookId: String? = null,
    val searchEnabled: Boolean = true,
    val mapEnabled: Boolean = true,
    val savedPlacesEnabled: Boolean = true,
    val options: LocationOptions? = null,
    val isDelivery: Boolean = false,
    val isIntercity: Boolean = false,
    val isEditing: Boolean = false,
    val lastStop: FeedDestination? = null,
) : Serializable
