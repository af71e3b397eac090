package unnamed

import java.io.Serializable
import java.util.ArrayList

/**
 * What Location2Activity is asked to search (its "searchCase" extra): the trip's destination and stops as they
 * stand and the case being searched; the flags, pickup and options are carried as given.
 */
class SearchRequest(
    val isPickup: Boolean = false,
    val isDestination: Boolean = false,
    val isExtra: Boolean = false,
    val destination: FeedDestination? = null,
    val pickup: FeedDestination? = null,
    val stops: ArrayList<FeedDestination>? = null,
    val searchCase: String? = null,
    val bookId: String? = null,
    val isDelivery: Boolean = false,
    val isIntercity: Boolean = false,
    val isEditing: Boolean = false,
    val options: LocationOptions? = null,
) : Serializable
