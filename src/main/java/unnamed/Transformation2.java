package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A blur step: blurs a bitmap and draws the result; destroy frees what it holds. */
public interface Transformation2 {
    Bitmap blur(Bitmap bitmap, float radius);

    void destroy();

    boolean isEnabled();

    float getRadius();

    void draw(Canvas canvas, Bitmap bitmap);

    Bitmap.Config getConfig();
}
