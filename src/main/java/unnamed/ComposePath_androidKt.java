package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

/** ui-graphics' Path factory under a renamed name: hands on to it. */
public final class ComposePath_androidKt {
    public static Path Path() {
        return AndroidPath_androidKt.Path();
    }
}
