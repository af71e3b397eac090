/*
 * Wraps the ProgressBar that is the root of eta_progress: bind casts the given view and keeps it,
 * and getRoot returns that same view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/** The binding of the departure's progress bar (eta_progress), an include of IntercityPaymentBinding. */
public final class EtaProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  private EtaProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static EtaProgressBinding bind(@NonNull View rootView) {
    // A root view that is not a ProgressBar makes this cast throw ClassCastException.
    return new EtaProgressBinding((ProgressBar) rootView);
  }
}
