/*
 * Shows a full-screen, non-cancelable dialog that displays one banner image from a set, with
 * swipe, tap, back, next and close controls. User actions go to the caller only through
 * onButtonSelectedListener as integer codes: 1 for next or swipe left, -1 for back or swipe right,
 * 0 for a tap or close, and -2 when the dialog is shown. The caller drives the content. showBanner
 * stores the ActionCard, rebuilds the indicator dots through setupIndicators and loads the URL as
 * a GIF or a bitmap. Both load callbacks end in updateNavigationButtons, which hides the spinner;
 * showProgress is the reverse step before the next load. A tap runs trackBannerClick and then
 * performAction, which acts on whatever banner showBanner stored last.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Klasa odpowiedzialna za obs³ug? banneru.
 *
 * Wstawiamy zdjêcie (reklam?) w dialogu.
 * Je¿eli otrzymamy gif³a, generujemy GifDrawable oraz uruchamiamy go od razu.
 * Bitmap'y otrzymujemy bezpoœrednio oraz po prostu ustawiamy na ekranie.
 */
public final class BannerDialogFragment extends DialogFragment {

    /**
     * Layout inflated in onCreateView; every view field below is looked up from it, so all of them
     * stay null until that has run.
     */
    @Nullable
    public View rootView;

    @Nullable
    public Function1<? super Integer, Unit> onPageChangedListener;

    /**
     * Receives the navigation codes described above; its Boolean result is ignored by every caller
     * shown here.
     */
    @Nullable
    public Function1<? super Integer, Boolean> onButtonSelectedListener;

    /**
     * Set by showBanner before the image loads, so a tap during loading already acts on the new
     * banner; null until then, which makes performAction return early and trackBannerClick record
     * nothing.
     */
    @Nullable
    public ActionCard banner;

    @Nullable
    public ImageView bannerImage;

    @Nullable
    public ImageButton cancelButton;
    @Nullable
    public LinearLayout tabsLayout;

    @Nullable
    public View nextButton;

    @Nullable
    public View backButton;

    @Nullable
    public View progressView;

    public boolean loading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run here, before the dialog is created, so that the full-screen theme
        // applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, ignoring the supplied inflater
        // and container.
        rootView = getLayoutInflater().inflate(R.layout.banner_dialog, null, false);

        // Back presses and outside touches won't close the dialog, so the close button is the only
        // way out in this class.
        setCancelable(false);

        progressView = rootView != null ? rootView.findViewById(R.id.prgNext) : null;
        bannerImage = rootView != null ? (ImageView) rootView.findViewById(R.id.imv_banner) : null;
        tabsLayout = rootView != null ? (LinearLayout) rootView.findViewById(R.id.llTabs) : null;
        cancelButton = rootView != null ? (ImageButton) rootView.findViewById(R.id.btnCancel) : null;

        if (bannerImage != null)
        {
            // Swiping left means next (1), swiping right means back (-1), and a tap reports 0
            // before launching the banner's action.
            bannerImage.setOnTouchListener(new SwipeGestureListener(getContext()) {

                @Override
                public void onSwipeLeft() {
                    if (onButtonSelectedListener != null)
                        onButtonSelectedListener.invoke(1);
                }

                @Override
                public void onSwipeRight() {
                    if (onButtonSelectedListener != null)
                        onButtonSelectedListener.invoke(-1);
                }

                @Override
                public void onTap() {
                    // The click time is recorded before the listener runs and before performAction
                    // can start another activity.
                    trackBannerClick();
                    if (onButtonSelectedListener != null)
                        onButtonSelectedListener.invoke(0);

                    performAction();
                }

            });
        }

