/*
 * Animates a single float back to zero with a default spring, one step per frame, reporting how
 * far the value moved on each frame. Every frame restarts the spring from the current value using
 * the velocity carried from the previous frame, so changes made to value between frames are picked
 * up. The motion duration scale stretches elapsed time, and a scale of zero jumps straight to the
 * end of the spring in one frame. Only one run can be active at a time, and the timing and
 * velocity state is reset when a run ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlin.math.absoluteValue
import kotlin.math.roundToLong

internal class UpdatableAnimationState {

    companion object Defaults {
        val DEFAULT_SPEC: VectorizedAnimationSpec<AnimationVector1D> =
            spring<Float>().vectorize(Float.VectorConverter)

        val ZERO_VALUE = AnimationVector1D(0f)

        /**
         * Values within 0.01 of zero end the spring loop; the remainder is removed in one last
         * frame.
         */
        fun isNearZero(value: Float): Boolean = kotlin.math.abs(value) < 0.01f
    }

    var value: Float = 0.0f
    private var isRunning: Boolean = false

    /**
     * Long.MIN_VALUE marks that no frame has been seen yet in the current run.
     */
    private var lastFrameTime = Long.MIN_VALUE
    private var velocity = UpdatableAnimationState.Defaults.ZERO_VALUE

    /**
     * Animates the state back to zero value.
     *
     * @param beforeFrame receives the change in value on each frame.
     * @param block called after each frame.
     */
    suspend fun animateToZero(beforeFrame: (value: Float) -> Unit, block: () -> Unit) {
        check(!isRunning)
        isRunning = true
        try {
            val durationScale = coroutineContext[MotionDurationScale.Key]?.scaleFactor ?: 1f
            while (!UpdatableAnimationState.Defaults.isNearZero(this.value)) {
                withFrameNanos { frameTimeNanos ->
                    if (lastFrameTime == Long.MIN_VALUE) {
                        lastFrameTime = frameTimeNanos
                    }
                    val value = AnimationVector1D(this.value)
                    // With a scale of 2 and frames 16 ms apart, the spring advances 8 ms per
                    // frame; a scale of zero uses the spring's full duration, reaching zero at
                    // once.
                    val playTimeNanos = if (durationScale == 0f) {
                        DEFAULT_SPEC.getDurationNanos(value, ZERO_VALUE, velocity)
                    } else {
                        ((frameTimeNanos - lastFrameTime) / durationScale).roundToLong()
                    }
                    val newValue = DEFAULT_SPEC.getValueFromNanos(
                        playTimeNanos,
                        value,
                        ZERO_VALUE,
                        velocity
                    )
                    velocity = DEFAULT_SPEC.getVelocityFromNanos(
                        playTimeNanos,
                        value,
                        ZERO_VALUE,
                        velocity
                    )
                    lastFrameTime = frameTimeNanos
                    // Delta is the amount removed this frame: going from 10 to 7 reports 3.
                    val delta = this.value - newValue.value
                    this.value = newValue.value
                    beforeFrame(delta)
                }
                block()

                if (durationScale == 0f) {
                    break
                }
            }
            // Snaps any leftover below the threshold to exactly zero.
            if (this.value.absoluteValue != 0f) {
                withFrameNanos {
                    val delta = value
                    value = 0f
                    beforeFrame(delta)
                }
                block()
            }
        } finally {
            // Runs even when the coroutine is cancelled, so the next call starts with no stale
            // frame time or velocity.
            lastFrameTime = Long.MIN_VALUE
            velocity = UpdatableAnimationState.Defaults.ZERO_VALUE
            isRunning = false
        }
    }
}
