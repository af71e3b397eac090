/*
 * Drives the three-screen intercity flow from one step value in IntercityViewModel. onCreate
 * observes that value and swaps contentFrame to StepOneFragment for 2, StepTwoFragment for 1 and
 * StepThreeFragment for 0, then shows StepThreeFragment directly. A second observer opens
 * LocationActivity for result when the view model raises showLocationPicker, and onActivityResult
 * feeds the picked location back to the view model. Back presses, including the toolbar home
 * button, read the step value to confirm leaving, undo an edit or delegate to the view model
 * before falling back to the default behaviour.
 */
package com.ralvalix.pegasus.ui.intercity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.ralvalix.pegasus.AppActivity2;
import com.ralvalix.pegasus.BaseViewModel;
import com.ralvalix.pegasus.ui.location.LocationActivity;

import java.util.ArrayList;

import unnamed.FeedDestination;
import unnamed.FragmentUtil;
import unnamed.IntercityViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LocationOptions;
import unnamed.ObservableValue;
import unnamed.StepOneFragment;
import unnamed.StepThreeFragment;
import unnamed.StepTwoFragment;
import unnamed.ViewUtils;

public final class IntercityActivity extends AppActivity2<IntercityViewModel> {

    /**
     * Single shared instance through which callers build launch intents.
     */
    public static final Companion COMPANION = new Companion(null);