        if (cancelButton != null) {
            // Close dismisses the dialog first, then records the click and reports 0, the same
            // code as a tap, so the listener can't tell close from tap by the code alone.
            ViewUtils.setDebouncedClickListener(cancelButton, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View v) {
                    Dialog dialog = getDialog();

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    trackBannerClick();

                    if (onButtonSelectedListener != null)
                        onButtonSelectedListener.invoke(0);

                    return Unit.INSTANCE;
                }
            });
        }

        nextButton = rootView != null ? rootView.findViewById(R.id.btnNext) : null;

        if (nextButton != null) {
            ViewUtils.setDebouncedClickListener(nextButton, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View v) {
                    if (onButtonSelectedListener != null)
                        onButtonSelectedListener.invoke(1);

                    return Unit.INSTANCE;
                }
            });
        }

        backButton = rootView != null ? rootView.findViewById(R.id.btnBack) : null;

        if (backButton != null) {
            ViewUtils.setDebouncedClickListener(backButton, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View v) {
                    if (onButtonSelectedListener != null)
                        onButtonSelectedListener.invoke(-1);

                    return Unit.INSTANCE;
                }
            });
        }

        // Depends on the dialog already existing when onCreateView runs; if it doesn't, -2 is
        // never reported.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(di -> {
                if (onButtonSelectedListener != null)
                    onButtonSelectedListener.invoke(-2);
            });
        }

        return rootView;
    }

    /**
     * Otwiera dialer, wybor klienta poczty albo link bannera, zaleznie od akcji.
     */
    public final void performAction() {
        // Every failure is caught and dropped, for example no app to handle the intent, or
        // requireContext throwing when the fragment is detached.
        try {
            if (banner == null)
                return;

            String link = banner.getActionLink();
            ActionCard.ActionType action = this.banner.getAction1();

            // The same content string serves as the phone number for PHONE and as the single
            // recipient address for MAIL_TO.
            String phoneNumber = banner.getActionContent();

            if (action == ActionCard.ActionType.PHONE) {
                String uri = "tel:" + phoneNumber;
                // ACTION_DIAL only opens the dialer with the number filled in, e.g. tel:123456; it
                // places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));

                Context context = getContext();

                if (context != null) {
                    context.startActivity(intent);
                }
            } else if (action == ActionCard.ActionType.MAIL_TO) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{phoneNumber});

                Context context = getContext();

                if (context != null) {
                    context.startActivity(Intent.createChooser(intent, "Send email"));
                }
            } else {
                // Any action other than PHONE or MAIL_TO, including null, falls through to opening
                // the banner's link as a deeplink.
                Intent intent = ViewUtils.createDeeplinkIntent(link, requireContext());
                startActivity(intent);
            }
        } catch (Throwable ignored) {
        }
    }

    public final void trackBannerClick() {
        // Only the HOME and OTHER kinds store a timestamp; a null banner or any other kind records
        // nothing.
        ActionCard.ViewKind banner = this.banner != null ? this.banner.getApply() : null;

        if (banner == ActionCard.ViewKind.HOME) {
            AppActivity2.Companion.setHomeBannerTime(System.currentTimeMillis());
        } else if (banner == ActionCard.ViewKind.OTHER) {
            AppActivity2.Companion.setOtherBannerTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Runs after super.onStart has shown the dialog, then stretches its window to
            // MATCH_PARENT in both directions, overriding the default dialog size.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setWindowAnimations(R.style.Slide);
        }
    }

    public final void setOnPageChangedListener(Function1<? super Integer, Unit> onPageChangedListener) {
        this.onPageChangedListener = onPageChangedListener;
    }

    public final Function1<Integer, Boolean> getOnButtonSelectedListener() {
        // The cast is unchecked and only narrows the static type; the stored listener object is
        // returned unchanged.
        return (Function1<Integer, Boolean>) this.onButtonSelectedListener;
    }

    public final void setOnButtonSelectedListener(Function1<? super Integer, Boolean> onButtonSelectedListener) {
        this.onButtonSelectedListener = onButtonSelectedListener;
    }

    /**
     * Zamykamy Progressbar od razu po za³adowaniu bannera.
     *
     */
    public final void updateNavigationButtons(int size) {

        // Called from both load callbacks, so the spinner goes away whether the image loaded or
        // failed.
        if (progressView != null) {
            ViewUtils.hide(progressView);
        }

        // With size 3, both arrows are shown. With size 1 or less, they are left as they were, for
        // example hidden by showBanner.
        if (size > 1) {
            if (nextButton != null) {
                ViewUtils.show(nextButton);
            }

            if (backButton != null) {
                ViewUtils.show(backButton);
            }
        }
    }

    /**
     * Wstawiamy indykaory jako External File do deklaracji layout'ow
     *
     */
    @SuppressLint("InflateParams")
    public final void setupIndicators(int size, int selectedIndex) {

        // With one banner, the dots and arrows are made invisible. For any other size, including
        // 0, they are shown.
        if (size == 1) {
            if (tabsLayout != null) {
                ViewUtils.invisible(tabsLayout);
            }

            if (backButton != null) {
                ViewUtils.invisible(backButton);
            }

            if (nextButton != null) {
                ViewUtils.invisible(nextButton);
            }

        } else {
            if (tabsLayout != null) {
                ViewUtils.show(tabsLayout);
            }

            if (backButton != null) {
                ViewUtils.show(backButton);
            }

            if (nextButton != null) {
                ViewUtils.show(nextButton);
            }
        }

        if (tabsLayout != null) {
            // The old dots are removed first so that repeated calls don't pile them up. A new set
            // of size views is inflated on every call.
            tabsLayout.removeAllViews();
        }

        for (int i = 0; i < size; ++i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The end margin is set in pixels, not dp.
            params.setMarginEnd(50);

            View view = getLayoutInflater().inflate(R.layout.indicator_select_view, null, false);
            view.setLayoutParams(params);

            if (tabsLayout != null) {
                tabsLayout.addView(view);
            }
        }

        // With size 4 and selectedIndex 2, the third dot is set to the white circle. An index out
        // of range finds no child, and an indicator whose root isn't an ImageView isn't
        // highlighted, so in either case no dot is marked.
        View child = tabsLayout != null ? tabsLayout.getChildAt(selectedIndex) : null;
        ImageView imageView = child instanceof ImageView ? (ImageView) child : null;

        if (imageView != null) {
            imageView.setImageResource(R.drawable.circle_white);
        }
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Generujemy GifDrawable aby za³adowaæ gif z internetu oraz uruchomiæ go.
     *
     * Nastêpnie ustawiamy go do imageview w DialogBox.
     *
     */
    public final void showBanner(@NonNull String url, @NonNull ActionCard banner, int size, int selectedIndex) {

        // Returns before touching any view or field when the fragment has no context, so the
        // banner isn't stored either.
        if (getContext() == null)
             return;

        setupIndicators(size, selectedIndex);

        // setupIndicators has already made the arrows invisible for a single banner; here they are
        // hidden through ViewUtils.hide as well.
        if (size == 1) {
            if (backButton != null) {
                ViewUtils.hide(backButton);
            }

            if (nextButton != null) {
                ViewUtils.hide(nextButton);
            }
        }

        this.banner = banner;

        // The test is a case-sensitive search for "gif" anywhere in the URL: a URL like
        // .../banner.gif takes the GIF path, while .../banner.GIF takes the bitmap path.
        if (StringsKt.contains(url, "gif", false)) {
            if (bannerImage != null) {
                // Assumes the image's parent is a ConstraintLayout. The new params fill the parent
                // in both directions and replace those from the layout file.
                bannerImage.setLayoutParams(new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1, -1));
            }

            ImageLoader.with(getContext()).load(url).asGif().into(new ImageTarget<GifDrawable>() {
                @Override
                public void onLoadFailed(@Nullable Exception e, @Nullable Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // The size captured from this call decides whether the arrows are shown once
                    // loading ends.
                    updateNavigationButtons(size);
                }

                @Override
                public void onResourceReady(@NonNull GifDrawable drawable, @Nullable ImageTransition<? super GifDrawable> transition) {

                    if (drawable == null)
                        return;

                    if (bannerImage != null) {
                        bannerImage.setImageDrawable(drawable);
                    }

                    // Playback is started explicitly after the drawable is attached, with a very
                    // large loop count so that the animation keeps repeating.
                    drawable.setLoopCount(Integer.MAX_VALUE);

                    drawable.start();
                    updateNavigationButtons(size);
                }
            });
        } else {
            if (bannerImage != null) {
                bannerImage.setLayoutParams(new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1, -1));
            }

            ImageLoader.with(getContext()).load(url).asBitmap().into(new ImageTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Exception e, @Nullable Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    updateNavigationButtons(size);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {

                    if (resource == null)
                        return;

                    if (bannerImage != null) {
                        bannerImage.setImageBitmap(resource);
                    }

                    updateNavigationButtons(size);
                }
            });
        }
    }

    /**
     * Pokazujemy progress i ukrywamy przyciski nawigacji.
     *
     */
    public final void showProgress() {
        // Shows the spinner and makes the arrows invisible; updateNavigationButtons undoes this
        // once the next image finishes loading or fails.
        if (progressView != null) {
            ViewUtils.show(progressView);
        }

        if (nextButton != null) {
            ViewUtils.invisible(nextButton);
        }

        if (backButton != null) {
            ViewUtils.invisible(backButton);
        }
    }

    /**
     * Metoda detekuj¹ca ruch palca u³atwia nam przermianê pomiêdzy bannerami (prawo-lewo)
     *
     */
    public static class SwipeGestureListener implements View.OnTouchListener {

        /**
         * Empty holder whose private constructor leaves this field as its only instance.
         */
        public static final Companion companion = new Companion();

        public final GestureDetector gestureDetector;

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }

        /**
         * onSwipeUp and onSwipeDown are final and empty, so vertical swipes can't be given an
         * action by subclasses.
         */
        public final void onSwipeUp() {
        }

        public final void onSwipeDown() {
        }

        public void onTap() {

        }

        public SwipeGestureListener(@Nullable Context context) {
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDown(@NonNull MotionEvent e) {
                    // Returning true for the down event makes onTouch return true, so the view
                    // keeps getting the rest of the gesture and flings and taps can be detected.
                    return true;
                }

                @Override
                public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                    boolean result = false;

                    // Without a starting event no distance can be measured, so the fling is
                    // ignored.
                    if (e1 == null)
                        return false;

                    try {
                        float diffY = e2.getY() - e1.getY();
                        float diffX = e2.getX() - e1.getX();

                        // The dominant axis wins. For dx = -250, dy = 40 and vx = -900, the
                        // horizontal test passes both 100 thresholds (pixels and pixels per
                        // second), giving onSwipeLeft.
                        if (Math.abs(diffX) > Math.abs(diffY)) {
                            if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                                if (diffX > 0.0F) {
                                    onSwipeRight();
                                } else {
                                    onSwipeLeft();
                                }

                                result = true;
                            }
                        } else if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F) {
                            if (diffY > 0.0F) {
                                onSwipeDown();
                            } else {
                                onSwipeUp();
                            }

                            result = true;
                        } else {
                            // A weak fling that is mostly vertical, such as dy = 60 with vy = 50,
                            // counts as a tap. A weak fling that is mostly horizontal does
                            // nothing.
                            onTap();
                            result = false;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return result;
                }

                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent e) {
                    onTap();
                    // Returns the default result from SimpleOnGestureListener, which is false.
                    return super.onSingleTapUp(e);
                }
            });
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(@Nullable View v, @NonNull MotionEvent event) {
            // Every touch goes to the detector, and its result becomes the touch listener's
            // result.
            return gestureDetector.onTouchEvent(event);
        }

        public static final class Companion {

            private Companion() {
            }
        }

    }

}
