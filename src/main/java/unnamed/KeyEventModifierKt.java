package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.ui.input.key.KeyInputModifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each helper appends one element with then, so the new element comes after any elements already
 * on the chain.
 */
public final class KeyEventModifierKt {

    /**
     * Adds a modifier element that passes key events to {@code onKeyEvent}.
     */
    public static final Modifier onKeyEvent(Modifier modifier, Function1<? super KeyEvent, Boolean> onKeyEvent) {
        // "<this>" names the receiver. A null modifier or callback fails here, before anything is
        // added.
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onKeyEvent, "onKeyEvent");
        return modifier.then(new KeyInputModifier(onKeyEvent, null));
    }

    /**
     * Adds a modifier element that passes key events to {@code onPreviewKeyEvent} as a preview.
     */
    public static final Modifier onPreviewKeyEvent(Modifier modifier, Function1<? super KeyEvent, Boolean> onPreviewKeyEvent) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onPreviewKeyEvent, "onPreviewKeyEvent");
        return modifier.then(new KeyInputModifier(null, onPreviewKeyEvent));
    }
}
