/*
 * Kotlin one-argument function that, given a Location, has the presenter cancel the captured
 * booking with its fleet id, the fragment's reason code and comment at that moment, and the
 * location.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.location.Location;

public final class CancelLocationCallback extends Lambda implements Function1 {
    final Booking booking;
    final BookCancelFragment fragment;

    public CancelLocationCallback(BookCancelFragment fragment, Booking booking) {
        super(1);
        this.fragment = fragment;
        this.booking = booking;
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for untyped Function1 calls; a non-Location argument fails the cast.
        invoke((Location) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Location it) {
        BookCancelPresenter viewModel = this.fragment.getViewModel();
        String bookId = this.booking.getBookId();
        String fleetId = this.booking.getFleetId();
        int reasonCode = this.fragment.computeReasonCode();
        BookCancelFragmentBinding binding = this.fragment.binding;
        viewModel.cancelBooking(bookId, fleetId, reasonCode, String.valueOf(binding.edtComment.getText()), it);
    }
}