    public final static class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Packs the pickup geo, which must be non-null, and the promo, route and route number,
         * which may be null, into extras under fixed keys; a null promo still puts its key with a
         * null value.
         */
        public final Intent createIntent(Context context, String geo, String promo, String route, String routeNumber) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(geo, "geo");
            Intent intent = new Intent(context, IntercityActivity.class).putExtra("pickupGeo", geo)
                    .putExtra("PromoFromFCMIntercity", promo).putExtra("RouteFromFCMIntercity", route)
                    .putExtra("RouteNumberFromFCMIntercity", routeNumber);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Intercit\u2026teNumberFromFCMIntercity)");
            return intent;
        }
    }

    /**
     * Static bridges the local observer classes in onCreate use to reach the step methods.
     */
    public static final void accessShowStepOne(IntercityActivity activity) {
        activity.showStepOne();
    }

    public static final void accessShowStepTwo(IntercityActivity activity) {
        activity.showStepTwo();
    }

    public static final void accessShowStepThree(IntercityActivity activity) {
        activity.showStepThree();
    }

    @Override
    public int getLayoutRes() {
        return com.qupworld.plush.R.layout.intercity_act;
    }

    @Override
    public Class<IntercityViewModel> getViewModelClass() {
        return IntercityViewModel.class;
    }

    /**
     * Clearing the editing flag here means that returning to the first screen through the step
     * observer, as the edit undo in onBackPressed does, ends editing mode.
     */
    public final void showStepOne() {
        BaseViewModel viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);
        ((IntercityViewModel) viewModel).setEditing(false);
        FragmentUtil.replaceFragment(this, new StepOneFragment(), com.qupworld.plush.R.id.contentFrame);
    }

    /**
     * Steps two and three only replace the fragment and leave the editing flag as it is.
     */
    public final void showStepTwo() {
        FragmentUtil.replaceFragment(this, new StepTwoFragment(), com.qupworld.plush.R.id.contentFrame);
    }

    public final void showStepThree() {
        FragmentUtil.replaceFragment(this, new StepThreeFragment(), com.qupworld.plush.R.id.contentFrame);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 105, the code the location picker is started with,
        // reaches the view model; cancelled or other results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 105) {
                BaseViewModel viewModel = getViewModel();
                Intrinsics.checkNotNull(viewModel);
                ((IntercityViewModel) viewModel).onLocationResult(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        BaseViewModel stepViewModel = getViewModel();
        Intrinsics.checkNotNull(stepViewModel);
        Integer num = (Integer) ((IntercityViewModel) stepViewModel).getStep().getValue();
        // On the first screen (step value 2) leaving is confirmed with a dialog; the ConfirmGoBack
        // callback given to it calls navigateBack, so the view model decides where back leads.
        if (num != null && num == 2) {
            // Zero-argument callback for the confirm dialog; invoke runs confirmGoBack and returns
            // Unit as Function0 requires.
            final class ConfirmGoBack extends Lambda implements Function0 {
                ConfirmGoBack() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    confirmGoBack();
                    return Unit.INSTANCE;
                }

                public final void confirmGoBack() {
                    BaseViewModel viewModel = IntercityActivity.this.getViewModel();
                    Intrinsics.checkNotNull(viewModel);
                    ((IntercityViewModel) viewModel).navigateBack();
                }
            }
            ViewUtils.showConfirmDialog(this, getString(com.qupworld.plush.R.string.confirm_go_back), com.qupworld.plush.R.string.cancel,
                    com.qupworld.plush.R.string.go_back, false, null, new ConfirmGoBack());
        } else if (num != null && num == 1) {
            BaseViewModel viewModel = getViewModel();
            Intrinsics.checkNotNull(viewModel);
            // While editing on step value 1, back undoes the edit: the current input is reset to
            // the saved input and the step set to 2, which the step observer turns into
            // showStepOne, clearing the editing flag.
            if (((IntercityViewModel) viewModel).isEditing()) {
                BaseViewModel inputViewModel = getViewModel();
                Intrinsics.checkNotNull(inputViewModel);
                ObservableValue<String> currentInput = ((IntercityViewModel) inputViewModel).getCurrentInput();
                BaseViewModel savedViewModel = getViewModel();
                Intrinsics.checkNotNull(savedViewModel);
                currentInput.setValue(((IntercityViewModel) savedViewModel).getSavedInput());
                BaseViewModel nextStepViewModel = getViewModel();
                Intrinsics.checkNotNull(nextStepViewModel);
                ((IntercityViewModel) nextStepViewModel).getStep().setValue(Integer.valueOf(2));
            } else {
                BaseViewModel backViewModel = getViewModel();
                Intrinsics.checkNotNull(backViewModel);
                ((IntercityViewModel) backViewModel).navigateBack();
            }
        } else {
            // Step value 0, any other value, or a null step falls through to the default back
            // handling.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseViewModel stepViewModel = getViewModel();
        Intrinsics.checkNotNull(stepViewModel);
        ObservableValue step = ((IntercityViewModel) stepViewModel).getStep();
        final class StepStateObserver extends Lambda implements Function1 {
            StepStateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Integer) o);
                return Unit.INSTANCE;
            }

            /**
             * Maps step values to screens in reverse order, e.g. 0 shows StepThreeFragment; null
             * or any value outside 0 to 2 changes nothing.
             */
            public final void invoke(Integer value) {
                if (value != null && value == 2) {
                    IntercityActivity.accessShowStepOne(IntercityActivity.this);
                } else if (value != null && value == 1) {
                    IntercityActivity.accessShowStepTwo(IntercityActivity.this);
                } else if (value != null && value == 0) {
                    IntercityActivity.accessShowStepThree(IntercityActivity.this);
                }
            }
        }
        // Wrapping in FunctionObserver gives the lambda an Observer whose equality follows the
        // lambda itself.
        step.observe(this, new FunctionObserver(new StepStateObserver()));
        BaseViewModel pickerViewModel = getViewModel();
        Intrinsics.checkNotNull(pickerViewModel);
        ObservableValue showLocationPicker = ((IntercityViewModel) pickerViewModel).getShowLocationPicker();
        final class LocationObserver extends Lambda implements Function1 {
            LocationObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Boolean) o);
                return Unit.INSTANCE;
            }

            /**
             * Reacts only to an explicit TRUE; false or null values leave the picker closed.
             */
            public final void invoke(Boolean value) {
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    LocationActivity.Companion companion = LocationActivity.COMPANION;
                    LocationActivity.LocationType locationType = LocationActivity.LocationType.FROM;
                    BaseViewModel optionsViewModel = IntercityActivity.this.getViewModel();
                    Intrinsics.checkNotNull(optionsViewModel);
                    LocationOptions locationOptions = ((IntercityViewModel) optionsViewModel).getLocationOptions();
                    BaseViewModel destinationViewModel = IntercityActivity.this.getViewModel();
                    Intrinsics.checkNotNull(destinationViewModel);
                    FeedDestination destination = ((IntercityViewModel) destinationViewModel).getDestination();
                    BaseViewModel stopViewModel = IntercityActivity.this.getViewModel();
                    Intrinsics.checkNotNull(stopViewModel);
                    FeedDestination stop = ((IntercityViewModel) stopViewModel).getStop();
                    // The stop, if any, is passed as a one-element list; with no stop the list
                    // argument stays null.
                    ArrayList list = null;
                    if (stop != null) {
                        list = CollectionsKt.arrayListOf(new FeedDestination[] {
                                stop
                        });
                    }
                    BaseViewModel lastStopViewModel = IntercityActivity.this.getViewModel();
                    Intrinsics.checkNotNull(lastStopViewModel);
                    FeedDestination lastStop = ((IntercityViewModel) lastStopViewModel).getStop();
                    // Opens the picker for a FROM location with the current destination, stop
                    // list, location options and stop; the result returns through onActivityResult
                    // under request 105.
                    Intent intent = companion.createIntent(IntercityActivity.this, locationType,
                            destination, list, null, true, true, true, locationOptions, false, true, false, lastStop);
                    IntercityActivity.this.startActivityForResult(intent, 105);
                }
            }
        }
        showLocationPicker.observe(this, new FunctionObserver(new LocationObserver()));
        // Runs at the end of every onCreate, after both observers are registered, including on
        // recreation.
        showStepThree();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar home button takes the same path as the system back button, so the confirm
        // dialog and edit undo apply to it too; returning true marks the item handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
