/*
 * Holds an Application and hands it back cast to a caller-chosen subtype.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

open class ProfileViewModelFactory(private val application: Application) : ViewModel() {

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the result is used.
     */
    open fun <T : Application> getApplication(): T = application as T
}
