/*
 * Wraps the LinearLayout that is the root of flight_layout: bind casts the given view and keeps
 * it, and getRoot returns that same view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** The binding of the flight details row (flight_layout), an include of IntercityPaymentBinding. */
public final class FlightLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private FlightLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightLayoutBinding bind(@NonNull View rootView) {
    // A root view that is not a LinearLayout makes this cast throw ClassCastException.
    return new FlightLayoutBinding((LinearLayout) rootView);
  }
}
