/*
 * Shows one receipt, picking a food, delivery or general receipt fragment from the injected
 * Receipt. A receipt marked as coming from FCM is first reloaded from the server by book id, and
 * the fragment appears once a response arrives. Any other receipt, including null, goes to the
 * view model and is shown at once. The report-issues button asks the view model to show a dialog.
 */
package com.ralvalix.pegasus.ui.receipt;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LiveData;

import com.ralvalix.pegasus.AppActivity2;
import com.qupworld.plush.R;

import javax.inject.Inject;

import unnamed.DeliveryReceiptFragment;
import unnamed.FoodReceiptFragment;
import unnamed.FragmentUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Receipt;
import unnamed.ReceiptActBinding;
import unnamed.ReceiptFragment;
import unnamed.ReceiptResult;
import unnamed.ReceiptViewModel;
import unnamed.ViewUtils;

public final class ReceiptActivity extends AppActivity2<ReceiptViewModel> {

    public static final Companion Companion = new Companion();
    /**
     * Receipt to view
     */
    @Inject
    public Receipt receipt;
    /**
     * Set in createBinding; onCreate reads it after super.onCreate and throws if it is still
     * unset.
     */
    public ReceiptActBinding binding;

    @Override
    public Class<ReceiptViewModel> getViewModelClass() {
        return ReceiptViewModel.class;
    }

    /**
     * Stores the inflated binding so onCreate can reach btnReportIssues, and returns it to the
     * base class.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ReceiptActBinding inflated = ReceiptActBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        return inflated;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.receipt_act;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null receipt takes the else branch, so setReceipt receives null and
        // showReceiptFragment falls through to the general ReceiptFragment.
        if (receipt != null && receipt.getFromFCM()) {
            loadReceipt();
        } else {
            ReceiptViewModel vm = getViewModel();
            Intrinsics.checkNotNull(vm);
            vm.setReceipt(receipt);
            showReceiptFragment();
        }
        ReceiptActBinding currentBinding = this.binding;
        // throwUninitializedPropertyAccessException throws, so the assignment after it is never
        // reached; an unset binding ends onCreate with that exception.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        Button btnReportIssues = currentBinding.btnReportIssues;
        Intrinsics.checkNotNullExpressionValue(btnReportIssues, "binding.btnReportIssues");

        ViewUtils.setOnClick(btnReportIssues, new ReportIssuesClickHandler());
    }

    public final void loadReceipt() {
        // With no receipt, or a null or empty book id, there is nothing to fetch, so the screen
        // closes instead of staying blank.
        if (receipt == null || (receipt.getBookId() == null || receipt.getBookId().length() == 0)) {
            finish();
            return;
        }

        ReceiptViewModel viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);
        LiveData ticketData = viewModel.getTicketDetailFromServer(receipt.getBookId());
        // With the activity as lifecycle owner, delivery stops once it is destroyed. Each result
        // that has a non-null response replaces receipt and shows a fragment.
        FunctionObserver functionObserver = new FunctionObserver(new ReceiptResponseHandler());


        ticketData.observe(this, functionObserver);
    }

    /**
     * Food is checked before car type; for example, a food receipt whose car type is "delivery"
     * still gets FoodReceiptFragment. Every branch adds only into an empty frame, so a later
     * response replaces receipt but does not swap a fragment already shown.
     */
    public final void showReceiptFragment() {
        if (receipt != null && receipt.isFood()) {
            if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
                FragmentUtil.addFragment(this, new FoodReceiptFragment(), R.id.contentFrame);
            }
        } else {
            if (Intrinsics.areEqual(receipt == null ? null : receipt.getCarTypeService(), "delivery")) {
                if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
                    FragmentUtil.addFragment(this, new DeliveryReceiptFragment(), R.id.contentFrame);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
                FragmentUtil.addFragment(this, new ReceiptFragment(), R.id.contentFrame);
            }
        }
    }

    /**
     * Static entry used by ReceiptResponseHandler to reach showReceiptFragment on the outer
     * activity.
     */
    public static final void showReceipt(ReceiptActivity activity) {
        activity.showReceiptFragment();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private class ReceiptResponseHandler extends Lambda implements Function1 {

        private ReceiptResponseHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((ReceiptResult) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ReceiptResult it) {
            // A null result or one without a response is ignored, so the screen stays empty until
            // a usable result arrives.
            if (it == null ? false : it.getResponse() != null){
                ReceiptActivity.this.receipt = it.getResponse();
                ReceiptActivity.showReceipt(ReceiptActivity.this);
            }
        }
    }

    private class ReportIssuesClickHandler extends Lambda implements Function1 {

        private ReportIssuesClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        /**
         * Requires a non-null clicked view and an existing view model; either missing throws
         * instead of showing the dialog.
         */
        public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ReceiptViewModel viewModel = ReceiptActivity.this.getViewModel();
            Intrinsics.checkNotNull(viewModel);
            viewModel.showDialog();
        }
    }
}
