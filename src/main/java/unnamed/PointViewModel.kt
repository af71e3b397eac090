package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ralvalix.pegasus.BaseViewModel
import javax.inject.Inject

/** The points screen (PointsFragment): the passenger's balance from the server and the point program's settings. */
class PointViewModel @Inject constructor() : BaseViewModel() {
    fun getPoints(): LiveData<PointInfo?> = liveData { emit(callApi { repository.getPointInfo() }) }

    fun getPassengerAccount(): PaxConfig.PointConfig? = repository.paymentConfig
}

/** The point history screen: the latest entries, newest first. */
class PointHistoryViewModel @Inject constructor() : BaseViewModel() {
    fun getHistory(): LiveData<PointHistory?> = liveData {
        showLoading()
        val history = callApi { repository.getPointHistory(0, 50, "all") }
        if (history == null) showError() else hideLoading()
        emit(history)
    }
}
