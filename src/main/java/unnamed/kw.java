package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/** Decodes a resource T into a bitmap of about the given size. */
public interface kw<T> {
    Bitmap a(T resource, pw bitmapPool, int outWidth, int outHeight, kj1 options) throws IOException;
}
