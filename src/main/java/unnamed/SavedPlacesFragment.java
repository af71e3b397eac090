/*
 * Screen that lists the user's saved places from SavedPlacesViewModel and lets them be added,
 * edited or deleted. onViewCreated observes the view model's places, data-change and error-message
 * streams. Every places emission goes through PlacesObserver and updateList to showPlaces, which
 * pads the list with home and work placeholders and a trailing blank row, then builds a new
 * PlacesAdapter. Swipe refresh, any data-change emission and a successful return with request code
 * 1001 all call loadPlaces again. createBinding must set the binding before the view callbacks
 * run, and the menu items stay null until onCreateOptionsMenu.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalix.pegasus.BaseViewModel;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.qupworld.lib.ui.CustomLayoutManager;
import com.qupworld.plush.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;

import javax.inject.Inject;

public final class SavedPlacesFragment extends BaseFragment<SavedPlacesViewModel> {
    public static final Companion companion = new Companion(null);
    /**
     * Rebuilt on every showPlaces call and null until the first list arrives, which is why the
     * menu handlers check it.
     */
    public PlacesAdapter adapter;
    public SavedPlacesBinding binding;
    /**
     * The visibility of doneItem doubles as the edit-mode flag: showPlaces reads it so that a
     * rebuilt adapter keeps the current mode.
     */
    public MenuItem doneItem;
    public MenuItem editItem;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    @Inject
    public SavedPlacesFragment() {}

    /**
     * Runs on swipe-to-refresh. The spinner is turned off at once rather than after loading, and
     * then a reload is requested. A binding that is still unset throws
     * UninitializedPropertyAccessException.
     */
    public static final void onRefreshRequested(SavedPlacesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SavedPlacesBinding savedPlacesBinding = fragment.binding;
        if (savedPlacesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savedPlacesBinding = null;
        }
        savedPlacesBinding.swipeRefresh.setRefreshing(false);
        SavedPlacesBinding savedPlacesBinding2 = fragment.binding;
        if (savedPlacesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savedPlacesBinding2 = null;
        }
        // All three color slots get colorPrimary, so the spinner shows a single color.
        savedPlacesBinding2.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        BaseViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNull(viewModel);
        ((SavedPlacesViewModel) viewModel).loadPlaces();
    }

    /**
     * The emitted value is ignored; any data-change event triggers a full reload.
     */
    public static final void onDataChanged(SavedPlacesFragment fragment, Object obj) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BaseViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNull(viewModel);
        ((SavedPlacesViewModel) viewModel).loadPlaces();
    }

    public static final void updateList(SavedPlacesFragment fragment, ArrayList<FeedDestination> arrayList) {
        fragment.showPlaces(arrayList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.places_frag;
    }

    /**
     * Stores the inflated binding in the field that every other method here reads, so this must
     * run before onViewCreated and before the refresh and list callbacks.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        SavedPlacesBinding inflate = SavedPlacesBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return inflate;
    }

    /**
     * A null or empty list is replaced by a new one; otherwise rows are inserted into the given
     * list itself. The first HOME entry and the first WORK entry are looked up by type, a missing
     * one gets a named placeholder at position 0 or 1, and a blank entry is always appended. An
     * empty input gives [add-home placeholder, add-work placeholder, blank]; [WORK place] gives
     * [add-home placeholder, WORK place, blank].
     */
    public final void showPlaces(ArrayList<FeedDestination> arrayList) {
        SavedPlacesBinding savedPlacesBinding = null;
        if (arrayList == null || arrayList.isEmpty()) {
            arrayList = new ArrayList<>();
        }
        FeedDestination feedDestination = null;
        Iterator<FeedDestination> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            FeedDestination next = iterator.next();
            if (FeedDestination.SearchType.Companion.fromValue(next.getType()) == FeedDestination.SearchType.HOME) {
                feedDestination = next;
                break;
            }
        }
        FeedDestination feedDestination2 = null;
        Iterator<FeedDestination> iterator2 = arrayList.iterator();
        while (iterator2.hasNext()) {
            FeedDestination next2 = iterator2.next();
            if (FeedDestination.SearchType.Companion.fromValue(next2.getType()) == FeedDestination.SearchType.WORK) {
                feedDestination2 = next2;
                break;
            }
        }
        // Placeholder entries keep the home and work slots at the top of the list
        if (feedDestination == null) {
            FeedDestination feedDestination3 = new FeedDestination();
            feedDestination3.setType(FeedDestination.SearchType.HOME.getValue());
            feedDestination3.setName(getString(R.string.add_home));
            // Zero coordinates mark a placeholder, because EditPlaceClick opens an entry whose
            // first coordinate is 0.0 as a new place.
            feedDestination3.setGeo((Double[]) new Double[]{Double.valueOf(0.0d), Double.valueOf(0.0d)});
            arrayList.add(0, feedDestination3);
        }
        if (feedDestination2 == null) {
            FeedDestination feedDestination4 = new FeedDestination();
            feedDestination4.setType(FeedDestination.SearchType.WORK.getValue());
            feedDestination4.setName(getString(R.string.add_work));
            feedDestination4.setGeo((Double[]) new Double[]{Double.valueOf(0.0d), Double.valueOf(0.0d)});
            arrayList.add(1, feedDestination4);
        }
        FeedDestination feedDestination5 = new FeedDestination();
        feedDestination5.setGeo((Double[]) new Double[]{Double.valueOf(0.0d), Double.valueOf(0.0d)});
        // The appended entry has zero coordinates but no type or name set.
        arrayList.add(feedDestination5);
        AddPlaceClick addPlaceClick = new AddPlaceClick();
        DeletePlaceClick deletePlaceClick = new DeletePlaceClick();
        EditPlaceClick editPlaceClick = new EditPlaceClick();
        PlacesAdapter placesAdapter = new PlacesAdapter(arrayList, addPlaceClick, deletePlaceClick, editPlaceClick);
        this.adapter = placesAdapter;
        MenuItem menuItem = this.doneItem;
        // Edit mode carries over from the visibility of doneItem, and it is off when the menu has
        // not been created yet.
        placesAdapter.setEditable(menuItem != null && menuItem.isVisible());
        SavedPlacesBinding savedPlacesBinding6 = this.binding;
        if (savedPlacesBinding6 != null) {
            savedPlacesBinding = savedPlacesBinding6;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView recyclerView = savedPlacesBinding.recyclerView;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A fresh layout manager and adapter are attached on each call, so the whole list is
        // rebound.
        recyclerView.setLayoutManager(new CustomLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK and 1001 is the request code used by the add and edit clicks;
        // any other result leaves the list as it is.
        if (resultCode == -1 && requestCode == 1001) {
            BaseViewModel viewModel = getViewModel();
            Intrinsics.checkNotNull(viewModel);
            ((SavedPlacesViewModel) viewModel).loadPlaces();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.action_done_edit, menu);
        // Kept for switching between edit and done modes; both stay null until this runs, hence
        // the null checks in the other methods.
        this.editItem = menu.findItem(R.id.actionEdit);
        this.doneItem = menu.findItem(R.id.actionDone);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Edit enters edit mode and consumes the event by returning true. Done leaves edit mode
        // and then falls through to super, as does any other item.
        if (itemId != R.id.actionDone) {
            if (itemId == R.id.actionEdit) {
                PlacesAdapter placesAdapter3 = this.adapter;
                if (placesAdapter3 != null) {
                    placesAdapter3.setEditable(true);
                }
                PlacesAdapter placesAdapter4 = this.adapter;
                if (placesAdapter4 != null) {
                    // notifyDataSetChanged makes every row rebind so the new editable flag shows;
                    // the visibility of doneItem and editItem is then swapped to match.
                    placesAdapter4.notifyDataSetChanged();
                }
                MenuItem menuItem4 = this.doneItem;
                if (menuItem4 != null) {
                    menuItem4.setVisible(true);
                }
                MenuItem menuItem5 = this.editItem;
                if (menuItem5 != null) {
                    menuItem5.setVisible(false);
                }
                return true;
            }
        } else {
            PlacesAdapter placesAdapter = this.adapter;
            if (placesAdapter != null) {
                placesAdapter.setEditable(false);
            }
            PlacesAdapter placesAdapter2 = this.adapter;
            if (placesAdapter2 != null) {
                placesAdapter2.notifyDataSetChanged();
            }
            MenuItem menuItem2 = this.doneItem;
            if (menuItem2 != null) {
                menuItem2.setVisible(false);
            }
            MenuItem menuItem3 = this.editItem;
            if (menuItem3 != null) {
                menuItem3.setVisible(true);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Without this, onCreateOptionsMenu is not called, and the edit and done items stay null.
        setHasOptionsMenu(true);
        String string = getString(R.string.saved_places);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.saved_places)");
        setTitle(string);
        SavedPlacesBinding savedPlacesBinding = this.binding;
        if (savedPlacesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savedPlacesBinding = null;
        }
        // Reads the binding set in createBinding; if it is still unset this throws.
        savedPlacesBinding.swipeRefresh.setOnRefreshListener(() -> onRefreshRequested(this));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        BaseViewModel viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);
        SavedPlacesViewModel savedPlacesViewModel = (SavedPlacesViewModel) viewModel;
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on each onViewCreated.
        savedPlacesViewModel.getPlaces().observe(viewLifecycleOwner, new FunctionObserver(new PlacesObserver()));
        savedPlacesViewModel.getDataChanged().observe(getViewLifecycleOwner(), (dataChanged) -> onDataChanged(this, dataChanged));
        savedPlacesViewModel.getErrorMessage().observe(getViewLifecycleOwner(), new FunctionObserver(new ErrorMessageObserver()));
        // Initial load; the results arrive through the places observer above.
        savedPlacesViewModel.loadPlaces();
    }

    final class AddPlaceClick extends Lambda implements Function0 {
        AddPlaceClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            openNewPlace();
            return Unit.INSTANCE;
        }

        /**
         * Opens PlaceDetailActivity for a brand-new place of type OTHER with no existing entry;
         * request code 1001 makes onActivityResult reload on success.
         */
        public final void openNewPlace() {
            Fragment fragment = SavedPlacesFragment.this;
            PlaceDetailActivity.Companion companion = PlaceDetailActivity.Companion;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            fragment.startActivityForResult(companion.newIntent(requireContext, null, FeedDestination.SearchType.OTHER), 1001);
        }
    }

    final class DeletePlaceClick extends Lambda implements Function1 {
        DeletePlaceClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((FeedDestination) obj);
            return Unit.INSTANCE;
        }

        /**
         * Asks the view model to delete the entry by its id; the adapter is not touched here.
         */
        public final void invoke(FeedDestination feedDestination) {
            Intrinsics.checkNotNullParameter(feedDestination, "it");
            BaseViewModel viewModel = SavedPlacesFragment.this.getViewModel();
            Intrinsics.checkNotNull(viewModel);
            ((SavedPlacesViewModel) viewModel).deletePlace(feedDestination.getId());
        }
    }

    final class EditPlaceClick extends Lambda implements Function1 {
        EditPlaceClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((FeedDestination) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(FeedDestination feedDestination) {
            Intrinsics.checkNotNullParameter(feedDestination, "it");
            Fragment fragment = SavedPlacesFragment.this;
            PlaceDetailActivity.Companion companion = PlaceDetailActivity.Companion;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Double[] geo = feedDestination.getGeo();
            // A place without coordinates is opened as a new one
            FeedDestination existingPlace = null;
            // A null or empty geo array gives null from getOrNull, which is not 0.0, so such an
            // entry is passed as an existing place. The search type comes from the entry's own
            // type, so the HOME placeholder opens as a new HOME place.
            if (!Intrinsics.areEqual(geo != null ? ArraysKt.getOrNull(geo, 0) : null, 0.0d)) {
                existingPlace = feedDestination;
            }
            fragment.startActivityForResult(companion.newIntent(requireContext, existingPlace, FeedDestination.SearchType.Companion.fromValue(feedDestination.getType())), 1001);
        }
    }

    final class PlacesObserver extends Lambda implements Function1 {
        PlacesObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ArrayList) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ArrayList<FeedDestination> list) {
            // Each emitted list is passed to showPlaces, which may add rows to that same list.
            SavedPlacesFragment.updateList(SavedPlacesFragment.this, list);
        }
    }

    final class ErrorMessageObserver extends Lambda implements Function1 {
        ErrorMessageObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Integer) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Integer num) {
            // A null message is ignored; otherwise it is shown on the host activity through
            // ViewUtils.showMessage.
            if (num != null) {
                FragmentActivity requireActivity = SavedPlacesFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewUtils.showMessage(requireActivity, num, true);
            }
        }
    }
}
