package com.ralvalix.pegasus.ui.voip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseViewModel
import com.ralvalix.pegasus.data.source.QUpVoipImpl
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import unnamed.ViewUtils

/** A driver's VoIP call: who calls, answer or hang up; the screen closes when the call ends. */
class CallActivity : AppActivity2<BaseViewModel>() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, state: Call.State, displayName: String?, address: String?): Intent =
            Intent(context, CallActivity::class.java).putExtra("state", state).putExtra("displayName", displayName)
                .putExtra("address", address)
    }

    override val layoutRes get() = R.layout.call_act

    override val viewModelClass get() = BaseViewModel::class.java

    private val listener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) = runOnUiThread { show(state) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvName).text = intent.getStringExtra("displayName") ?: intent.getStringExtra("address")
        show(intent.getSerializableExtra("state") as? Call.State ?: Call.State.IncomingReceived)
        QUpVoipImpl.core?.addListener(listener)
        ViewUtils.setOnClick(findViewById(R.id.btnAnswer)) { if (!QUpVoipImpl.accept()) finish() }
        ViewUtils.setOnClick(findViewById(R.id.btnHangUp)) {
            QUpVoipImpl.hangUp()
            finish()
        }
    }

    private fun show(state: Call.State) {
        if (state == Call.State.End || state == Call.State.Released) return finish()
        val ringing = state == Call.State.IncomingReceived
        findViewById<TextView>(R.id.tvStatus).setText(if (ringing) R.string.call_incoming else R.string.call_connected)
        if (ringing) ViewUtils.show(findViewById(R.id.btnAnswer)) else ViewUtils.gone(findViewById(R.id.btnAnswer))
    }

    override fun onDestroy() {
        QUpVoipImpl.core?.removeListener(listener)
        super.onDestroy()
    }
}
