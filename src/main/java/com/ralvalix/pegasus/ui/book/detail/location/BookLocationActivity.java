/*
 * Screen that shows a booking's location. It supplies its layout and view-model class to
 * AppActivity2 and hosts ServiceView in contentFrame. Launching intents carry only the booking id.
 */
package com.ralvalix.pegasus.ui.book.detail.location;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BookLocationViewModel;
import unnamed.FragmentUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServiceView;

public final class BookLocationActivity extends AppActivity2<BookLocationViewModel> {
    public static final BookLocationActivity.Companion Companion = new BookLocationActivity.Companion((DefaultConstructorMarker) null);

    @Override
    public int getLayoutRes() {
        return R.layout.book_location_act;
    }

    @Override
    public Class<BookLocationViewModel> getViewModelClass() {
        return BookLocationViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The fragment is added only when contentFrame is empty, because after recreation the
        // restored fragment is already there.
        if (this.getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, new ServiceView(), R.id.contentFrame);
        }

    }

    /** The form Kotlin callers reach. */
    public static Intent newIntent(Context context, String bookId) {
        // Delegates to the Companion so Java and Kotlin callers get the same intent.
        return Companion.newIntent(context, bookId);
    }

    public static final class Companion {
        @NotNull
        public final Intent newIntent(@NotNull Context context, @Nullable String bookId) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null bookId is still put as an extra, so a reader of "bookId" gets null rather
            // than a missing key.
            Intent intent = (new Intent(context, BookLocationActivity.class)).putExtra("bookId", bookId);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, BookLoca\u2026utExtra(\"bookId\", bookId)");
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
