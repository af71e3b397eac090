package unnamed

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** Phone numbers as shown: an international number (+...) in its international form, another as it is. */
object PhoneFormatter {
    @JvmStatic
    fun format(phone: String): String = try {
        val util = PhoneNumberUtil.getInstance()
        util.format(util.parse(phone, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: NumberParseException) {
        phone
    }
}
