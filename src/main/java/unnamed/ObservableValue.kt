package unnamed

import androidx.lifecycle.MutableLiveData

/** androidx LiveData under a renamed name: a value the screens observe. clear, reset, signalError and cancel drop it (observers get null). */
open class ObservableValue<T> : MutableLiveData<T>() {
    fun clear() {
        value = null
    }

    fun reset() = clear()

    fun signalError() = clear()

    fun cancel() = clear()
}
