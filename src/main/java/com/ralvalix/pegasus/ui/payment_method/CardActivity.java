/*
 * Hosts an injected card fragment in the content frame under a toolbar, with VehicleDetailContract
 * as the view model. On create it forwards a notification's campaign id to that view model. Back
 * navigation always opens HomeActivity and then closes this screen.
 */
package com.ralvalix.pegasus.ui.payment_method;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvalix.pegasus.AppActivity2;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.qupworld.plush.R;

import dagger.Lazy;

import javax.inject.Inject;

import unnamed.CardFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationFlags;
import unnamed.VehicleDetailContract;

public final class CardActivity extends AppActivity2<VehicleDetailContract> {
    /**
     * Resolved only when the fragment is first added, so a recreated activity that already has a
     * fragment in contentFrame never builds a new one.
     */
    @Inject
    public Lazy<CardFragment> fragmentLazy;

    @Override
    public int getLayoutRes() {
        return R.layout.card_act;
    }

    @Override
    public Class<VehicleDetailContract> getViewModelClass() {
        return VehicleDetailContract.class;
    }

    @Override
    public void onBackPressed() {
        // getCallingActivity is null when this screen was not started for a result; only then does
        // the HomeActivity intent get "from" set to 1, otherwise it carries no extra. Both paths
        // reach finish() afterwards.
        if (getCallingActivity() == null) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("from", 1);
            startActivity(intent);
        } else {
            Intent intent2 = new Intent(this, HomeActivity.class);
            startActivity(intent2);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isFromNotification;
        String campaignId;

        setupToolbar();
        // After a configuration change the fragment manager restores the earlier fragment, so
        // adding only into an empty frame avoids stacking two copies.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            NotificationFlags notificationFlags = NotificationFlags.INSTANCE;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            CardFragment cardFragment = fragmentLazy.get();
            Intrinsics.checkNotNull(cardFragment);
            notificationFlags.addFragment(supportFragmentManager, (Fragment) cardFragment, R.id.contentFrame);
        }
        Intent currentIntent = getIntent();
        // A missing intent and a missing flag both read as false.
        isFromNotification = currentIntent != null && currentIntent.getBooleanExtra("is_from_notification", false);
        Intent currentIntent2 = getIntent();
        campaignId = currentIntent2 != null ? currentIntent2.getStringExtra("campaignId") : null;
        // Both the notification flag and a non-empty id are needed; for example, flag true with
        // campaignId "" does nothing. Recreation re-reads the same intent, so this check runs
        // again then.
        if (isFromNotification && !(campaignId == null || campaignId.length() == 0)) {
            VehicleDetailContract viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.handleCampaign(campaignId);
            }
        }

    }
}
