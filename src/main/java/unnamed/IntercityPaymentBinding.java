/*
 * Holds typed references to the views of the intercity_payment_frag layout, so callers need no
 * repeated id lookups. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind looks up every required child by id in a fixed order, wraps the three included
 * sub-layouts in their own binding classes, and passes everything to the constructor. Each field
 * is final and set once, and getRoot returns the same ConstraintLayout that bind received. If any
 * child is absent, bind throws before an instance exists, so a caller never gets a partly filled
 * binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.qupworld.lib.ui.ImageView;
import com.qupworld.plush.R;

public final class IntercityPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it was given to this type, so the layout's root
   * must be a ConstraintLayout; otherwise bind ends with a ClassCastException, but only after
   * every child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final SwitchCompat cbSeatMax;

  @NonNull
  public final ImageView imvExpand;

  @NonNull
  public final View line;

  /**
   * Not a view but the binding of the child found under R.id.pgETA, whose own fields reach into
   * that sub-tree. Its bind runs as soon as that child is found, so any exception it raises
   * escapes before the later lookups.
   */
  @NonNull
  public final EtaProgressBinding pgETA;

  @NonNull
  public final AppCompatTextView tvAddPromo;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final AppCompatTextView tvChangeAddress;

  @NonNull
  public final AppCompatTextView tvChangeTime;

  @NonNull
  public final AppCompatTextView tvChangeVehicle;

  @NonNull
  public final TextView tvDecreaseLuggage;

  @NonNull
  public final TextView tvDecreaseSeat;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDestination;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final AppCompatTextView tvEditAddl;

  @NonNull
  public final AppCompatTextView tvEditNote;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvFareValue;

  @NonNull
  public final TextView tvFreeAllowance;

  @NonNull
  public final TextView tvIncreaseLuggage;

  @NonNull
  public final TextView tvIncreaseSeat;

  @NonNull
  public final TextView tvLuggage;

  @NonNull
  public final AppCompatTextView tvMethod;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final AppCompatTextView tvPickup;

  @NonNull
  public final TextView tvSeat;

  /**
   * Typed as the library TextView from com.qupworld.lib.ui rather than android.widget.TextView,
   * and tvValueLuggage follows the same rule. bind assigns the looked-up view to this type, so the
   * element in the layout must be of that class, or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final com.qupworld.lib.ui.TextView tvSeatValue;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final com.qupworld.lib.ui.TextView tvValueLuggage;

  @NonNull
  public final View viewAboveMethod;

  @NonNull
  public final View viewAboveVehicle;

  @NonNull
  public final View viewAdditional;

  @NonNull
  public final ConstraintLayout viewAddress;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewETA;

  /**
   * Binding for the child under R.id.viewFlight, built by FlightLayoutBinding.bind while bind
   * runs. viewVehicle below follows the same pattern with VehicleLayoutBinding.
   */
  @NonNull
  public final FlightLayoutBinding viewFlight;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLuggage;

  @NonNull
  public final ConstraintLayout viewLuggageControl;

  @NonNull
  public final ConstraintLayout viewMethod;

  @NonNull
  public final View viewNote;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final View viewSeat;

  @NonNull
  public final ConstraintLayout viewSeatControl;

  @NonNull
  public final VehicleLayoutBinding viewVehicle;

  @NonNull
  public final View viewVertical;

  /**
   * Only stores the references it is given; no lookup or check happens here. Many adjacent
   * parameters share a type (TextView, View, ConstraintLayout), so the argument list in bind must
   * keep this exact order. A swap there would still compile while wiring the wrong view to a
   * field.
   */
  public IntercityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRequest,
      @NonNull SwitchCompat cbSeatMax, @NonNull ImageView imvExpand, @NonNull View line,
      @NonNull EtaProgressBinding pgETA, @NonNull AppCompatTextView tvAddPromo,
      @NonNull TextView tvAdditional, @NonNull AppCompatTextView tvChangeAddress,
      @NonNull AppCompatTextView tvChangeTime, @NonNull AppCompatTextView tvChangeVehicle,
      @NonNull TextView tvDecreaseLuggage, @NonNull TextView tvDecreaseSeat,
      @NonNull TextView tvDescription, @NonNull AppCompatTextView tvDestination,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceValue,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationValue,
      @NonNull AppCompatTextView tvEditAddl, @NonNull AppCompatTextView tvEditNote,
      @NonNull TextView tvFare, @NonNull TextView tvFareValue, @NonNull TextView tvFreeAllowance,
      @NonNull TextView tvIncreaseLuggage, @NonNull TextView tvIncreaseSeat,
      @NonNull TextView tvLuggage, @NonNull AppCompatTextView tvMethod, @NonNull TextView tvNote,
      @NonNull AppCompatTextView tvPickup, @NonNull TextView tvSeat,
      @NonNull com.qupworld.lib.ui.TextView tvSeatValue,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTotal, @NonNull com.qupworld.lib.ui.TextView tvValueLuggage,
      @NonNull View viewAboveMethod, @NonNull View viewAboveVehicle, @NonNull View viewAdditional,
      @NonNull ConstraintLayout viewAddress, @NonNull ConstraintLayout viewBottom,
      @NonNull ConstraintLayout viewETA, @NonNull FlightLayoutBinding viewFlight,
      @NonNull View viewLine, @NonNull View viewLuggage,
      @NonNull ConstraintLayout viewLuggageControl, @NonNull ConstraintLayout viewMethod,
      @NonNull View viewNote, @NonNull NestedScrollView viewScroll, @NonNull View viewSeat,
      @NonNull ConstraintLayout viewSeatControl, @NonNull VehicleLayoutBinding viewVehicle,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.cbSeatMax = cbSeatMax;
    this.imvExpand = imvExpand;
    this.line = line;
    this.pgETA = pgETA;
    this.tvAddPromo = tvAddPromo;
    this.tvAdditional = tvAdditional;
    this.tvChangeAddress = tvChangeAddress;
    this.tvChangeTime = tvChangeTime;
    this.tvChangeVehicle = tvChangeVehicle;
    this.tvDecreaseLuggage = tvDecreaseLuggage;
    this.tvDecreaseSeat = tvDecreaseSeat;
    this.tvDescription = tvDescription;
    this.tvDestination = tvDestination;
    this.tvDistance = tvDistance;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDuration = tvDuration;
    this.tvDurationValue = tvDurationValue;
    this.tvEditAddl = tvEditAddl;
    this.tvEditNote = tvEditNote;
    this.tvFare = tvFare;
    this.tvFareValue = tvFareValue;
    this.tvFreeAllowance = tvFreeAllowance;
    this.tvIncreaseLuggage = tvIncreaseLuggage;
    this.tvIncreaseSeat = tvIncreaseSeat;
    this.tvLuggage = tvLuggage;
    this.tvMethod = tvMethod;
    this.tvNote = tvNote;
    this.tvPickup = tvPickup;
    this.tvSeat = tvSeat;
    this.tvSeatValue = tvSeatValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvValueLuggage = tvValueLuggage;
    this.viewAboveMethod = viewAboveMethod;
    this.viewAboveVehicle = viewAboveVehicle;
    this.viewAdditional = viewAdditional;
    this.viewAddress = viewAddress;
    this.viewBottom = viewBottom;
    this.viewETA = viewETA;
    this.viewFlight = viewFlight;
    this.viewLine = viewLine;
    this.viewLuggage = viewLuggage;
    this.viewLuggageControl = viewLuggageControl;
    this.viewMethod = viewMethod;
    this.viewNote = viewNote;
    this.viewScroll = viewScroll;
    this.viewSeat = viewSeat;
    this.viewSeatControl = viewSeatControl;
    this.viewVehicle = viewVehicle;
    this.viewVertical = viewVertical;
  }

  /**
   * Returns the ConstraintLayout passed first to the constructor, which meets the ViewBinding
   * contract for callers that only need the root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout parameters and is attached
   * nowhere, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static IntercityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntercityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies layout parameters for the
    // root. Attaching happens separately below, which keeps the inflated root, not the parent, as
    // the view handed to bind.
    View root = inflater.inflate(R.layout.intercity_payment_frag, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and stops at the first one that is absent.
   * Example: if tvFare is absent, the lookups from btnRequest through tvEditNote succeed, then id
   * is set to R.id.tvFare and the lookup returns null. The break then skips the constructor call,
   * and the exception below names that id.
   */
  @NonNull
  public static IntercityPaymentBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      // A null result counts as missing, and the break abandons every remaining lookup.
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.cb_seat_max;
      SwitchCompat cbSeatMax = ViewBindings.findChildViewById(rootView, id);
      if (cbSeatMax == null) {
        break missingId;
      }

      id = R.id.imvExpand;
      ImageView imvExpand = ViewBindings.findChildViewById(rootView, id);
      if (imvExpand == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pgETA;
      View pgETA = ViewBindings.findChildViewById(rootView, id);
      if (pgETA == null) {
        break missingId;
      }
      // The nested binding is created right after its child is found. If EtaProgressBinding.bind
      // raises an exception, it escapes here and the later lookups never run.
      EtaProgressBinding binding_pgETA = EtaProgressBinding.bind(pgETA);

      id = R.id.tvAddPromo;
      AppCompatTextView tvAddPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPromo == null) {
        break missingId;
      }

      id = R.id.tvAdditional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tvChangeAddress;
      AppCompatTextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tvChangeTime;
      AppCompatTextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tvChangeVehicle;
      AppCompatTextView tvChangeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeVehicle == null) {
        break missingId;
      }

      // The seat and luggage stepper ids use snake_case names while the fields are camelCase; the
      // R.id name, not the field name, must match the layout.
      id = R.id.tv_decrease_luggage;
      TextView tvDecreaseLuggage = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseLuggage == null) {
        break missingId;
      }

      id = R.id.tv_decrease_seat;
      TextView tvDecreaseSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseSeat == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      AppCompatTextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationValue;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tvEditAddl;
      AppCompatTextView tvEditAddl = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddl == null) {
        break missingId;
      }

      id = R.id.tvEditNote;
      AppCompatTextView tvEditNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEditNote == null) {
        break missingId;
      }

      id = R.id.tvFare;
      TextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tvFareValue;
      TextView tvFareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFareValue == null) {
        break missingId;
      }

      id = R.id.tvFreeAllowance;
      TextView tvFreeAllowance = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAllowance == null) {
        break missingId;
      }

      id = R.id.tv_increase_luggage;
      TextView tvIncreaseLuggage = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseLuggage == null) {
        break missingId;
      }

      id = R.id.tv_increase_seat;
      TextView tvIncreaseSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseSeat == null) {
        break missingId;
      }

      id = R.id.tvLuggage;
      TextView tvLuggage = ViewBindings.findChildViewById(rootView, id);
      if (tvLuggage == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      AppCompatTextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPickup;
      AppCompatTextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_seat_value;
      com.qupworld.lib.ui.TextView tvSeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_value_luggage;
      com.qupworld.lib.ui.TextView tvValueLuggage = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLuggage == null) {
        break missingId;
      }

      id = R.id.viewAboveMethod;
      View viewAboveMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveMethod == null) {
        break missingId;
      }

      id = R.id.viewAboveVehicle;
      View viewAboveVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveVehicle == null) {
        break missingId;
      }

      id = R.id.viewAdditional;
      View viewAdditional = ViewBindings.findChildViewById(rootView, id);
      if (viewAdditional == null) {
        break missingId;
      }

      id = R.id.viewAddress;
      ConstraintLayout viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewETA;
      ConstraintLayout viewETA = ViewBindings.findChildViewById(rootView, id);
      if (viewETA == null) {
        break missingId;
      }

      id = R.id.viewFlight;
      View viewFlight = ViewBindings.findChildViewById(rootView, id);
      if (viewFlight == null) {
        break missingId;
      }
      // Same pattern as pgETA: the raw child is used only to build FlightLayoutBinding, and the
      // field keeps the binding rather than the view.
      FlightLayoutBinding binding_viewFlight = FlightLayoutBinding.bind(viewFlight);

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLuggage;
      View viewLuggage = ViewBindings.findChildViewById(rootView, id);
      if (viewLuggage == null) {
        break missingId;
      }

      id = R.id.viewLuggageControl;
      ConstraintLayout viewLuggageControl = ViewBindings.findChildViewById(rootView, id);
      if (viewLuggageControl == null) {
        break missingId;
      }

      id = R.id.viewMethod;
      ConstraintLayout viewMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewMethod == null) {
        break missingId;
      }

      id = R.id.viewNote;
      View viewNote = ViewBindings.findChildViewById(rootView, id);
      if (viewNote == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.viewSeat;
      View viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      id = R.id.viewSeatControl;
      ConstraintLayout viewSeatControl = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatControl == null) {
        break missingId;
      }

      id = R.id.viewVehicle;
      View viewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicle == null) {
        break missingId;
      }
      // Third and last nested binding. Like the other two, it is built before the remaining
      // lookups finish, so its failure would hide a later missing view.
      VehicleLayoutBinding binding_viewVehicle = VehicleLayoutBinding.bind(viewVehicle);

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is the last check, and the
      // three nested bindings are passed in place of their raw views.
      return new IntercityPaymentBinding((ConstraintLayout) rootView, btnRequest, cbSeatMax,
          imvExpand, line, binding_pgETA, tvAddPromo, tvAdditional, tvChangeAddress, tvChangeTime,
          tvChangeVehicle, tvDecreaseLuggage, tvDecreaseSeat, tvDescription, tvDestination,
          tvDistance, tvDistanceValue, tvDuration, tvDurationValue, tvEditAddl, tvEditNote, tvFare,
          tvFareValue, tvFreeAllowance, tvIncreaseLuggage, tvIncreaseSeat, tvLuggage, tvMethod,
          tvNote, tvPickup, tvSeat, tvSeatValue, tvTime, tvTitle, tvTotal, tvValueLuggage,
          viewAboveMethod, viewAboveVehicle, viewAdditional, viewAddress, viewBottom, viewETA,
          binding_viewFlight, viewLine, viewLuggage, viewLuggageControl, viewMethod, viewNote,
          viewScroll, viewSeat, viewSeatControl, binding_viewVehicle, viewVertical);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Always a NullPointerException, whichever view is absent, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
