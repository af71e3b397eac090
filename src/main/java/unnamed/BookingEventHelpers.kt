package unnamed

import com.qupworld.plush.R

/** A place as one line of text: its address. */
object AddressFormatter {
    @JvmStatic
    fun formatAddress(place: FeedDestination?): String = place?.address.orEmpty()
}

/** The message of a server's return code (a string resource). */
object ReturnCodeMapper {
    fun getMessage(returnCode: Int): Int = if (returnCode == 527) R.string.error_527 else R.string.topup_failed_noid
}

/** The app icon's badges, one a booking with news; a booking that ended loses its own. */
class BadgeManager {
    val badges: MutableSet<String> = HashSet()

    fun removeBadge(bookId: String?) {
        badges.remove(bookId)
    }

    companion object {
        val instance: BadgeManager? = BadgeManager()
    }
}

object PointListUtils {
    /** Puts the point in the list in place of the one with its order. */
    @JvmStatic
    fun updatePoint(points: ArrayList<PuPoint>, point: PuPoint) {
        val index = points.indexOfFirst { it.order == point.order }
        if (index >= 0) points[index] = point
    }
}
