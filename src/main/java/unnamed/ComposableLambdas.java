package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose runtime's ComposableLambdaKt under a renamed name: hands on to it. */
public final class ComposableLambdas {
    public static Object composableLambdaInstance(int key, boolean tracked, Object block) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
