/*
 * Hosts the inbox screen: onCreate sets the inbox title and, only when contentFrame is empty,
 * hands a new InboxFragment to NotificationFlags.addFragment.
 */
package com.ralvalix.pegasus.ui.home.singlemenu;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ralvalix.pegasus.AppActivity2;

import unnamed.InboxFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationFlags;
import unnamed.VehicleDetailContract;

public final class MenuInboxActivity extends AppActivity2<VehicleDetailContract> {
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
        setTitle(com.qupworld.plush.R.string.title_navigation_inbox);
        InboxFragment fragment = new InboxFragment();
        // After recreation the fragment manager restores the earlier fragment into contentFrame,
        // so adding again would stack a second copy; in that case the fragment built above is
        // discarded unused.
        if (getSupportFragmentManager().findFragmentById(com.qupworld.plush.R.id.contentFrame) == null) {
            NotificationFlags notificationFlags = NotificationFlags.INSTANCE;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Throws if the manager is null rather than passing null on.
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            notificationFlags.addFragment(supportFragmentManager, fragment, com.qupworld.plush.R.id.contentFrame);
        }
    }
}
