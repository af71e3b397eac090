/*
 * Hosts the booking history list: onCreate titles the screen with the activity navigation string
 * and adds a BookingHistoryFragment to contentFrame through NotificationFlags.addFragment.
 */
package com.ralvalix.pegasus.ui.home.singlemenu;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ralvalix.pegasus.AppActivity2;

import unnamed.BookingHistoryFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationFlags;
import unnamed.VehicleDetailContract;

public final class MyBookActivity extends AppActivity2<VehicleDetailContract> {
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
        setTitle(com.qupworld.plush.R.string.title_navigation_activity);
        BookingHistoryFragment bookingHistoryFragment = new BookingHistoryFragment();
        // Skipped when the container already holds a fragment, as after recreation, so the
        // restored history is kept and not duplicated.
        if (getSupportFragmentManager().findFragmentById(com.qupworld.plush.R.id.contentFrame) == null) {
            NotificationFlags notificationFlags = NotificationFlags.INSTANCE;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Rejects a null fragment manager with an exception before it reaches addFragment.
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            notificationFlags.addFragment(supportFragmentManager, bookingHistoryFragment, com.qupworld.plush.R.id.contentFrame);
        }
    }
}
