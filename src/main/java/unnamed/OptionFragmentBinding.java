/*
 * Binds the views of the option_frag layout into typed final fields: inflate inflates the layout
 * and hands the root to bind, which looks up each required child by id and either builds the
 * binding or throws, naming the first missing child. Some text fields use the imported TextView
 * class and others android.widget.TextView, so each lookup casts to the type its field declares.
 * The binding only holds view references and keeps no other state.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

public final class OptionFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given root to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Fields typed with the imported TextView class; bind casts each looked-up view to this type, so
   * the layout must use that class or a subclass for these ids.
   */
  @NonNull
  public final TextView cbRideSharing;

  @NonNull
  public final TextView edtNotes;

  @NonNull
  public final TextView flightInfo;

  @NonNull
  public final TextView rateType;

  @NonNull
  public final TextView tvAddService;

  @NonNull
  public final TextView tvContentMess;

  @NonNull
  public final TextView tvContentMessLuggage;

  /**
   * Fields typed with the platform android.widget.TextView, written with the full package name
   * because the simple name TextView refers to the imported class.
   */
  @NonNull
  public final android.widget.TextView tvDecrease;

  @NonNull
  public final android.widget.TextView tvDecreaseLuggage;

  @NonNull
  public final android.widget.TextView tvIncrease;

  @NonNull
  public final android.widget.TextView tvIncreaseLuggage;

  @NonNull
  public final android.widget.TextView tvLuggage;

  @NonNull
  public final android.widget.TextView tvSeats;

  @NonNull
  public final TextView tvSetTip;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Plain View fields take the lookup result without a cast, so any view type under these ids is
   * accepted.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View vLuggage;

  @NonNull
  public final View vNotes;

  @NonNull
  public final View vPerson;

  @NonNull
  public final View view30;

  /**
   * Container fields cast to ConstraintLayout; a different view type under these ids raises
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout viewLuggage;

  @NonNull
  public final ConstraintLayout viewPerson;

  /**
   * Stores the 28 references as given and does no null checks itself; when built through bind,
   * every reference has already been checked for null.
   */
  public OptionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView cbRideSharing, @NonNull TextView edtNotes,
      @NonNull TextView flightInfo, @NonNull TextView rateType, @NonNull TextView tvAddService,
      @NonNull TextView tvContentMess, @NonNull TextView tvContentMessLuggage,
      @NonNull android.widget.TextView tvDecrease, @NonNull android.widget.TextView tvDecreaseLuggage,
      @NonNull android.widget.TextView tvIncrease, @NonNull android.widget.TextView tvIncreaseLuggage,
      @NonNull android.widget.TextView tvLuggage, @NonNull android.widget.TextView tvSeats,
      @NonNull TextView tvSetTip, @NonNull android.widget.TextView tvTitle,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4,
      @NonNull View vLuggage, @NonNull View vNotes, @NonNull View vPerson, @NonNull View view30,
      @NonNull ConstraintLayout viewLuggage, @NonNull ConstraintLayout viewPerson) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbRideSharing = cbRideSharing;
    this.edtNotes = edtNotes;
    this.flightInfo = flightInfo;
    this.rateType = rateType;
    this.tvAddService = tvAddService;
    this.tvContentMess = tvContentMess;
    this.tvContentMessLuggage = tvContentMessLuggage;
    this.tvDecrease = tvDecrease;
    this.tvDecreaseLuggage = tvDecreaseLuggage;
    this.tvIncrease = tvIncrease;
    this.tvIncreaseLuggage = tvIncreaseLuggage;
    this.tvLuggage = tvLuggage;
    this.tvSeats = tvSeats;
    this.tvSetTip = tvSetTip;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.vLuggage = vLuggage;
    this.vNotes = vNotes;
    this.vPerson = vPerson;
    this.view30 = view30;
    this.viewLuggage = viewLuggage;
    this.viewPerson = viewPerson;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no parent-derived layout parameters are generated
   * for the root.
   */
  @NonNull
  public static OptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.option_frag, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is added with the layout parameters the inflater derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so a layout missing one throws here even after the root
    // was already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root view; the result depends only on the children found under
   * it by id.
   */
  @NonNull
  public static OptionFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the exception with
    // id still holding the lookup that failed; completing the block always returns.
    missingId: {
      // id is assigned before each lookup, not after, so a break leaves it pointing at the child
      // just searched for.
      id = R.id.btn_cancel;
      // A null result marks the child as missing; a view found under this id but of another type
      // is not caught here and fails the cast with ClassCastException instead.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_ride_sharing;
      TextView cbRideSharing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cbRideSharing == null) {
        break missingId;
      }

      id = R.id.edt_notes;
      TextView edtNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.flight_info;
      TextView flightInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightInfo == null) {
        break missingId;
      }

      id = R.id.rate_type;
      TextView rateType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateType == null) {
        break missingId;
      }

      id = R.id.tv_add_service;
      TextView tvAddService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddService == null) {
        break missingId;
      }

      id = R.id.tv_content_mess;
      TextView tvContentMess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentMess == null) {
        break missingId;
      }

      id = R.id.tv_content_mess_luggage;
      TextView tvContentMessLuggage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessLuggage == null) {
        break missingId;
      }

      id = R.id.tv_decrease;
      android.widget.TextView tvDecrease =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDecrease == null) {
        break missingId;
      }

      id = R.id.tv_decrease_luggage;
      android.widget.TextView tvDecreaseLuggage =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseLuggage == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      android.widget.TextView tvIncrease =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_increase_luggage;
      android.widget.TextView tvIncreaseLuggage =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseLuggage == null) {
        break missingId;
      }

      id = R.id.tvLuggage;
      android.widget.TextView tvLuggage =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLuggage == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      android.widget.TextView tvSeats =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tv_set_tip;
      TextView tvSetTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      android.widget.TextView tvTitle =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.vLuggage;
      View vLuggage = ViewBindings.findChildViewById(rootView, id);
      if (vLuggage == null) {
        break missingId;
      }

      id = R.id.vNotes;
      View vNotes = ViewBindings.findChildViewById(rootView, id);
      if (vNotes == null) {
        break missingId;
      }

      id = R.id.vPerson;
      View vPerson = ViewBindings.findChildViewById(rootView, id);
      if (vPerson == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.viewLuggage;
      // The two containers are looked up last, so a layout missing both one of these and an
      // earlier child reports the earlier one.
      ConstraintLayout viewLuggage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLuggage == null) {
        break missingId;
      }

      id = R.id.viewPerson;
      ConstraintLayout viewPerson = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPerson == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null; the argument order must match the
      // constructor's parameter order, since many neighbouring parameters share a type and a swap
      // would still compile.
      return new OptionFragmentBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          cbRideSharing, edtNotes, flightInfo, rateType, tvAddService, tvContentMess,
          tvContentMessLuggage, tvDecrease, tvDecreaseLuggage, tvIncrease, tvIncreaseLuggage,
          tvLuggage, tvSeats, tvSetTip, tvTitle, v1, v2, v3, v4, vLuggage, vNotes, vPerson, view30,
          viewLuggage, viewPerson);
    }
    // getResourceName turns the numeric id into its resource name for the message, and itself
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
