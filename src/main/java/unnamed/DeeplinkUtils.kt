package unnamed

import java.security.MessageDigest

/** Shared helpers of links and requests. */
object DeeplinkUtils {
    /** SHA-256 of the text, as lower-case hex. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
