/*
 * Shows the pending-payment fragment, launched through an intent that carries an
 * OutstandingResponse under the "OutStandingResponse" extra. When a new intent reaches the running
 * activity, it does not process that intent; instead it schedules itself to finish after the delay
 * handed to runDelayed.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import unnamed.FragmentUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OutstandingResponse;
import unnamed.PaymentPendingFragment;
import unnamed.PaymentPendingViewModel;

public final class PaymentPendingActivity extends AppActivity2<PaymentPendingViewModel> {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only context is null-checked; outStandingResponse is stored as given, so a null value
         * produces an intent whose extra is null.
         */
        public final Intent createIntent(Context context, OutstandingResponse outStandingResponse) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PaymentPendingActivity.class);
            intent.putExtra("OutStandingResponse", outStandingResponse);
            return intent;
        }
    }

    @Override
    public Class<PaymentPendingViewModel> getViewModelClass() {
        return PaymentPendingViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.payment_pending_act;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only into an empty frame, so recreation keeps the fragment the manager
        // restored.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            PaymentPendingFragment fragment = new PaymentPendingFragment();
            FragmentUtil.addFragment(this, fragment, R.id.contentFrame);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long delay = 100L;
        final PaymentPendingActivity paymentPendingActivity = this;
        // Task given to runDelayed; it checks isFinishing first, so a screen that is already
        // closing is not asked to finish again.
        class FinishActivityTask extends Lambda implements Function0 {

            FinishActivityTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                finishIfNotFinishing();
                return Unit.INSTANCE;
            }

            public final void finishIfNotFinishing() {
                if (!paymentPendingActivity.isFinishing()) {
                    paymentPendingActivity.finish();
                }
            }
        }
        runDelayed(delay, new FinishActivityTask());
    }

}
