/*
 * Shows the payment methods the view model allows in a list view and keeps the view model told of
 * the user's choice. onViewCreated builds the filtered list, swaps in the view model's updated
 * payment, works out the selected row, then creates the adapter and click listener. The adapter
 * exists only after that point, so refreshAdapter does nothing before it, while getSelectedItem
 * and handleAction expect it to be set. allowAll, set through setAllowAll, is read each time the
 * list is filtered, and handleAction lets callers refresh the list, insert a method or forward it
 * to the view model.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.qupworld.plush.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class PaymentItemFragment extends BaseFragment<VehicleDetailContract> {
    public boolean allowAll;
    public PaymentItemFragBinding binding;
    public PaymentMethodAdapter adapter;

    @Inject
    public PaymentItemFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_item_frag;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        PaymentItemFragBinding inflated = PaymentItemFragBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        // The binding is kept in a field because onViewCreated reaches the list view through it.
        binding = inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return binding;
    }

    /**
     * Returns null when the payment holder has no payment methods, otherwise converts them using
     * the view model's currency.
     */
    public final CurrencyValue getSelectedPayment() {
        CurrencyValue cv = null;
        PaymentMethods selected = getViewModel().getPaymentHolder().getPaymentMethods();
        if (selected != null) {
            cv = PaymentMethodsExt.toCurrencyValue(selected, getViewModel().getCurrency());
        }
        return cv;
    }

    public final PaymentMethod getSelectedItem() {
        return adapter.getSelectedMethod();
    }

    /**
     * Always returns a new list, so callers may change it without touching the view model's list.
     */
    public final ArrayList<PaymentMethod> getFilteredItems() {
        List<PaymentMethod> allowTypes = getViewModel().getAllowedPayments();
        PaymentMethod.PaymentMethodFactory companion = PaymentMethod.Companion;
        PaxConfig.PartialPayment partialPayment = getViewModel().getPartialPayment();
        boolean isPartialEnable;
        if (partialPayment != null) {
            // Boolean.TRUE.equals treats a null enable flag the same as false.
            isPartialEnable = Boolean.TRUE.equals(partialPayment.getEnable());
        } else {
            isPartialEnable = false;
        }
        if (isPartialEnable) {
            // Type 6 is left out while partial payment is enabled
            ArrayList<PaymentMethod> allowTypes2 = new ArrayList<>();
            for (PaymentMethod paymentMethod : allowTypes) {
                if (paymentMethod.getType() != 6) {
                    allowTypes2.add(paymentMethod);
                }
            }
            // Both branches pass a fresh copy through filterCorporateCards, with allowAll deciding
            // how corporate cards are filtered.
            return companion.filterCorporateCards(allowAll, allowTypes2);
        } else {
            return companion.filterCorporateCards(allowAll, new ArrayList<>(allowTypes));
        }
    }

    /**
     * Rebuilds the rows from a freshly filtered list, so a change to allowAll or to the view
     * model's data shows up here.
     */
    public final void refreshAdapter() {
        if (adapter != null) {
            ArrayList<PaymentMethod> items = getFilteredItems();
            adapter.clear();
            adapter.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles a tap by moving the adapter's selection to the tapped row, then telling the view
     * model that the payment changed.
     */
    public static final void onViewCreated$lambda(PaymentItemFragment this$0, AdapterView v, View v1, int position, long id) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.adapter.setSelectedPosition(position);
        this$0.getViewModel().onPaymentChanged();
    }

    public final void setAllowAll(boolean allowAll) {
        this.allowAll = allowAll;
    }

    /**
     * Action -1 rebuilds the list, 0 puts the method at the top of the list, and 3 hands it to the
     * view model. A null method, a null action or any other code does nothing.
     */
    public final void handleAction(PaymentMethod paymentMethod) {
        Integer num = paymentMethod != null ? paymentMethod.getAction() : null;
        if (num == null || num.intValue() != -1) {
            if (num == null || num.intValue() != 0) {
                if (num != null && num.intValue() == 3) {
                    getViewModel().processPaymentAction(paymentMethod);
                }
            } else {
                adapter.insert(paymentMethod, 0);
                adapter.notifyDataSetChanged();
            }
        } else {
            refreshAdapter();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ArrayList<PaymentMethod> items = getFilteredItems();
        // Replace the matching entry with the updated instance, keeping its position
        PaymentMethod paymentMethod = (PaymentMethod) getViewModel().getPaymentHolder().getUpdatedPayment().getValue();
        // The swap only happens when an equal entry is already in the list. An updated payment
        // without a match is not added.
        if (paymentMethod != null) {
            int existPaymentPosition = items.indexOf(paymentMethod);
            if (existPaymentPosition != -1) {
                items.remove(existPaymentPosition);
                items.add(existPaymentPosition, paymentMethod);
            }
        }
        // The first row is selected when the view model has no selected method. When it has one
        // that is missing from the list, indexOf gives -1 and that value is passed on as is.
        int selectedIndex = 0;
        PaymentMethod selectedPayment = getViewModel().getSelectedPaymentMethod();
        if (selectedPayment != null) {
            selectedIndex = items.indexOf(selectedPayment);
        }

        adapter = new PaymentMethodAdapter(
                requireActivity(),
                getViewModel().isEditable(),
                getViewModel().isCorporate(),
                getViewModel().isPrepaid(),
                true
        );
        adapter.clear();
        adapter.addAll(items);
        adapter.setSelectedPosition(selectedIndex);
        // The adapter gets the currency value after its rows and selection are set, and before it
        // is attached to the list view.
        adapter.setCurrencyValue(getSelectedPayment());
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view1, position, id) -> onViewCreated$lambda(this, parent, view1, position, id));
        // Called once after setup, so the view model sees the initial selection even before any
        // tap.
        getViewModel().onPaymentChanged();
    }
}
