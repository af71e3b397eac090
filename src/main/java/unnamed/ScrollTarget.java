/*
 * Declares a scroll target that reports whether it can scroll and exposes its scroll state. It
 * flings from an initial velocity and overscroll direction, and scrolls through a coroutine-based
 * scrollBy that takes a velocity-returning suspend callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Velocity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScrollTarget {
    boolean canScroll();

    long fling(long initialVelocity, int overscrollDirection, Function1<? super Offset, Offset> function110);

    ScrollState getScrollState();

    Object scrollBy(long pixels, Function2<? super Velocity, ? super Continuation<? super Velocity>, ? extends Object> function2, Continuation<? super Unit> continuation);
}
