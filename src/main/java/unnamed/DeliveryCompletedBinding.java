/*
 * Wraps the views of the delivery_completed_fragment layout in one object of typed, final
 * references, so callers reach them without their own id lookups. The inflate overloads build the
 * layout from a LayoutInflater and pass its root to bind. bind looks up every required child by id
 * in a fixed order, builds a nested TipsBinding from the viewAddTip child, and stores everything
 * through the constructor. If any required child is missing, bind throws a NullPointerException
 * that names the first missing id, so a binding instance only exists when every child was found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvalix.pegasus.Header;
import com.qupworld.plush.R;

/**
 * Each public field is assigned once in the constructor and never changes, so a binding stays tied
 * to the single view tree it was built from.
 */
public final class DeliveryCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlFareDetail;

  @NonNull
  public final ConstraintLayout ctlFareDetailFood;

  @NonNull
  public final FrameLayout frPackageInfo;

  @NonNull
  public final Header header;

  @NonNull
  public final ScrollView scrView;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvFareValue;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodValue;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPointValue;

  @NonNull
  public final TextView tvPointValue2;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPromoValue;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubTotalValue;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView tvTechFee;

  @NonNull
  public final TextView tvTechFeeValue;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView watting;

  /**
   * These fields are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View v13;

  @NonNull
  public final View view1;

  @NonNull
  public final View view12;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Holds a nested binding rather than the raw child view; it is built from the view with id
   * viewAddTip, so that subtree's children are reached through this object.
   */
  @NonNull
  public final TipsBinding viewAddTip;

  @NonNull
  public final View viewColor;

  /**
   * Only stores its arguments and checks nothing, so the guarantee that no field is null comes
   * from bind, not from this constructor.
   */
  public DeliveryCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlFareDetail, @NonNull ConstraintLayout ctlFareDetailFood,
      @NonNull FrameLayout frPackageInfo, @NonNull Header header, @NonNull ScrollView scrView,
      @NonNull TextView tvFare, @NonNull TextView tvFareValue, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethodValue, @NonNull TextView tvPoint, @NonNull TextView tvPoint2,
      @NonNull TextView tvPointValue, @NonNull TextView tvPointValue2, @NonNull TextView tvPromo,
      @NonNull TextView tvPromoValue, @NonNull TextView tvSubTotal,
      @NonNull TextView tvSubTotalValue, @NonNull TextView tvTax, @NonNull TextView tvTaxValue,
      @NonNull TextView tvTechFee, @NonNull TextView tvTechFeeValue, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalValue, @NonNull TextView watting, @NonNull View v13,
      @NonNull View view1, @NonNull View view12, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull TipsBinding viewAddTip,
      @NonNull View viewColor) {
    this.rootView = rootView;
    this.ctlFareDetail = ctlFareDetail;
    this.ctlFareDetailFood = ctlFareDetailFood;
    this.frPackageInfo = frPackageInfo;
    this.header = header;
    this.scrView = scrView;
    this.tvFare = tvFare;
    this.tvFareValue = tvFareValue;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodValue = tvPaymentMethodValue;
    this.tvPoint = tvPoint;
    this.tvPoint2 = tvPoint2;
    this.tvPointValue = tvPointValue;
    this.tvPointValue2 = tvPointValue2;
    this.tvPromo = tvPromo;
    this.tvPromoValue = tvPromoValue;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalValue = tvSubTotalValue;
    this.tvTax = tvTax;
    this.tvTaxValue = tvTaxValue;
    this.tvTechFee = tvTechFee;
    this.tvTechFeeValue = tvTechFeeValue;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.watting = watting;
    this.v13 = v13;
    this.view1 = view1;
    this.view12 = view12;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewAddTip = viewAddTip;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand below. With true,
    // LayoutInflater returns the parent rather than the layout root, and bind would then search
    // the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.delivery_completed_fragment, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves this labeled block and skips the return at its end; falling out of the block
    // only happens on failure.
    missingId: {
      id = R.id.ctlFareDetail;
      // The generic lookup takes its return type from the variable it is assigned to, so each
      // child's type is fixed by its declaration here; a null result means no matching view exists
      // under rootView.
      ConstraintLayout ctlFareDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctlFareDetail == null) {
        break missingId;
      }

      id = R.id.ctlFareDetailFood;
      ConstraintLayout ctlFareDetailFood = ViewBindings.findChildViewById(rootView, id);
      if (ctlFareDetailFood == null) {
        break missingId;
      }

      id = R.id.frPackageInfo;
      FrameLayout frPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (frPackageInfo == null) {
        break missingId;
      }

      id = R.id.header;
      Header header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scrView;
      ScrollView scrView = ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      id = R.id.tv_fare;
      TextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tv_fare_value;
      TextView tvFareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFareValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodValue;
      TextView tvPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tvPointValue;
      TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tvPointValue2;
      TextView tvPointValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue2 == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo_value;
      TextView tvPromoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_sub_total_value;
      TextView tvSubTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_value;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_tech_fee;
      TextView tvTechFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTechFee == null) {
        break missingId;
      }

      id = R.id.tv_tech_fee_value;
      TextView tvTechFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTechFeeValue == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The field is named watting but looks up R.id.tv_watting; the two names differ, so renaming
      // either one means changing this line.
      id = R.id.tv_watting;
      TextView watting = ViewBindings.findChildViewById(rootView, id);
      if (watting == null) {
        break missingId;
      }

      id = R.id.v13;
      View v13 = ViewBindings.findChildViewById(rootView, id);
      if (v13 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewAddTip;
      // Fetched as a plain View because it is only handed on to TipsBinding.bind, never stored as
      // a View.
      View viewAddTip = ViewBindings.findChildViewById(rootView, id);
      if (viewAddTip == null) {
        break missingId;
      }
      // This runs before viewColor is checked, so anything TipsBinding.bind reports about its own
      // subtree comes before a missing viewColor would be reported.
      TipsBinding binding_viewAddTip = TipsBinding.bind(viewAddTip);

      id = R.id.viewColor;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. It runs only after every child
      // was found, so a wrong root type shows up as a ClassCastException and not as a missing-view
      // error.
      return new DeliveryCompletedBinding((ConstraintLayout) rootView, ctlFareDetail,
          ctlFareDetailFood, frPackageInfo, header, scrView, tvFare, tvFareValue, tvPaymentMethod,
          tvPaymentMethodValue, tvPoint, tvPoint2, tvPointValue, tvPointValue2, tvPromo,
          tvPromoValue, tvSubTotal, tvSubTotalValue, tvTax, tvTaxValue, tvTechFee, tvTechFeeValue,
          tvTotal, tvTotalValue, watting, v13, view1, view12, view2, view3, view4, view5,
          binding_viewAddTip, viewColor);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in the
    // package:type/entry form, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, so callers that catch other exception
    // types will not see it; the text reads, for example, "Missing required view with ID: "
    // followed by the name of the id for tv_tax.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
