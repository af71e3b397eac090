package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** A TypedArray obtained from a view's XML attributes, under a renamed name. */
public final class StyledAttributes {
    private final TypedArray array;

    private StyledAttributes(TypedArray array) {
        this.array = array;
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public String getString(int index) {
        return array.getString(index);
    }

    public int getInt(int index, int defValue) {
        return array.getInt(index, defValue);
    }

    public Drawable getDrawable(int index) {
        return array.getDrawable(index);
    }

    public void recycle() {
        array.recycle();
    }
}
