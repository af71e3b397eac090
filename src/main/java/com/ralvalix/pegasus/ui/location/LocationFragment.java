/*
 * Shows a one-page map pager above a list of saved places, and keeps both in step with a
 * LocationPresenter. createBinding must run before the other methods, because they all read the
 * binding field it sets. onViewCreated wires the pager and tab strip, then observes the
 * presenter's places and map-tab flag. It hides the place container while the map tab is active,
 * or when the location type is not FROM, TO or EXTRA. Adding a place opens a detail screen with
 * result code 112, and a successful result makes the presenter reload its places.
 */
package com.ralvalix.pegasus.ui.location;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.collections.ArraysKt;
import unnamed.BaseFragment;
import unnamed.FeedDestination;
import unnamed.FragmentPager;
import unnamed.LocationBinding;
import unnamed.MapFragment;
import unnamed.PlaceListUtil;
import unnamed.ViewUtils;

public final class LocationFragment extends BaseFragment<LocationPresenter> {
  public static final Companion Companion = new Companion();

  @Inject
  public LocationFragment() {
    // Empty constructor is required by Fragment
  }

  @Override public int getLayoutId() {
    return R.layout.location_frag;
  }

  /**
   * Set by createBinding; every other method reads it, so they all rely on that call having
   * happened first.
   */
  public LocationBinding binding;

  @Override public ViewBinding createBinding(final LayoutInflater inflater) {
    binding = LocationBinding.inflate(inflater);

    return binding;
  }

  public final void showPlaceList(final ArrayList<FeedDestination> placeList) {

    final LinearLayout llCommonPlaces = binding.listPlaceDestination;

    final LocationPresenter p = getPresenter();

    // The first callback handles adding a new place: it opens the detail screen with no existing
    // destination and request code 112, which onActivityResult checks. The second callback passes
    // the tapped place to the presenter, with true, for selection.
    PlaceListUtil.bindPlaces(llCommonPlaces, placeList, p.getPlaceListMode(), () ->{
          startActivityForResult(PlaceDetailActivity.Companion.newIntent(requireContext(),null, FeedDestination.SearchType.OTHER),
              112);
          return Unit.INSTANCE;
        }, placeClicked -> {
          getPresenter().selectPlace(placeClicked, true);
          return Unit.INSTANCE;
        }
    );
  }

  public final void observePlaces()  {
    final LocationPresenter p = getPresenter();
    // Tied to the view lifecycle, so the observer stops when the view is destroyed and is not
    // doubled when the view is recreated; null emissions are ignored.
    p.getPlaces().observe(getViewLifecycleOwner(), placeList -> {
      if (placeList == null) return;

      showPlaceList(placeList);
    });
  }

  @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Both checks are needed: 112 is the code used for the add-place launch, and a cancelled
    // result triggers no reload.
    if (resultCode == Activity.RESULT_OK && requestCode == 112){
      final LocationPresenter p = getPresenter();

      p.reloadPlaces();
    }
  }

  @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The child fragment manager scopes the pager's fragments to this fragment rather than to the
    // activity.
    final LocationPagerAdapter adapter = new LocationPagerAdapter(getChildFragmentManager());
    binding.viewPager.setAdapter(adapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(final TabLayout.Tab tab) {
        final int position = tab.getPosition();
        binding.viewPager.setCurrentItem(position);

        final Fragment fragment = adapter.getFragment(position);
        final LocationPresenter p = getPresenter();
        // Tells the presenter whether the chosen page holds the map, which drives the container
        // visibility observed below.
        p.setMapTabSelected(fragment instanceof MapFragment);
      }

      @Override public void onTabUnselected(final TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(final TabLayout.Tab tab) {

      }
    });

    final LocationPresenter p = getPresenter();
    final LocationViewModel vm = p.getLocationViewModel();

    // Moves the tab indicator when the user swipes the pager, the reverse of the tab listener
    // above.
    binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    binding.viewPager.setCurrentItem(0);

    observePlaces();

    p.getMapTabSelected().observe(getViewLifecycleOwner(), isTabMap -> {
          // Objects.equals treats a null value as not the map tab. When the map is not selected,
          // the container is shown only for FROM, TO or EXTRA, and other types leave it as it is.
          if (Objects.equals(isTabMap, true)) {
            ViewUtils.hide(binding.flPlaceContainer);
          } else if (ArraysKt.contains(new LocationActivity.LocationType[]{LocationActivity.LocationType.FROM,
                              LocationActivity.LocationType.TO, LocationActivity.LocationType.EXTRA},
                      vm.getLocationType())) {
            ViewUtils.show(binding.flPlaceContainer);
          }
    });
    // For any other location type the pager is shown and the place list stays hidden, because the
    // observer above never shows it for those types.
    if (!ArraysKt.contains(
        new LocationActivity.LocationType[]{LocationActivity.LocationType.FROM, LocationActivity.LocationType.TO,
            LocationActivity.LocationType.EXTRA}, vm.getLocationType())) {
      ViewUtils.show(binding.viewPager);
      ViewUtils.hide(binding.flPlaceContainer);
    }

    TextView tvEditPlace = binding.tvEditPlace;
    ViewUtils.onClick(tvEditPlace, view1 -> {
      startActivity(new Intent(getActivity(),PlacesActivity.class));
      return Unit.INSTANCE;
    });
  }

  public static final class Companion {

    private Companion() {
      // Singleton
    }
  }

  /**
   * An inner class, so getString resolves against the enclosing fragment, which must be attached.
   * getCount returns 1, so the pager has only the map page and the second title is never asked
   * for.
   */
  public final class LocationPagerAdapter extends FragmentPager<Fragment> {

    public LocationPagerAdapter(final FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override public CharSequence getPageTitle(int position) {
      if (position == 0) {
        return getString(R.string.map);
      }
      return getString(R.string.location_3rd);
    }

    @Override public Fragment createFragment(int position) {
      return new MapFragment();
    }

    @Override public int getCount() {
      return 1;
    }
  }
}
