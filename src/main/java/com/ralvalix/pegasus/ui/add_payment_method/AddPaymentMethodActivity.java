/*
 * Screen for adding a payment method. It supplies its layout and view-model class to AppActivity2
 * and hosts AddPaymentMethodFragment in contentFrame. Callers build the launching intent with
 * Companion.newIntent.
 */
package com.ralvalix.pegasus.ui.add_payment_method;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AddPaymentMethodFragment;
import unnamed.AddPaymentMethodViewModel;
import unnamed.FragmentUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentMethods;

public final class AddPaymentMethodActivity extends AppActivity2<AddPaymentMethodViewModel> {
    public static final AddPaymentMethodActivity.Companion Companion = new AddPaymentMethodActivity.Companion((DefaultConstructorMarker) null);

    @Override
    public int getLayoutRes() {
        return R.layout.term_act;
    }

    @Override
    public Class<AddPaymentMethodViewModel> getViewModelClass() {
        return AddPaymentMethodViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // After recreation the fragment manager restores the earlier fragment into contentFrame,
        // so a second add here would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, new AddPaymentMethodFragment(), R.id.contentFrame);
        }

    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        // setIntent is not called, so getIntent still returns the extras from the first launch.
        super.onNewIntent(intent);
    }

    public static final class Companion {
        @NotNull
        public final Intent newIntent(@NotNull Context context, @Nullable PaymentMethods listCardResponse, int from, boolean isAffiliate) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The extras are stored under the keys "listCardResponse", "from" and "isAffiliate"; a
            // null listCardResponse is stored as a null extra.
            Intent intent = (new Intent(context, AddPaymentMethodActivity.class)).putExtra("listCardResponse", listCardResponse).putExtra("from", from).putExtra("isAffiliate", isAffiliate);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, AddPayme\u2026sAffiliate\", isAffiliate)");
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
