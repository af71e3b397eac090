/*
 * View binding for the receipt_delivery_detail_frag layout, holding typed references to its
 * ConstraintLayout root and its named child views. inflate creates the view tree and passes it to
 * bind, which looks up every child by id and builds the binding only when all of them are found. A
 * missing child makes bind throw NullPointerException naming the resource, so this class and the
 * layout must keep the same ids. Fields are set once in the constructor and never change.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReceiptDeliveryDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind sets it by casting the view it was given, and getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout ctlDriverInfo;

  public final ConstraintLayout ctlFareDetail;

  public final FrameLayout frPackageInfo;

  public final CircleImageView imvDriverAvatar1;

  public final LinearLayout llPersonalInfo;

  public final ProgressBar pgAvatarDriver1;

  public final RatingBar rtbDriver2;

  /**
   * Fields typed plain TextView use the custom class imported above, while those written
   * android.widget.TextView use the platform class. Each declared type has to match the view the
   * layout puts under that id, so changing a tag in the XML means changing the field, the
   * constructor parameter and the local in bind together.
   */
  public final TextView tvCarInfo;

  public final android.widget.TextView tvComment;

  public final android.widget.TextView tvFare;

  public final android.widget.TextView tvFareValue;

  public final TextView tvLicensePlate;

  public final TextView tvName;

  public final android.widget.TextView tvOrderId;

  public final android.widget.TextView tvPartialPayment;

  public final TextView tvPaymentMethod;

  public final android.widget.TextView tvPoint;

  public final android.widget.TextView tvPointValue;

  public final android.widget.TextView tvPromo;

  public final android.widget.TextView tvPromoValue;

  public final TextView tvRank;

  public final android.widget.TextView tvTax;

  public final android.widget.TextView tvTaxValue;

  public final TextView tvTechFee;

  public final android.widget.TextView tvTechFeeValue;

  public final android.widget.TextView tvTime;

  /**
   * view1 to view4, viewLine and viewPoint are bound as plain View, so only View methods are
   * available on them without a cast.
   */
  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  /**
   * Holds the TipsBinding that bind wrapped around the included tip view, not the view itself.
   */
  public final TipsBinding viewAddTip;

  public final ConstraintLayout viewCar;

  public final View viewLine;

  public final View viewPoint;

  public final ConstraintLayout viewRatted;

  /**
   * Stores each argument as given without null checks; bind is the path that ensures none is null,
   * so a direct caller must pass found views in this exact parameter order.
   */
  public ReceiptDeliveryDetailBinding(ConstraintLayout rootView,
      ConstraintLayout ctlDriverInfo, ConstraintLayout ctlFareDetail,
      FrameLayout frPackageInfo, CircleImageView imvDriverAvatar1,
      LinearLayout llPersonalInfo, ProgressBar pgAvatarDriver1,
      RatingBar rtbDriver2, TextView tvCarInfo,
      android.widget.TextView tvComment, android.widget.TextView tvFare,
      android.widget.TextView tvFareValue, TextView tvLicensePlate,
      TextView tvName, android.widget.TextView tvOrderId,
      android.widget.TextView tvPartialPayment, TextView tvPaymentMethod,
      android.widget.TextView tvPoint, android.widget.TextView tvPointValue,
      android.widget.TextView tvPromo, android.widget.TextView tvPromoValue,
      TextView tvRank, android.widget.TextView tvTax,
      android.widget.TextView tvTaxValue, TextView tvTechFee,
      android.widget.TextView tvTechFeeValue, android.widget.TextView tvTime,
      View view1, View view2, View view3, View view4,
      TipsBinding viewAddTip, ConstraintLayout viewCar, View viewLine,
      View viewPoint, ConstraintLayout viewRatted) {
    this.rootView = rootView;
    this.ctlDriverInfo = ctlDriverInfo;
    this.ctlFareDetail = ctlFareDetail;
    this.frPackageInfo = frPackageInfo;
    this.imvDriverAvatar1 = imvDriverAvatar1;
    this.llPersonalInfo = llPersonalInfo;
    this.pgAvatarDriver1 = pgAvatarDriver1;
    this.rtbDriver2 = rtbDriver2;
    this.tvCarInfo = tvCarInfo;
    this.tvComment = tvComment;
    this.tvFare = tvFare;
    this.tvFareValue = tvFareValue;
    this.tvLicensePlate = tvLicensePlate;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvPartialPayment = tvPartialPayment;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPoint = tvPoint;
    this.tvPointValue = tvPointValue;
    this.tvPromo = tvPromo;
    this.tvPromoValue = tvPromoValue;
    this.tvRank = tvRank;
    this.tvTax = tvTax;
    this.tvTaxValue = tvTaxValue;
    this.tvTechFee = tvTechFee;
    this.tvTechFeeValue = tvTechFeeValue;
    this.tvTime = tvTime;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewAddTip = viewAddTip;
    this.viewCar = viewCar;
    this.viewLine = viewLine;
    this.viewPoint = viewPoint;
    this.viewRatted = viewRatted;
  }

  /**
   * Satisfies ViewBinding by returning the root, already typed as ConstraintLayout so callers need
   * no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the result is detached and the root's layout_ attributes have
   * no parent to be resolved against.
   */
  public static ReceiptDeliveryDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiptDeliveryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it would return the parent
    // instead of the layout root that bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.receipt_delivery_detail_frag, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children of rootView in a fixed order and stops at the first one not found; rootView
   * itself must be the layout's ConstraintLayout root.
   */
  public static ReceiptDeliveryDetailBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break from anywhere in this labeled block skips straight to the error code after it, with
    // id still holding the id that failed; falling through to the return is the only way to get a
    // binding.
    missingId: {
      // When several views are missing, only the first in this sequence is reported, because the
      // block is left at the first null.
      id = R.id.ctlDriverInfo;
      ConstraintLayout ctlDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctlDriverInfo == null) {
        break missingId;
      }

      id = R.id.ctlFareDetail;
      ConstraintLayout ctlFareDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctlFareDetail == null) {
        break missingId;
      }

      id = R.id.frPackageInfo;
      FrameLayout frPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (frPackageInfo == null) {
        break missingId;
      }

      id = R.id.imvDriverAvatar1;
      CircleImageView imvDriverAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imvDriverAvatar1 == null) {
        break missingId;
      }

      id = R.id.llPersonalInfo;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.pgAvatarDriver1;
      ProgressBar pgAvatarDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (pgAvatarDriver1 == null) {
        break missingId;
      }

      id = R.id.rtbDriver2;
      RatingBar rtbDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (rtbDriver2 == null) {
        break missingId;
      }

      id = R.id.tvCarInfo;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tvComment;
      android.widget.TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Resource ids mix camelCase and snake_case as named in the layout, while the fields are all
      // camelCase, so tvFare is found under R.id.tv_fare.
      id = R.id.tv_fare;
      android.widget.TextView tvFare = ViewBindings.findChildViewById(rootView, id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tv_fare_value;
      android.widget.TextView tvFareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFareValue == null) {
        break missingId;
      }

      id = R.id.tvLicensePlate;
      TextView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      android.widget.TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_partial_payment;
      android.widget.TextView tvPartialPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPartialPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      android.widget.TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointValue;
      android.widget.TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      android.widget.TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo_value;
      android.widget.TextView tvPromoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoValue == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      android.widget.TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_value;
      android.widget.TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_tech_fee;
      TextView tvTechFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTechFee == null) {
        break missingId;
      }

      id = R.id.tv_tech_fee_value;
      android.widget.TextView tvTechFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTechFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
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

      // The included tip layout is first found as a plain View and then wrapped by
      // TipsBinding.bind.
      id = R.id.viewAddTip;
      View viewAddTip = ViewBindings.findChildViewById(rootView, id);
      if (viewAddTip == null) {
        break missingId;
      }
      // TipsBinding.bind is reached only after the null check, so it never receives a missing
      // view.
      TipsBinding viewAddTipBinding = TipsBinding.bind(viewAddTip);

      id = R.id.viewCar;
      ConstraintLayout viewCar = ViewBindings.findChildViewById(rootView, id);
      if (viewCar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.viewRatted;
      ConstraintLayout viewRatted = ViewBindings.findChildViewById(rootView, id);
      if (viewRatted == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded, so a root of another type
      // fails with ClassCastException rather than with the missing-view error.
      return new ReceiptDeliveryDetailBinding((ConstraintLayout) rootView, ctlDriverInfo,
          ctlFareDetail, frPackageInfo, imvDriverAvatar1, llPersonalInfo, pgAvatarDriver1,
          rtbDriver2, tvCarInfo, tvComment, tvFare, tvFareValue, tvLicensePlate, tvName, tvOrderId,
          tvPartialPayment, tvPaymentMethod, tvPoint, tvPointValue, tvPromo, tvPromoValue, tvRank,
          tvTax, tvTaxValue, tvTechFee, tvTechFeeValue, tvTime, view1, view2, view3, view4,
          viewAddTipBinding, viewCar, viewLine, viewPoint, viewRatted);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name text for the message, and throws Resources.NotFoundException itself if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
