package com.ralvalix.pegasus.ui.book.detail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.ralvalix.pegasus.ui.feed_detail.FeedDetailActivity;
import com.qupworld.plush.R;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Booking;
import unnamed.FragmentUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MyBookDetailFragment;
import unnamed.MyBookDetailViewModel;
import unnamed.ViewUtils;

public final class MyBookDetailActivity extends AppActivity2<MyBookDetailViewModel> {
    public static final MyBookDetailActivity.Companion Companion = new MyBookDetailActivity.Companion((DefaultConstructorMarker) null);
    @Inject
    @NotNull
    public String defaultText = "";

    /**
     * Either shows the booking detail fragment here or hands off to FeedDetailActivity and closes.
     */
    public final void loadBook() {

        String bookId = getIntent().getStringExtra("bookId");

        // A missing or empty bookId skips the lookup and shows the detail fragment directly.
        if ((bookId == null || bookId.length() == 0 ? 1 : 0) != 0) {
            FragmentUtil.replaceFragment(this, new MyBookDetailFragment(), R.id.contentFrame);
        } else {
            Booking booking = this.getViewModel().findBook(bookId);
            boolean openFeedDetail;
            if (booking == null) {
                openFeedDetail = false;
            } else {
                // Only pricing type 1 opens feed detail. An unknown booking or a null pricing type
                // stays on this screen.
                Integer pricingType = booking.getPricingType();
                if (pricingType == null) {
                    openFeedDetail = false;
                } else {
                    openFeedDetail = false;
                    if (pricingType.intValue() == 1) {
                        openFeedDetail = true;
                    }
                }
            }

            if (openFeedDetail) {
                // No feed data and no destination: the feed detail screen finds the booking by its id.
                Intent intent = FeedDetailActivity.FeedDetailIntentFactory.createIntent(this, null, bookId, true, null);
                this.startActivityForResult(intent, 102);
                // Finishing right after the start lets the feed detail screen replace this one.
                this.finish();
            } else {
                FragmentUtil.replaceFragment(this, new MyBookDetailFragment(), R.id.contentFrame);
            }

        }
    }

    public final void refresh() {
        this.loadBook();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.book_detail_act;
    }

    @Override
    public Class<MyBookDetailViewModel> getViewModelClass() {
        return MyBookDetailViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setupViews();
        this.loadBook();
        // A notification's action that starts this screen runs as when the screen shows already.
        if (bundle == null) {
            this.runAction(getIntent());
        }
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the one this activity was started with, so loadBook and the
        // fragment read its booking.
        if (intent != null) {
            setIntent(intent);
        }
        this.loadBook();
        this.runAction(intent);
    }

    private void runAction(@Nullable Intent intent) {
        if (intent != null) {
            int from = intent.getIntExtra("from",0);
            String bookId = intent.getStringExtra("bookId");
            // Without a bookId, neither the from nor the action handling runs.
            if (bookId == null) {
                return;
            }

            // from 2 (the "Cancel booking" action) cancels, after the fee question, and from 3
            // reloads. Any other value, including the default 0, does nothing.
            switch (from) {
                case 2:
                    this.getViewModel().updateStatus(this.getViewModel().getUserId(), bookId);
                    break;
                case 3:
                    this.getViewModel().reload(bookId);
                    break;
            }

            // A missing action reads as -1 and matches no case; action 1 is a "Cancel booking"
            // action too. Both switches can fire for one intent.
            int action = intent.getIntExtra("action", -1);
            switch(action) {
                case 0:
                    ViewUtils.openHome(this);
                    break;
                case 1:
                    this.getViewModel().updateStatus(this.getViewModel().getUserId(), bookId);
                    break;
            }

        }
    }

    /** The form NotificationHelper calls. */
    public static Intent newIntent(Context context, String bookId) {
        return Companion.newIntent(context, bookId);
    }

    public static final class Companion {
        /**
         * Only bookId is set, so runAction reads from as 0 and action as -1 and skips both
         * switches.
         */
        @NotNull
        public final Intent newIntent(@NotNull Context context, @Nullable String bookId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = (new Intent(context, MyBookDetailActivity.class)).putExtra("bookId", bookId);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MyBookDe\u2026utExtra(\"bookId\", bookId)");

            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
