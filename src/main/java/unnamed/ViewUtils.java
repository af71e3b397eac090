package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qupworld.plush.R;

import java.util.Locale;

/** View helpers the screens share. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    /** Shows the icon at the start of the text: the logo from its URL when there is one, else the icon resource. */
    public static void applyIcon(TextView view, String appName, String logoUrl, int iconRes) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        if (TextUtils.isEmpty(logoUrl)) return;
        Glide.with(view).load(logoUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable logo, Transition<? super Drawable> transition) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(logo, null, null, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** The icon of a card brand (visa, mastercard, amex), else of a card. */
    public static int getCardIcon(String cardType, boolean brand) {
        switch (cardType == null ? "" : cardType.toLowerCase(Locale.ROOT)) {
            case "visa":
                return R.drawable.ic_visa;
            case "mastercard":
                return R.drawable.ic_mastercard;
            case "amex":
            case "american express":
                return R.drawable.ic_amex;
            default:
                return brand ? R.drawable.ic_card_brand : R.drawable.ic_card;
        }
    }

    /** A field holds a value when it is given and not blank. */
    public static boolean isFieldValid(String name, Object value) {
        return value != null && !value.toString().trim().isEmpty();
    }
}
