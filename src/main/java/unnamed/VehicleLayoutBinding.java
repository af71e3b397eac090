/*
 * Holds a row whose root is itself a TextView, so bind, the only way in, casts the given view and
 * getRoot hands it back.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** The binding of the vehicle type row (vehicle_layout), an include of IntercityPaymentBinding. */
public final class VehicleLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private VehicleLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the view passed in is not a TextView.
    return new VehicleLayoutBinding((TextView) rootView);
  }
}
