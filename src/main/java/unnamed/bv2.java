/*
 * Builds a Glide bitmap request step by step: x ties it to the activity, s keeps the URL in the
 * object, and l starts the load, so s must come before l. L changes nothing, since l always asks
 * for a bitmap.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide's loading chain under renamed names: x is with, s load, L asBitmap and l into a target. */
public final class bv2 {
    private final RequestManager glide;
    private String url;

    private bv2(RequestManager glide) {
        this.glide = glide;
    }

    public static bv2 x(Activity activity) {
        return new bv2(Glide.with(activity));
    }

    public bv2 s(String url) {
        this.url = url;
        return this;
    }

    public bv2 L() {
        return this;
    }

    public void l(final h27<Bitmap> target) {
        glide.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The target gets the bitmap with no transition; a cleared load is not passed on.
                target.b(resource, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
