/*
 * Shows the view model's emergency contacts in a list and lets the user add or edit them.
 * onViewCreated does the setup: it fills the description text, builds the adapter and recycler
 * view (which asks for a refresh), then observes the contact list and copies each update into the
 * adapter. Adding and editing both open EmergencyAddActivity under request code 12221, and a
 * successful result triggers another refresh. The add menu item is shown only while fewer than
 * five contacts are listed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity;
import com.qupworld.lib.ui.CustomLayoutManager;
import com.qupworld.plush.R;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class EmergencyFragment extends BaseFragment<EmergencyPresenter> {
    public static final Companion Companion = new Companion();

    @Inject
    public EmergencyFragment() {
    }

    public EmergencyBinding binding;
    public EmergencyAdapter adapter;
    public MenuItem addMenuItem;


    /**
     * With no adapter yet the count is taken as 0, so the item shows; for example 4 rows keeps it
     * visible and 5 hides it. Nothing happens before the menu has been created.
     */
    public final void updateMenuItemVisibility() {
        if (addMenuItem != null) {
            addMenuItem.setVisible(
                    (adapter == null ? 0 : adapter.getItemCount()) < 5
            );
        }
    }

    /**
     * The binding is kept in a field because the later setup methods reach every view through it,
     * so it must be set before they run.
     */
    @NotNull
    @Override
    public ViewBinding createBinding(@NotNull LayoutInflater inflater) {
        binding = EmergencyBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.emergency_frag;
    }

    /**
     * The click lambda returns Unit.INSTANCE because the adapter takes a Kotlin function; the
     * closing refresh fills the list on first display.
     */
    public final void setupRecyclerView() {
        // A row opens its contact for editing.
        adapter = new EmergencyAdapter((EmergencyContact item) -> {
            // Uses the same request code as openAddEmergency, so onActivityResult refreshes after
            // either an edit or an add.
            startActivityForResult(
                    EmergencyAddActivity.EmergencyAddIntentFactory.createIntent(requireContext(), item),
                    12221
            );
            return Unit.INSTANCE;
        });
        binding.recyclerView.setLayoutManager(new CustomLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        getViewModel().refresh();
    }

    /**
     * Opens the add screen with no contact in the intent, unlike a row click, which passes the
     * selected item.
     */
    public final void openAddEmergency() {
        startActivityForResult(
                new Intent(getContext(), EmergencyAddActivity.class),
                12221
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled add or edit leaves the list as it is.
        if (requestCode == 12221 && resultCode == -1) {
            getViewModel().refresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_add, menu);

        // The item is saved so later list updates can toggle it, and it is checked at once because
        // contacts may have loaded before the menu existed.
        addMenuItem = menu.findItem(R.id.actionAdd);
        updateMenuItemVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // The selection still falls through to super, whose return value decides whether it counts
        // as consumed.
        if (item.getItemId() == R.id.actionAdd) {
            openAddEmergency();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the add action never
        // appears.
        setHasOptionsMenu(true);

        binding.descriptionView.setText(
                getString(
                        R.string.emergency_description,
                        getViewModel().getDescriptionArg()
                )
        );

        // Runs before the observer below is registered, since that observer writes into the
        // adapter created here.
        setupRecyclerView();

        getViewModel().getContacts().observe(getViewLifecycleOwner(), (List<EmergencyContact> list) -> {
            // Any update ends a pending pull-to-refresh spinner.
            binding.refreshLayout.setRefreshing(false);

            // A null or empty list clears the adapter; otherwise its contents are replaced
            // wholesale, so rows do not pile up across refreshes.
            if (list == null || list.isEmpty()) {
                if (adapter != null) {
                    adapter.clear();
                }
            } else {
                if (adapter != null) {
                    adapter.clear();
                    adapter.addAll(list);
                }
            }

            updateMenuItemVisibility();

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });

        binding.refreshLayout.setOnRefreshListener(() -> {

            // The spinner is stopped at once rather than waiting for data, and the colour scheme
            // is set again on every pull.
            binding.refreshLayout.setRefreshing(false);

            binding.refreshLayout.setColorSchemeResources(
                    R.color.colorPrimary,
                    R.color.colorPrimary,
                    R.color.colorPrimary
            );

            getViewModel().refresh();
        });

    }

    public static final class Companion {
        private Companion() {}
    }

}
