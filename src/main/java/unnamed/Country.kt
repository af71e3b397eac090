package unnamed

import java.io.Serializable

/** A country of the country list: its name, calling code, and rank among the regions that share the code (0 = the code's main one). */
class Country(var mName: String?, var mCountryCode: Int, var mPriority: Int = 0) : Serializable {
    val mCountryCodeStr: String get() = "+$mCountryCode"
}
