/*
 * Hosts the payment screen, choosing a card or a cash payment fragment from the view model's
 * isCardPayment flag and adding it to contentFrame when that container is empty.
 */
package com.ralvalix.pegasus.ui.home.singlemenu;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ralvalix.pegasus.AppActivity2;
import com.ralvalix.pegasus.BaseViewModel;

import unnamed.BaseFragment;
import unnamed.CardPaymentFragment;
import unnamed.CashPaymentFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationFlags;
import unnamed.VehicleDetailContract;

public final class MenuPaymentActivity extends AppActivity2<VehicleDetailContract> {
    @Override
    public int getLayoutRes() {
        return com.qupworld.plush.R.layout.card_act;
    }

    @Override
    public Class<VehicleDetailContract> getViewModelClass() {
        return VehicleDetailContract.class;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(com.qupworld.plush.R.string.title_navigation_payment);
        BaseViewModel viewModel = getViewModel();
        // Throws if getViewModel returned null, since the fragment choice below reads the view
        // model.
        Intrinsics.checkNotNull(viewModel);
        // The choice is made on every onCreate, but after recreation the restored fragment stays
        // even if isCardPayment now gives the other answer, because the add below is skipped.
        BaseFragment fragment = ((VehicleDetailContract) viewModel).isCardPayment() ? new CardPaymentFragment() : new CashPaymentFragment();
        // only add the fragment when the container is still empty
        if (getSupportFragmentManager().findFragmentById(com.qupworld.plush.R.id.contentFrame) == null) {
            NotificationFlags notificationFlags = NotificationFlags.INSTANCE;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            notificationFlags.addFragment(supportFragmentManager, fragment, com.qupworld.plush.R.id.contentFrame);
        }
    }
}
