/*
 * Loads, deletes and marks read inbox notifications through the repository and publishes the
 * results in two ObservableValue fields. Each call runs through launchRequest on viewModelScope,
 * with one lambda for success and one for errors. deleteNotifications and readNotification first
 * build a JSON body for the repository. Loading and deleting show the loading indicator, but
 * marking as read does not.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.BaseViewModel
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class InboxDetailViewModel @Inject constructor() : BaseViewModel() {
    /**
     * The JVM getter is named getInboxContent instead of the getInboxDetail that Kotlin would
     * derive from the property name.
     */
    @get:JvmName("getInboxContent")
    val inboxDetail = ObservableValue<InboxContent>()
    val actionResult = ObservableValue<Boolean>()

    fun loadInboxDetail(inboxId: String) {
        showLoading()
        launchRequest(viewModelScope, { repository.getInboxDetail(inboxId) }, {
            hideLoading()
            inboxDetail.value = it
        }, onError = {
            showError()
            inboxDetail.clear()
        })
    }

    fun setPushEnabled(enable: Boolean) {
        repository.hasUnreadInbox = enable
    }

    fun isSessionValid(): Boolean {
        return repository.isReady()
    }

    /**
     * A null list leaves its key out of the body, so two nulls send an empty object; for example
     * ["a","b"] with a null contentId sends {"listInbox":["a","b"]}.
     */
    fun deleteNotifications(listInbox: ArrayList<String>?, contentId: ArrayList<String>?) {
        val data = JSONObject()
        listInbox?.let {
            data.put("listInbox", JSONArray(listInbox))
        }
        contentId?.let {
            data.put("contentId", JSONArray(contentId))
        }
        showLoading()
        launchRequest(viewModelScope, { repository.deleteNotifications(data) }, {
            hideLoading()
            // Observers get true on success and false on error through this one field.
            actionResult.value = true
        }, onError = {
            hideLoading()
            actionResult.value = false
        })
    }

    fun readNotification(item: InboxItem?) {
        val data = JSONObject().apply {
            // With a null item, put receives null, and org.json then drops the "id" key instead of
            // storing it.
            put("id", item?._id)
            // The !! requires repository.renderer to be set before this call and throws
            // NullPointerException if it is not.
            put("userId", repository.renderer!!.userId)
        }
        launchRequest(viewModelScope, { repository.readNotification(data) }, {
            // Only a successful request clears the unread flag, because no onError handler is
            // passed.
            repository.hasUnreadInbox = false
        })
    }
}
