/*
 * Hosts a PointsFragment in the content frame, with PointViewModel as the view model and point_act
 * as the layout.
 */
package com.ralvalix.pegasus.ui.point;

import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import unnamed.FragmentUtil;
import unnamed.PointViewModel;
import unnamed.PointsFragment;

public final class PointActivity extends AppActivity2<PointViewModel> {
    @Override
    public Class<PointViewModel> getViewModelClass() {
        return PointViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.point_act;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an empty frame gets a new fragment; on recreation the restored one stays, and
        // adding again would stack two.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            PointsFragment fragment = new PointsFragment();
            FragmentUtil.addFragment(this, fragment, R.id.contentFrame);
        }
    }
}
