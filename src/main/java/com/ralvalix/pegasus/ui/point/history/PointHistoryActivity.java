/*
 * Hosts a PointHistoryFragment in the content frame, with PointHistoryViewModel as the view model
 * and point_history_act as the layout.
 */
package com.ralvalix.pegasus.ui.point.history;

import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import unnamed.FragmentUtil;
import unnamed.PointHistoryFragment;
import unnamed.PointHistoryViewModel;

public final class PointHistoryActivity extends AppActivity2<PointHistoryViewModel> {

    @Override
    public Class<PointHistoryViewModel> getViewModelClass() {
        return PointHistoryViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.point_history_act;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager restores the earlier fragment after recreation, so a new one is
        // added only when contentFrame is still empty.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            PointHistoryFragment fragment = new PointHistoryFragment();
            FragmentUtil.addFragment(this, fragment, R.id.contentFrame);
        }
    }
}
