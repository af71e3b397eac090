package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qupworld.plush.R
import com.ralvalix.pegasus.BaseViewModel
import com.ralvalix.pegasus.ui.home.tab_inbox.inbox_detail.InboxDetailActivity
import com.squareup.otto.Subscribe

/** Posted when an inbox message's screen closes (it may have been read or deleted). */
class InboxDetailClosedEvent

/**
 * The passenger's inbox (MenuInboxActivity): the messages from the server, newest first. A tap opens one
 * (InboxDetailActivity); the list is loaded again when that screen closes, and a new message is added at the top.
 */
class InboxFragment : BaseFragment<BaseViewModel>() {
    val adapter = NotificationAdapter(false)

    override fun getLayoutId() = R.layout.inbox_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.inboxList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(row: View) = row.setOnClickListener {
                val position = list.getChildAdapterPosition(row)
                if (position != RecyclerView.NO_POSITION) {
                    startActivity(InboxDetailActivity.createIntent(requireContext(), adapter.getNotification(position)))
                }
            }

            override fun onChildViewDetachedFromWindow(row: View) {}
        })
        load()
    }

    @Subscribe
    fun onDetailClosed(event: InboxDetailClosedEvent) = load()

    /** A message that arrives while the inbox shows goes at the top. */
    @Subscribe
    fun onInbox(event: InboxEvent) {
        adapter.addNotification(0, event.notification)
        adapter.notifyItemInserted(0)
    }

    private fun load() {
        val model = viewModel ?: return
        model.showLoading()
        model.viewModelScope.launchRequest({
            model.repository.getListInbox(hashMapOf<String, Any>("userId" to model.repository.renderer?.userId.orEmpty(), "page" to 0))
        }, {
            model.hideLoading()
            adapter.setNotifications(it.list ?: ArrayList())
        }, onError = { model.showError() })
    }
}
