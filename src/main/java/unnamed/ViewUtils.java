package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qupworld.plush.R;
import com.ralvalix.pegasus.ui.add_payment_method.AddPaymentMethodActivity;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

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

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    /** An image's address: a path on the server goes after the server's URL, a full URL stays. */
    public static String resolveUrl(String path, String baseUrl) {
        return path.startsWith("http") ? path : baseUrl + path;
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void setOnClick(View view, Function1<? super View, ?> action) {
        view.setOnClickListener(action::invoke);
    }

    public static void onClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setDebouncedClickListener(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setOnSafeClickListener(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void showToast(Context context, int messageId, boolean longer) {
        Toast.makeText(context, messageId, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A message with an OK button. */
    public static void showMessage(Activity activity, CharSequence message, boolean cancelable) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showMessage(Activity activity, int messageId, boolean cancelable) {
        showMessage(activity, activity.getString(messageId), cancelable);
    }

    /** A question with a cancel and a confirm button (string ids); each runs its action, when given, and closes it. */
    public static void showConfirmDialog(Activity activity, String message, int cancelId, int confirmId, boolean cancelable,
                                         kotlin.jvm.functions.Function0<?> onCancel, kotlin.jvm.functions.Function0<?> onConfirm) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setNegativeButton(cancelId, (dialog, which) -> { if (onCancel != null) onCancel.invoke(); })
                .setPositiveButton(confirmId, (dialog, which) -> { if (onConfirm != null) onConfirm.invoke(); }).show();
    }

    /** Back to the home screen, closing the screens opened over it. */
    public static void openHome(Activity activity) {
        activity.startActivity(new Intent(activity, com.ralvalix.pegasus.ui.home.HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** The intent that opens a link: a web page, a call (tel:), a mail (mailto:) or a screen of the app. */
    public static Intent createDeeplinkIntent(String link, Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /** What a chat message's body is: 0 a picture's link, 1 a voice recording's link, 2 text. */
    public static int getMessageType(String body) {
        String link = body == null || !body.startsWith("http") ? "" : body.toLowerCase(java.util.Locale.US);
        if (link.matches(".*\\.(png|jpe?g|gif|webp)")) return 0;
        return link.matches(".*\\.(m4a|mp3|aac|amr|3gp|wav)") ? 1 : 2;
    }

    /** A link from a page: a web page stays in the WebView (false); any other is opened by its app (true). */
    public static boolean handleUrl(Activity activity, String url) {
        if (url == null || url.startsWith("http")) return false;
        try {
            activity.startActivity(createDeeplinkIntent(url, activity));
        } catch (ActivityNotFoundException e) {
            Logger.warning("no app opens " + url);
        }
        return true;
    }

    private static Dialog loading;

    /** The progress shown while a request runs: one at a time, over the given screen. */
    public static void showLoading(Activity activity) {
        hideLoading();
        if (!activity.isFinishing()) loading = ProgressDialog.show(activity, null, null, true, false);
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }

    /**
     * Opens the choice of a payment method to add (AddPaymentMethodActivity, which reads the fleet's methods itself);
     * what it adds comes back to the fragment's onActivityResult under the request code.
     */
    public static void openPaymentPicker(Activity activity, List<PaymentMethod> cards, boolean crossEnabled, PaymentMethods methods,
            PaymentClearanceHouse clearanceHouse, int requestCode, Fragment fragment) {
        fragment.startActivityForResult(AddPaymentMethodActivity.Companion.newIntent(activity, methods, requestCode, false), requestCode);
    }

    /** The width of an item when count items share the screen's width less the margin, each with its spacing. */
    public static int getItemWidth(Context context, float count, float spacing, float margin) {
        return (int) ((context.getResources().getDisplayMetrics().widthPixels - margin) / Math.max(count, 1f) - spacing);
    }

    /** Shows the bitmap in the view scaled to the width (its own when 0), keeping its proportions. */
    public static void setScaledBitmap(Resources resources, Bitmap bitmap, int width, ImageView view) {
        int w = width > 0 ? width : bitmap.getWidth();
        view.setImageDrawable(new BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, w, Math.max(1, bitmap.getHeight() * w / bitmap.getWidth()), true)));
    }

    /** Hides the action bar and the status bar. */
    public static void makeFullScreen(Activity activity) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The status bar's height, or null when the system gives none. */
    public static Integer statusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : null;
    }
}
