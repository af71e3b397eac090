/*
 * Hosts the booking update screen. When the injected display mode is 1, it places a WorkerView
 * fragment in the content frame. It closes itself when a BookingUpdateEvent reports update status
 * -1 for the booking whose id was injected as targetBookId.
 */
package com.ralvalix.pegasus.ui.book.update;

import android.os.Bundle;

import com.ralvalix.pegasus.AppActivity2;
import com.squareup.otto.Subscribe;

import java.util.Objects;

import javax.inject.Inject;

import unnamed.BookUpdateViewModel;
import unnamed.BookingUpdateEvent;
import unnamed.FragmentUtil;
import unnamed.WorkerView;

public final class BookUpdateActivity extends AppActivity2<BookUpdateViewModel> {

    @Override
    public int getLayoutRes() {
        return com.qupworld.plush.R.layout.book_update_act;
    }

    @Override
    public Class<BookUpdateViewModel> getViewModelClass() {
        return BookUpdateViewModel.class;
    }

    @Inject
    public int displayMode;

    @Inject
    public String targetBookId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (displayMode == 1) {
            WorkerView fragment = new WorkerView();
            // After recreation the fragment manager already holds the restored fragment in
            // contentFrame, so this check keeps a second copy from being added. In any other
            // display mode nothing is shown here.
            if (getSupportFragmentManager().findFragmentById(com.qupworld.plush.R.id.contentFrame) == null) {
                FragmentUtil.showFragment(this, fragment, com.qupworld.plush.R.id.contentFrame);
            }
        }
    }

    /**
     * Otto calls this for each posted BookingUpdateEvent while the activity is registered on a
     * bus. Objects.equals lets either id be null without throwing. A matching id alone is not
     * enough: the status must also be -1.
     */
    @Subscribe
    public final void onBookUpdateEvent(BookingUpdateEvent event) {
        // if this booking's update status is -1, then finish view
        if (Objects.equals(targetBookId, event.getBooking().getBookId()) && event.getBooking().getUpdateStatus() == -1) {
            finish();
        }
    }

}
