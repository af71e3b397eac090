/*
 * Drives the cancel-booking screen. The user picks a reason in one of two radio groups: the
 * delivery group when deliveryMode is set, otherwise the regular group. The user may also type a
 * comment. Submit stays disabled until a reason is picked, and for Other until the comment is
 * non-empty. On submit a location is requested and CancelLocationCallback sends the cancel through
 * the presenter. Otto events then close the screen on a successful response for the same booking,
 * or refresh the driver-related reasons when that booking changes.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.qupworld.plush.R;
import com.squareup.otto.Subscribe;

import java.util.Objects;

import javax.inject.Inject;

public final class BookCancelFragment extends BaseFragment<BookCancelPresenter> {

    /**
     * Set by createBinding; every other method dereferences it, so they rely on createBinding
     * having run first.
     */
    public BookCancelFragmentBinding binding;

    /**
     * Both event handlers ignore events for any other booking id, and submit looks the booking up
     * by it.
     */
    @Inject
    public String bookId = "";
    /**
     * Picks which group is shown and which mapping computeReasonCode uses; it is read during
     * onViewCreated and on every change.
     */
    @Inject
    public boolean deliveryMode;

    @Inject
    public BookCancelFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_cancel_frag;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        BookCancelFragmentBinding binding = BookCancelFragmentBinding.inflate(inflater);
        this.binding = binding;
        return binding;
    }

    /**
     * A null booking leaves the views untouched; Boolean.TRUE.equals treats a null
     * stopped-dispatch flag as false.
     */
    public final void updateBookingViews(Booking b) {
        if (b != null) {
            // Status 0 always hides the driver-asked option and its divider; driver-far shows only
            // while dispatch isn't stopped.
            if (b.getStatus() == 0) {
                ViewExtensions.hide(binding.rdbDriverAskCancel);
                ViewExtensions.hide(binding.view1);
                if (Boolean.TRUE.equals(b.getStoppedDispatch())) {
                    ViewExtensions.hide(binding.rdbDriverFar);
                    ViewExtensions.hide(binding.viewLineDriverFar);
                } else {
                    ViewExtensions.show(binding.rdbDriverFar);
                    ViewExtensions.show(binding.viewLineDriverFar);
                }
            } else {
                // Any other status moves all four views together: hidden when dispatch is stopped,
                // shown otherwise.
                if (Boolean.TRUE.equals(b.getStoppedDispatch())) {
                    ViewExtensions.hide(binding.rdbDriverAskCancel);
                    ViewExtensions.hide(binding.view1);
                    ViewExtensions.hide(binding.rdbDriverFar);
                    ViewExtensions.hide(binding.viewLineDriverFar);
                } else {
                    ViewExtensions.show(binding.rdbDriverAskCancel);
                    ViewExtensions.show(binding.view1);
                    ViewExtensions.show(binding.rdbDriverFar);
                    ViewExtensions.show(binding.viewLineDriverFar);
                }
            }
        }
    }

    /**
     * -1 means no selection and disables submit. Example: Other with an empty comment gives false,
     * Other with "late" gives true, and any other reason gives true.
     */
    public final void updateCancelButtonState(int checkedId) {
        binding.btnSubmit.setEnabled((checkedId != -1 && checkedId != R.id.rdbOther) || (checkedId == R.id.rdbOther && String.valueOf(binding.edtComment.getText()).length() > 0));
    }

    public final void updateDriverCancelButtonState(int checkedId) {
        binding.btnSubmit.setEnabled(checkedId != -1 && checkedId != R.id.rdbOther_d || (checkedId == R.id.rdbOther_d && String.valueOf(binding.edtComment.getText()).length() > 0));
    }

    /**
     * The two mappings differ, so the same number means different reasons: 1 is waited long in
     * delivery mode but driver far otherwise.
     */
    public final int computeReasonCode() {
        int reasonCode = 5;
        if (deliveryMode) {
            switch (binding.radioGroupDelivery.getCheckedRadioButtonId()) {
                case R.id.rdbWaitedLong_d:
                    reasonCode = 1;
                    break;
                case R.id.rdbChangeLocation:
                    reasonCode = 2;
                    break;
                case R.id.rdbChangePlan:
                    reasonCode = 3;
                    break;
                default:
                    reasonCode = 0;
                    break;
            }
        } else {
            // Other or no selection matches no case here and keeps the initial 5; in delivery mode
            // they give 0.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rdbFoundAnother:
                    reasonCode = 0;
                    break;
                case R.id.rdbWaitedLong:
                    reasonCode = 3;
                    break;
                case R.id.rdbWrongLocation:
                    reasonCode = 2;
                    break;
                case R.id.rdbDriverFar:
                    reasonCode = 1;
                    break;
                case R.id.rdbDriverAskCancel:
                    reasonCode = 4;
                    break;
            }
        }
        return reasonCode;
    }

    /**
     * Only a return code of 1 for this booking hides loading, opens HomeActivity and finishes the
     * current activity.
     */
    @Subscribe
    public final void onBookingResponse(BookingResponseEvent responseBook) {
        if (responseBook.getReturnCode() == 1 && Objects.equals(responseBook.getBookId(), bookId)) {
            BookCancelPresenter viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.hideLoading();
            }
            startActivity(new Intent(getActivity(), HomeActivity.class));
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(getString(R.string.cancel_booking_title));
        // Passing -1 keeps submit disabled until a reason is picked.
        updateCancelButtonState(-1);
        if (deliveryMode) {
            ViewExtensions.hide(binding.radioGroup);
            ViewExtensions.show(binding.radioGroupDelivery);
            binding.radioGroupDelivery.setOnCheckedChangeListener((radioGroup, i) -> {
                updateDriverCancelButtonState(i);
                if (i == R.id.rdbOther_d) {
                    ViewExtensions.show(binding.edtComment);
                } else {
                    ViewExtensions.hide(binding.edtComment);
                }
            });
        } else {
            ViewExtensions.show(binding.radioGroup);
            ViewExtensions.hide(binding.radioGroupDelivery);
            // The driver options start from the booking's current state; later changes arrive
            // through onBookingUpdated.
            updateBookingViews(getViewModel().findBooking(bookId));
            binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                updateCancelButtonState(i);
                if (i == R.id.rdbOther) {
                    ViewExtensions.show(binding.edtComment);
                } else {
                    ViewExtensions.hide(binding.edtComment);
                }
            });
        }
        // Typing leaves the selection unchanged, so the rule is re-run with the active group's
        // checked id.
        ViewExtensions.onTextChanged(binding.edtComment, it -> {
            if (deliveryMode) {
                updateDriverCancelButtonState(binding.radioGroupDelivery.getCheckedRadioButtonId());
            } else {
                updateCancelButtonState(binding.radioGroup.getCheckedRadioButtonId());
            }
            return Unit.INSTANCE;
        });
        ViewExtensions.onClick(binding.btnSubmit, it -> {
            // If the booking is no longer found, the activity just finishes and no cancel request
            // is sent.
            Booking b = getViewModel().findBooking(bookId);
            if (b != null) {
                getViewModel().showLoading();
                // The reason and comment are read only when the location arrives, not at click
                // time.
                requestLocation(new CancelLocationCallback(this, b));
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Subscribe
    public final void onBookingUpdated(BookingUpdateEvent event) {
        Booking b = event.getBooking();

        // Updates with status -1 are skipped.
        if (Objects.equals(b.getBookId(), bookId) && b.getUpdateStatus() != -1) {
            updateBookingViews(b);
        }
    }
}
