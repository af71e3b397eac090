/*
 * Opens the promo screen from an intent built by createIntent and shows a PromoFragment under a
 * toolbar. When the activity is launched from a notification with a campaign id, it passes that id
 * to PromoViewModel.handleCampaign. Toolbar and fragment are set up before the intent extras are
 * read.
 */
package com.ralvalix.pegasus.ui.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import unnamed.FragmentUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PromoFragment;
import unnamed.PromoIntent;
import unnamed.PromoViewModel;

public final class PromoActivity extends AppActivity2<PromoViewModel> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both context and promoIntent must be non-null; the promo intent travels under the
         * "promoIntent" extra.
         */
        public final Intent createIntent(Context context, PromoIntent promoIntent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(promoIntent, "promoIntent");
            Intent intent = new Intent(context, PromoActivity.class).putExtra("promoIntent", promoIntent);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, PromoAct\u2026romoIntent\", promoIntent)");
            return intent;
        }
    }

    @Override
    public Class<PromoViewModel> getViewModelClass() {
        return PromoViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.promo_act;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Adding only into an empty frame keeps the restored fragment after a configuration change
        // instead of adding a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, new PromoFragment(), R.id.contentFrame);
        }
        boolean isFromNotification;
        String campaignId;

        Intent  currentIntent = getIntent();
        // Both a null intent and an absent flag count as not coming from a notification.
        isFromNotification = currentIntent != null && currentIntent.getBooleanExtra("is_from_notification", false);
        Intent currentIntent2 = getIntent();
        campaignId = currentIntent2 != null ? currentIntent2.getStringExtra("campaignId") : null;
        // The campaign id must be non-null and non-empty; "" is skipped. Because the same intent
        // is read again on recreation, the campaign can be handled more than once.
        if (isFromNotification && !(campaignId == null || campaignId.length() == 0)) {
            PromoViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.handleCampaign(campaignId);
            }
        }
    }
}
