/*
 * Hosts a Location2Fragment in the contentFrame container and builds the Intent that opens this
 * screen with a search request.
 */
package com.ralvalix.pegasus.ui.location2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import java.util.ArrayList;

import unnamed.FeedDestination;
import unnamed.FragmentUtil;
import unnamed.SearchRequest;
import unnamed.Location2Fragment;
import unnamed.Location2ViewModel;

public final class Location2Activity extends AppActivity2<Location2ViewModel> {

  @Override public int getLayoutRes() {
    return R.layout.location2_act;
  }

  @Override public Class<Location2ViewModel> getViewModelClass() {
    return Location2ViewModel.class;
  }

  @Override public void onCreate(final Bundle saveInstanceState) {
    super.onCreate(saveInstanceState);
    final FragmentManager fragmentManager = getSupportFragmentManager();
    // After recreation a restored fragment is already in contentFrame, so a new one is added only
    // when none is found; otherwise a second copy would be stacked.
    Fragment fragment = fragmentManager.findFragmentById(R.id.contentFrame);

    if (fragment == null) {
      fragment = new Location2Fragment();
      FragmentUtil.add(this, fragment, R.id.contentFrame);
    }
  }

  public static final Location2Activity.Companion Companion = new Location2Activity.Companion();

  public static final class Companion {

    private Companion() {
      // Singleton
    }

    /**
     * Packs destination, stopList and mCase into a SearchRequest under the "searchCase" extra,
     * with its remaining fields set to false or null.
     */
    public final Intent newIntent(final Context context, final FeedDestination destination, final ArrayList<FeedDestination> stopList, final String mCase) {
      return new Intent(context, Location2Activity.class)
          .putExtra("searchCase", new SearchRequest(false,false, false, destination, null, stopList, mCase, null,
              false, false, false, null));
    }
  }
}
