package unnamed;

import androidx.compose.ui.graphics.AndroidPathMeasure_androidKt;
import androidx.compose.ui.graphics.PathMeasure;

/** ui-graphics' PathMeasure factory under a renamed name: hands on to it. */
public final class ComposePathMeasure_androidKt {
    public static PathMeasure PathMeasure() {
        return AndroidPathMeasure_androidKt.PathMeasure();
    }
}
