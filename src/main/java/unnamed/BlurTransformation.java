/*
 * Blurs a bitmap in place with the RenderScript intrinsic blur and draws bitmaps with a filtering
 * paint. The constructor creates one RenderScript context and one four-channel byte blur script,
 * and both live until destroy releases them along with any cached output allocation. blur copies
 * the source into a fresh input allocation, runs the script into a cached output allocation and
 * copies the result back, so the returned bitmap is the source itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs bitmaps in place using the RenderScript intrinsic blur.
 */
@Deprecated
public class BlurTransformation implements Transformation2 {
  public final RenderScript renderScript;
  public final ScriptIntrinsicBlur blurScript;
  public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
  /**
   * Cached output buffer, recreated only when the next bitmap's size differs from lastWidth by
   * lastHeight; it stays null until the first blur.
   */
  public Allocation outputAllocation;
  /**
   * -1 can never equal a real bitmap dimension, so the first call to blur always allocates.
   */
  public int lastWidth = -1;
  public int lastHeight = -1;

  public BlurTransformation(Context context) {
    this.renderScript = RenderScript.create(context);
    this.blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
  }

  @Override
  public final void destroy() {
    blurScript.destroy();
    renderScript.destroy();
    if (outputAllocation != null) {
      outputAllocation.destroy();
    }
  }

  @Override public boolean isEnabled() {
    return true;
  }

  @Override
  public float getRadius() {
    return 6.0F;
  }

  @Override public void draw(Canvas bitmap, Bitmap mask) {
    bitmap.drawBitmap(mask, 0, 0, paint);
  }

  @Override
  public android.graphics.Bitmap.Config getConfig() {
    return Bitmap.Config.ARGB_8888;
  }

  @Override
  public Bitmap blur(Bitmap source, float radius) {
    Allocation input = Allocation.createFromBitmap(renderScript, source);
    // The output allocation is reused while the bitmap size stays the same
    if (!matchesSize(source)) {
      if (this.outputAllocation != null) {
        this.outputAllocation.destroy();
      }
      this.outputAllocation = Allocation.createTyped(this.renderScript, input.getType());
      this.lastWidth = source.getWidth();
      this.lastHeight = source.getHeight();
    }

    blurScript.setRadius(radius);
    blurScript.setInput(input);
    blurScript.forEach(this.outputAllocation);
    this.outputAllocation.copyTo(source);
    input.destroy();
    return source;
  }

  public final boolean matchesSize(Bitmap bitmap) {
    return bitmap.getHeight() == this.lastHeight && bitmap.getWidth() == this.lastWidth;
  }
}
