package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** Runs a block under [context] and resumes the caller's continuation, keeping it as the caller frame. */
class StackFrameContinuation<T>(private val uCont: Continuation<T>, override val context: CoroutineContext) :
    Continuation<T>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = uCont as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)

    override fun getStackTraceElement(): StackTraceElement? = null
}
