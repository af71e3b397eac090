/*
 * Routes an incoming deep link back into the app by reopening the currently tracked screen instead
 * of handling the link's own data. onCreate asks the activity tracker for the current context,
 * tests it against a fixed list of screen types, and starts a fresh intent for the first type that
 * matches. When none matches, it replays the current AppActivity2's own intent if it has one.
 * Otherwise it opens LauncherActivity, unless the launch only brought the app forward or carried a
 * top-up result. Every path ends with finish(), so this activity closes right after routing.
 */
package com.ralvalix.pegasus.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity;
import com.ralvalix.pegasus.ui.food.FoodActivity;
import com.ralvalix.pegasus.ui.intercity.IntercityActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.ralvalix.pegasus.ui.transport.TransportActivity;

import unnamed.DeepLinkViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activity that used for receiving deeplink.
 */
public final class DeepLinkReceiveActivity extends AppActivity2<DeepLinkViewModel> {
    @Override
    public int getLayoutRes() {
        return com.qupworld.plush.R.layout.deeplink_receive_act;
    }

    @Override
    public Class<DeepLinkViewModel> getViewModelClass() {
        return DeepLinkViewModel.class;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracked context may be null; then no instanceof test matches and control falls to
        // the else branch.
        Context context = getActivityTracker().getCurrentContext();
        // Checks run in this order and the first match wins; each branch builds its intent from
        // the class alone, so nothing from this deep link's data or extras is passed on.
        if (context instanceof HomeActivity) {
            startActivity(new Intent(this.getApplicationContext(), HomeActivity.class));
            finish();
        } else if (context instanceof TransportActivity) {
            startActivity(new Intent(this.getApplicationContext(), TransportActivity.class));
            finish();
        } else if (context instanceof FoodActivity) {
            startActivity(new Intent(this.getApplicationContext(), FoodActivity.class));
            finish();
        } else if (context instanceof DeliveryActivity) {
            startActivity(new Intent(this.getApplicationContext(), DeliveryActivity.class));
            finish();
        } else if (context instanceof IntercityActivity) {
            startActivity(new Intent(this.getApplicationContext(), IntercityActivity.class));
            finish();
        } else if (context instanceof PaymentCompletedActivity) {
            startActivity(new Intent(this.getApplicationContext(), PaymentCompletedActivity.class));
            finish();
        } else if (context instanceof ReceiptActivity) {
            startActivity(new Intent(this.getApplicationContext(), ReceiptActivity.class));
            finish();
        } else if (context instanceof PaymentPendingActivity) {
            startActivity(new Intent(this.getApplicationContext(), PaymentPendingActivity.class));
            finish();
        } else {
            // check if there is still a current context we can take the intent from.
            boolean isContextStillAlive = getActivityTracker().getCurrentContext() != null;
            if (isContextStillAlive) {
                // re-deliver the intent of the current activity, if it has one.
                Context looperContext = getActivityTracker().getCurrentContext();
                // Only an AppActivity2 context can supply an intent here; any other context type
                // yields null and falls through to the launcher logic.
                AppActivity2 activity = looperContext instanceof AppActivity2 ? (AppActivity2) looperContext : null;
                Intent intent = activity != null ? activity.getIntent() : null;
                if (intent != null) {
                    // Restarts the tracked activity with the intent it was launched with, then
                    // returns early so the launcher path below does not also run.
                    startActivity(intent);
                    finish();
                    return;
                }
            }
            // skip the launcher when the app was only brought to the foreground or for a top-up result.
            boolean shouldFinish = false;
            // The extra defaults to false when absent, and areEqual accepts a null scheme, so a
            // missing extra or a null scheme just leaves shouldFinish false.
            if (getIntent().getBooleanExtra("startAppToForeground", false)
                    || Intrinsics.areEqual(getIntent().getScheme(), "com.qupworld.plush.topUpResult")) {
                shouldFinish = true;
            }
            if (!shouldFinish) {
                //Start LauncherActivity if there is no activity left to return to
                Intent myIntent = new Intent(DeepLinkReceiveActivity.this.getApplicationContext(), LauncherActivity.class);
                startActivity(myIntent);
            }
            // finish() runs whether or not the launcher was started, so a foreground-only or
            // top-up launch simply closes this screen.
            finish();
        }
    }
}
