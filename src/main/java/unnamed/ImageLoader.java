package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/** Glide under the form the code calls it: with(context).load(url), then asBitmap() or asGif(), then into(target). */
public final class ImageLoader {
    private final RequestManager glide;
    private String url;

    private ImageLoader(RequestManager glide) {
        this.glide = glide;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return glide.asBitmap().load(url);
    }

    /** The image, with the drawable shown while it loads. */
    public RequestBuilder<Drawable> placeholder(int drawableId) {
        return glide.load(url).placeholder(drawableId);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return glide.asGif().load(url);
    }
}
