/*
 * Drives a delivery booking flow that keeps its state in the view model's step value. Step 0 is
 * the main delivery screen with the sheet collapsed. Steps 1 and 2 show location details or the
 * package form for the selected item. Step 3 shows package details. Observers on step and on the
 * selected item swap fragments into the bottom sheet and set the title. Back presses return the
 * flow to step 0, or from step 0 leave the screen, asking first when route lists exist.
 */
package com.ralvalix.pegasus.ui.delivery;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.lib.ui.QUpBottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DeliveryBinding;
import unnamed.FragmentUtil;
import unnamed.PackageDetailsFragment;
import unnamed.ViewUtils;
import unnamed.Waypoint;

public final class DeliveryActivity extends AppActivity2<DeliveryViewModel> {

    /**
     * Builds the start intent for this screen; its private constructor leaves this as the only
     * instance.
     */
    public static final Launcher launcher = new Launcher();

    @Override
    public int getLayoutRes() {
        return com.qupworld.plush.R.layout.delivery_act;
    }

    @Override
    public Class<DeliveryViewModel> getViewModelClass() {
        return DeliveryViewModel.class;
    }

    public DeliveryBinding binding;
    /**
     * Stays null unless the sheet's behavior is a QUpBottomSheetBehavior, so every use below
     * checks for null first.
     */
    public QUpBottomSheetBehavior<?> sheetBehavior;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        binding = DeliveryBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onBackPressed() {
        // The value is null until a step has been set, which is why each branch tests for null.
        Integer step = getViewModel().getStep().getValue();
        if (step != null && step == 2) {
            DeliveryViewModel.Item current = getViewModel()
                    .getSelectedItem().getValue();
            // With no selected item, the back press is consumed and nothing happens.
            if (current == null) {
                return;
            }
            // A non-sender item (type 0 is the sender) with no package info yet goes back to item
            // state 1. For example, a recipient with null package info returns to state 1, while a
            // sender, or any item that has info, resets to step 0.
            if (current.getTypeLocation() != 0 && current.getPackageInfo() == null) {
                getViewModel().setItemState(current, 1);
            } else {
                resetToDelivery();
            }
        } else if (step != null && (step == 3 || step == 1)) {
            // Reset to the main delivery screen
            resetToDelivery();
        } else {
            // Check if there are any route lists to confirm exit
            boolean hasRoutes = false;
            // A list counts as soon as it is non-null, even when it is empty.
            for (ArrayList<HashMap<String, Object>> list : getViewModel().getRouteLists()) {
                if (list != null) {
                    hasRoutes = true;
                    break;
                }
            }
            if (hasRoutes) {
                String message = getString(com.qupworld.plush.R.string.confirm_change_service);
                // The screen only closes if the user confirms with yes; cancel keeps it open.
                ViewUtils.showConfirmDialog(this, message, com.qupworld.plush.R.string.cancel, com.qupworld.plush.R.string.yes, false, null, () -> {
                    super.onBackPressed();
                    return Unit.INSTANCE;
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Also treated as fresh when state was saved but the view model has no step value. In that
        // case the per-location arrays are rebuilt.
        boolean fresh = savedInstanceState == null
                || getViewModel().getStep().getValue() == null;
        if (fresh) {
            // Each array gets one slot per location, and every slot starts as null.
            int count = getViewModel().getLocationCount();
            getViewModel().setWaypoints(new Waypoint[count]);
            getViewModel().setSecondaryWaypoints(new Waypoint[count]);
            getViewModel().setPackageLists(new ArrayList[count]);
            getViewModel().setFlags(new Boolean[count]);
        }

        // BottomSheetBehavior.from throws if cdt_delivery has no bottom sheet behavior attached.
        BottomSheetBehavior<FrameLayout> sheetBehavior2 = BottomSheetBehavior.from(binding.cdtDelivery);
        if (sheetBehavior2 instanceof QUpBottomSheetBehavior) {
            QUpBottomSheetBehavior<?> behavior = (QUpBottomSheetBehavior<?>) sheetBehavior2;
            // With swiping off, the sheet moves only through the setState calls in this class.
            behavior.setSwipeEnabled(false);
            sheetBehavior = behavior;
        }

        // This runs after sheetBehavior is assigned so that resetToDelivery can collapse the
        // sheet.
        if (fresh) {
            resetToDelivery();
        }

        DeliveryViewModel viewModel = getViewModel();
        // Both observers are tied to this activity's lifecycle, so they fire only while it is
        // active.
        viewModel.getSelectedItem().observe(this, new FunctionObserver(item -> {
            showDetailsForState((DeliveryViewModel.Item) item);
            return Unit.INSTANCE;
        }));

        viewModel.getStep().observe(this, new FunctionObserver(value -> {
            Integer step = (Integer) value;
            // This repeats the title logic of resetToDelivery, but collapses the sheet through the
            // local behavior, which is present even when it is not a QUpBottomSheetBehavior.
            if (step != null && step == 0) {
                // Set title from ViewModel or resource
                CharSequence vmTitle = getViewModel().getTitleFor("delivery");
                if (vmTitle == null || vmTitle.length() == 0) {
                    setTitle(com.qupworld.plush.R.string.book_delivery);
                } else {
                    setTitle(vmTitle);
                }
                sheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (step != null && step == 3) {
                // Show package details
                showPackageDetails();
            }
            return Unit.INSTANCE;
        }));

        showInitialFragment();
    }

    public final void showDetailsForState(DeliveryViewModel.Item item) {
        if (item == null) {
            return;
        }

        // In steps other than 1 and 2, a change of selected item shows nothing.
        Integer currentStep = getViewModel().getStep().getValue();
        if (currentStep != null && currentStep == 1) {
            // Show location details
            showLocationDetails(item);
        } else if (currentStep != null && currentStep == 2) {
            // Show package details form
            showPackageInfo(item);
        }
    }

    public final void showLocationDetails(DeliveryViewModel.Item item) {
        int titleRes;
        // Type 0 is titled as the sender and type 1 as the merchant. Every other value, including
        // unexpected ones, is titled as the recipient.
        switch (item.getTypeLocation()) {
            case 0:
                titleRes = com.qupworld.plush.R.string.about_sender;
                break;
            case 1:
                titleRes = com.qupworld.plush.R.string.about_merchant;
                break;
            default:
                titleRes = com.qupworld.plush.R.string.about_recipient;
                break;
        }
        setTitle(titleRes);

        LocationDetailsFragment fragment = new LocationDetailsFragment();
        fragment.setItem(item);
        FragmentUtil.showFragment(this, fragment, com.qupworld.plush.R.id.cdt_delivery);

        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final void showPackageInfo(DeliveryViewModel.Item item) {
        setTitle(com.qupworld.plush.R.string.package_information);

        PackageInfoFragment fragment = new PackageInfoFragment();
        fragment.setItem(item);
        FragmentUtil.showFragment(this, fragment, com.qupworld.plush.R.id.cdt_delivery);

        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final void showPackageDetails() {
        setTitle(com.qupworld.plush.R.string.package_details);

        FragmentUtil.showFragment(
                this, new PackageDetailsFragment(), com.qupworld.plush.R.id.cdt_delivery
        );
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final void resetToDelivery() {
        // Once the step observer is registered, this also runs its step-0 branch, which sets the
        // title and collapses the sheet again.
        getViewModel().getStep().setValue(0);
        CharSequence vmTitle = getViewModel().getTitleFor("delivery");
        if (vmTitle == null || vmTitle.length() == 0) {
            setTitle(com.qupworld.plush.R.string.book_delivery);
        } else {
            setTitle(vmTitle);
        }
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public final void showInitialFragment() {
        // The main delivery fragment goes into contentFrame, apart from the cdt_delivery sheet
        // that holds the step fragments.
        FragmentUtil.showFragment(this, new DeliveryFragment(), com.qupworld.plush.R.id.contentFrame);
    }

    public static final class Launcher {

        private Launcher() {
        }

        public final Intent createIntent(
                Context context, int from, String promo, String serviceType
        ) {
            // Packs the source code, a promo string and a service type under fixed extra keys;
            // null strings are stored as null extras.
            return new Intent(context, DeliveryActivity.class).putExtra("from", from).putExtra("PromoFromFCMDelivery", promo)
                    .putExtra("ServiceTypeFCM", serviceType);
        }
    }
}
