/*
 * Robolectric tests of key input helpers and a spring-back animation. The key tests build
 * modifiers through KeyEventModifierKt and FocusKeyHandlerKt, then call their handlers directly
 * with wrapped native key events, while fakes record focus moves and keyboard shows. The animation
 * test runs UpdatableAnimationState.animateToZero with a counting frame clock in the coroutine
 * context, once at normal speed and once with the motion duration scale set to zero.
 */
package unnamed

import android.view.InputDevice
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifier
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.InputDeviceBuilder
import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.ui.focus.FocusDirection as UiFocusDirection
import androidx.compose.ui.focus.FocusManager as UiFocusManager

/** Key input and the spring-back animation of the UI toolkit pieces. */
@RunWith(RobolectricTestRunner::class)
class ComposeInputAndSpringTest {
    @Test
    fun keyEventHelpersAddAKeyInputElement() {
        val handler: (KeyEvent) -> Boolean = { true }
        // The handler must be kept as the very same object, not wrapped.
        assertSame(handler, (KeyEventModifierKt.onKeyEvent(Modifier, handler) as KeyInputModifier).onKeyEvent)
        assertSame(handler, (KeyEventModifierKt.onPreviewKeyEvent(Modifier, handler) as KeyInputModifier).onPreviewKeyEvent)
    }

    @Test
    fun dpadKeysMoveFocusAndCenterShowsTheKeyboard() {
        // The non-alphabetic device plays the D-pad; keys from the alphabetic one with id -1 must
        // be ignored.
        val dpad = InputDeviceBuilder.newBuilder().setId(7).setKeyboardType(InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC).build()
        val softKeyboard = InputDeviceBuilder.newBuilder().setId(-1).setKeyboardType(InputDevice.KEYBOARD_TYPE_ALPHABETIC).build()
        val moves = mutableListOf<UiFocusDirection>()
        var shown = 0
        val focus = object : UiFocusManager {
            override fun clearFocus(force: Boolean) {}
            // Returns the result of add, which is true, so every requested move is reported as
            // done.
            override fun moveFocus(focusDirection: UiFocusDirection): Boolean = moves.add(focusDirection)
        }
        val state = object : TextFieldInputState {
            // Each keyboard show adds one to shown.
            override fun getKeyboardController() = KeyboardController { shown++ }
        }
        // Only the preview handler is used; !! fails the test if it is null.
        val handler = (FocusKeyHandlerKt.createKeyHandler(Modifier, state, FocusManager(focus)) as KeyInputModifier).onPreviewKeyEvent!!
        // Events default to key-down from the D-pad, and the shadow sets the device that the event
        // reports.
        fun key(code: Int, action: Int = NativeKeyEvent.ACTION_DOWN, device: InputDevice? = dpad) =
            handler(KeyEvent(NativeKeyEvent(action, code).also { shadowOf(it).setDevice(device) }))

        // Up and Right move focus, while Center shows the keyboard and moves nothing.
        assertTrue(key(NativeKeyEvent.KEYCODE_DPAD_UP))
        assertTrue(key(NativeKeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue(key(NativeKeyEvent.KEYCODE_DPAD_CENTER))
        // Key-up, a letter key, a missing device and an alphabetic keyboard are all left
        // unhandled, so moves holds just Up and Right and shown ends at 1.
        assertFalse(key(NativeKeyEvent.KEYCODE_DPAD_DOWN, NativeKeyEvent.ACTION_UP))
        assertFalse(key(NativeKeyEvent.KEYCODE_A))
        assertFalse(key(NativeKeyEvent.KEYCODE_DPAD_DOWN, device = null))
        assertFalse(key(NativeKeyEvent.KEYCODE_DPAD_DOWN, device = softKeyboard))
        assertEquals(listOf(UiFocusDirection.Up, UiFocusDirection.Right), moves)
        assertEquals(1, shown)
    }

    private class FrameClock : MonotonicFrameClock {
        var frames = 0

        /**
         * Frame n reports n times 16,000,000 ns: 16 ms, then 32 ms and so on; frames counts how
         * many frames were asked for.
         */
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(++frames * 16_000_000L)
    }

    @Test
    fun updatableAnimationSpringsTheValueBackToZero() = runBlocking {
        val state = UpdatableAnimationState().apply { value = 100f }
        var moved = 0f
        val clock = FrameClock()
        // Every delta passed to the first callback is added up; starting from 100, they must sum
        // to 100 when the value reaches 0.
        withContext(clock) { state.animateToZero({ moved += it }, {}) }
        assertEquals(0f, state.value, 0f)
        assertEquals(100f, moved, 0.001f)
        assertTrue(clock.frames > 2)

        val instant = FrameClock()
        state.value = -40f
        // A scale factor of 0 must finish the animation within two frames, still landing exactly
        // on 0.
        withContext(instant + object : MotionDurationScale { override val scaleFactor = 0f }) { state.animateToZero({}, {}) }
        assertEquals(0f, state.value, 0f)
        assertTrue(instant.frames <= 2)
    }
}
