/*
 * Stand-in for linphone's SIP library (org.linphone.core, not served here), the device side of the app's VoIP calls:
 * a core that keeps the SIP account it registers and the calls that reach it, and tells its listeners each call's
 * state. There is no SIP network here, so a call reaches the core only through receiveCall (what an INVITE for the
 * registered account does on a device); no sound is carried.
 */
package org.linphone.core

import java.util.concurrent.CopyOnWriteArrayList

/** A SIP address: sip:username@domain, with the name shown for it. */
class Address(val username: String?, val domain: String?, val displayName: String?) {
    fun asStringUriOnly() = "sip:$username@$domain"
}

/** A call between the registered account and the remote address. */
class Call internal constructor(private val core: Core, val remoteAddress: Address) {
    enum class State { Idle, IncomingReceived, Connected, StreamsRunning, End, Released }

    var state = State.Idle
        private set

    internal fun moveTo(next: State) {
        state = next
        core.changed(this)
    }

    /** Answers an incoming call; false when the call is not ringing. */
    fun accept(): Boolean {
        if (state != State.IncomingReceived) return false
        moveTo(State.Connected)
        moveTo(State.StreamsRunning)
        return true
    }

    /** Ends the call (declines it while it rings). */
    fun terminate() {
        if (state == State.End || state == State.Released) return
        moveTo(State.End)
        core.calls.remove(this)
        moveTo(State.Released)
    }
}

abstract class CoreListenerStub {
    open fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {}
}

class Core {
    internal val calls = CopyOnWriteArrayList<Call>()
    private val listeners = CopyOnWriteArrayList<CoreListenerStub>()

    /** The registered account's address, null until register. */
    var identity: Address? = null
        private set
    var isStarted = false
        private set

    val currentCall: Call? get() = calls.lastOrNull()

    fun start() {
        isStarted = true
    }

    fun addListener(listener: CoreListenerStub) = listeners.add(listener)

    fun removeListener(listener: CoreListenerStub) = listeners.remove(listener)

    /** Registers the SIP account (its password goes to the SIP server only, which is not here). */
    fun register(username: String?, password: String?, domain: String?) {
        identity = Address(username, domain, null)
    }

    /** A call from the address for the registered account arrives; null when the core takes no calls. */
    fun receiveCall(from: Address): Call? {
        if (!isStarted || identity == null) return null
        return Call(this, from).also { calls.add(it); it.moveTo(Call.State.IncomingReceived) }
    }

    internal fun changed(call: Call) = listeners.forEach { it.onCallStateChanged(this, call, call.state, call.state.name) }
}
