/*
 * Supplies PaymentCompletedActivity.Args to Dagger by parsing the activity's launch intent. The
 * static provider only forwards to the Companion, which checks that the activity and its intent
 * are non-null and then hands the intent to PaymentCompletedActivity.Companion.parseArgs.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import android.content.Intent;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public abstract class PaymentCompletedModule {

    public static final Companion Companion = new Companion();

    @Provides
    public static final PaymentCompletedActivity.Args extractArgs(PaymentCompletedActivity activity) {
        return Companion.extractArgs(activity);
    }

    @Module
    public static final class Companion {
        @Provides
        public final PaymentCompletedActivity.Args extractArgs(PaymentCompletedActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            PaymentCompletedActivity.Companion companion = PaymentCompletedActivity.Companion;
            Intent intent = activity.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "activity.intent");
            // The args come from the intent the activity was started with, so they reflect the
            // launch extras and not any later onNewIntent delivery.
            return companion.parseArgs(intent);
        }
    }
}
