package com.ralvalix.pegasus.data.source

import android.content.Context
import org.linphone.core.Call
import org.linphone.core.Core
import unnamed.SessionHost

/**
 * The app's VoIP: one SIP core (linphone), started when a driver's call is announced and registered with the
 * passenger's SIP account, so the call reaches this device; the call screen answers and ends calls through it.
 */
object QUpVoipImpl {
    var core: Core? = null
        private set

    /** Starts the core once and registers the signed-in passenger's SIP account; nothing without one. */
    fun startVoipCall(context: Context, session: SessionHost) {
        val account = session.renderer?.voipAccount ?: return
        val core = core ?: Core().also { core = it }
        if (!core.isStarted) core.start()
        core.register(account.username, account.password, account.domain)
    }

    val currentCall: Call? get() = core?.currentCall

    /** Answers the ringing call; false when there is none. */
    fun accept() = currentCall?.accept() == true

    fun hangUp() = currentCall?.terminate()
}
