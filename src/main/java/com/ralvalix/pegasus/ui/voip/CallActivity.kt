/*
 * Shows the state passed in the intent, then follows the VoIP core's state changes through a
 * listener added in onCreate and removed in onDestroy. Every state goes through show, which sets
 * the status text and the answer button and sends End and Released to ended; hang-up and a failed
 * answer go to ended directly. The ringing flag, set in show and cleared on hang-up, decides in
 * ended whether a missed call is reported.
 */
package com.ralvalix.pegasus.ui.voip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseViewModel
import com.ralvalix.pegasus.data.source.QUpVoipImpl
import javax.inject.Inject
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import unnamed.NotificationHelper
import unnamed.ViewUtils

/**
 * A driver's VoIP call: who calls, answer or hang up; the screen closes when the call ends, clearing the call's
 * notification, and a call that rang unanswered until the driver hung up is reported missed.
 */
class CallActivity : AppActivity2<BaseViewModel>() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, state: Call.State, displayName: String?, address: String?): Intent =
            Intent(context, CallActivity::class.java).putExtra("state", state).putExtra("displayName", displayName)
                .putExtra("address", address)
    }

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /** Whether the call rings, unanswered and not declined. */
    private var ringing = false

    override val layoutRes get() = R.layout.call_act

    override val viewModelClass get() = BaseViewModel::class.java

    private val listener = object : CoreListenerStub() {
        // show touches views, so the update is posted to the UI thread.
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) = runOnUiThread { show(state) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the caller's address when no display name is given.
        findViewById<TextView>(R.id.tvName).text = intent.getStringExtra("displayName") ?: intent.getStringExtra("address")
        // A missing or unreadable state is treated as an incoming ring.
        show(intent.getSerializableExtra("state") as? Call.State ?: Call.State.IncomingReceived)
        QUpVoipImpl.core?.addListener(listener)
        // When accept returns false the screen closes; if the call was still ringing, that reports
        // a missed call.
        ViewUtils.setOnClick(findViewById(R.id.btnAnswer)) { if (!QUpVoipImpl.accept()) ended() }
        ViewUtils.setOnClick(findViewById(R.id.btnHangUp)) {
            // Cleared before ended, so the driver's own hang-up never posts a missed-call
            // notification.
            ringing = false
            QUpVoipImpl.hangUp()
            ended()
        }
    }

    private fun show(state: Call.State) {
        // ended can run twice for one call, as on hang-up and then the core's End state; the
        // second run finds ringing already false.
        if (state == Call.State.End || state == Call.State.Released) return ended()
        // Any state but IncomingReceived counts as connected, so an outgoing ring also shows the
        // connected text and hides the answer button.
        ringing = state == Call.State.IncomingReceived
        findViewById<TextView>(R.id.tvStatus).setText(if (ringing) R.string.call_incoming else R.string.call_connected)
        if (ringing) ViewUtils.show(findViewById(R.id.btnAnswer)) else ViewUtils.gone(findViewById(R.id.btnAnswer))
    }

    private fun ended() {
        notificationHelper.cancelDirectNotification()
        // Reported only when the last state shown was IncomingReceived and the driver had not hung
        // up.
        if (ringing) notificationHelper.notifyMissedCall()
        ringing = false
        finish()
    }

    override fun onDestroy() {
        QUpVoipImpl.core?.removeListener(listener)
        super.onDestroy()
    }
}
