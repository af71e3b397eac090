/*
 * Holds typed references to the views of the payment_completed_fragment layout, so callers use
 * fields instead of repeated lookups. inflate inflates that layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each required id in a fixed order and casts it
 * to its field type. It wraps the tip section in its own TipsBinding and builds the object only
 * when every lookup succeeds. The first missing id aborts binding with a NullPointerException
 * naming that resource, so an instance returned by bind holds no null view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qupworld.lib.ui.EditText;
import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PaymentCompletedBinding implements ViewBinding {
  /**
   * Layout root; bind casts the inflated root to ScrollView, so a layout whose top view is another
   * type fails there with ClassCastException.
   */
  public final ScrollView rootView;

  public final TextView btnCall;

  public final TextView btnChat;

  public final Button btnSubmit;

  /**
   * Looked up by R.id.cst_fare. Several fields use camel-case names for ids spelled differently,
   * such as imvClose for imv_close, llPayment2 for ll_payment_2 and tvBookId for tvBookID, so
   * search the layout by id rather than by field name.
   */
  public final ConstraintLayout cstFare;

  public final ConstraintLayout cstTransport;

  public final EditText edtComment;

  public final FrameLayout flContainer;

  public final CircleImageView imvAvatar;

  public final FloatingActionButton imvClose;

  public final ImageView imvDetail;

  public final FloatingActionButton imvSOS;

  public final ImageView imvWaiting;

  public final ConstraintLayout ll2;

  public final LinearLayout llAction;

  public final LinearLayoutCompat llPayment;

  public final ConstraintLayout llPayment2;

  public final LinearLayout llZigzag;

  public final RatingBar rtbDriver;

  public final RatingBar rtbVehicle;

  public final TextView tvBookId;

  public final AppCompatTextView tvCustomerDebt;

  public final AppCompatTextView tvCustomerDebtAmount;

  public final TextView tvDriverName;

  public final AppCompatTextView tvPaymentMethod;

  public final AppCompatTextView tvPaymentMethodAmount;

  public final TextView tvPointValue;

  public final TextView tvTitleRateRide;

  public final TextView tvTitleRateVehicle;

  public final AppCompatTextView tvTotalAmount;

  public final AppCompatTextView tvTotalFare;

  public final AppCompatTextView tvTransferTo;

  public final TextView tvWaiting;

  public final AppCompatTextView tvWalletName;

  public final AppCompatTextView tvWalletValue;

  /**
   * Typed as the platform TextView, unlike the other TextView fields, which use the imported
   * TextView class; the cast in bind must match whatever class the layout declares for this id.
   */
  public final android.widget.TextView tvWarningBalance;

  public final View vCustomerDebt;

  /**
   * A nested binding over the included tip section rather than a raw view, built by
   * TipsBinding.bind during bind.
   */
  public final TipsBinding viewAddTip;

  public final View viewLine;

  public final View viewOtherMethod;

  /**
   * Stores each reference as given, with no null or type checks; bind is the path that verifies
   * every view exists before calling it.
   */
  public PaymentCompletedBinding(ScrollView rootView, TextView btnCall,
      TextView btnChat, Button btnSubmit, ConstraintLayout cstFare,
      ConstraintLayout cstTransport, EditText edtComment,
      FrameLayout flContainer, CircleImageView imvAvatar,
      FloatingActionButton imvClose, ImageView imvDetail,
      FloatingActionButton imvSOS, ImageView imvWaiting,
      ConstraintLayout ll2, LinearLayout llAction,
      LinearLayoutCompat llPayment, ConstraintLayout llPayment2,
      LinearLayout llZigzag, RatingBar rtbDriver, RatingBar rtbVehicle,
      TextView tvBookId, AppCompatTextView tvCustomerDebt,
      AppCompatTextView tvCustomerDebtAmount, TextView tvDriverName,
      AppCompatTextView tvPaymentMethod,
      AppCompatTextView tvPaymentMethodAmount, TextView tvPointValue,
      TextView tvTitleRateRide, TextView tvTitleRateVehicle,
      AppCompatTextView tvTotalAmount, AppCompatTextView tvTotalFare,
      AppCompatTextView tvTransferTo, TextView tvWaiting,
      AppCompatTextView tvWalletName, AppCompatTextView tvWalletValue,
      android.widget.TextView tvWarningBalance, View vCustomerDebt,
      TipsBinding viewAddTip, View viewLine, View viewOtherMethod) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnSubmit = btnSubmit;
    this.cstFare = cstFare;
    this.cstTransport = cstTransport;
    this.edtComment = edtComment;
    this.flContainer = flContainer;
    this.imvAvatar = imvAvatar;
    this.imvClose = imvClose;
    this.imvDetail = imvDetail;
    this.imvSOS = imvSOS;
    this.imvWaiting = imvWaiting;
    this.ll2 = ll2;
    this.llAction = llAction;
    this.llPayment = llPayment;
    this.llPayment2 = llPayment2;
    this.llZigzag = llZigzag;
    this.rtbDriver = rtbDriver;
    this.rtbVehicle = rtbVehicle;
    this.tvBookId = tvBookId;
    this.tvCustomerDebt = tvCustomerDebt;
    this.tvCustomerDebtAmount = tvCustomerDebtAmount;
    this.tvDriverName = tvDriverName;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodAmount = tvPaymentMethodAmount;
    this.tvPointValue = tvPointValue;
    this.tvTitleRateRide = tvTitleRateRide;
    this.tvTitleRateVehicle = tvTitleRateVehicle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalFare = tvTotalFare;
    this.tvTransferTo = tvTransferTo;
    this.tvWaiting = tvWaiting;
    this.tvWalletName = tvWalletName;
    this.tvWalletValue = tvWalletValue;
    this.tvWarningBalance = tvWarningBalance;
    this.vCustomerDebt = vCustomerDebt;
    this.viewAddTip = viewAddTip;
    this.viewLine = viewLine;
    this.viewOtherMethod = viewOtherMethod;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without
   * casting.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * add it to a parent yourself or use the three-argument form.
   */
  public static PaymentCompletedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentCompletedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent, while passing the parent still lets the inflater build layout params for
    // it. attachToParent then adds the root by hand, which needs a non-null parent; otherwise
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_completed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a missing view still throws after the
    // root is already inside the parent.
    return bind(root);
  }

  public static PaymentCompletedBinding bind(View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message reports.
    int id;
    // Labeled block: every break jumps past the return to the throw below, so the block can only
    // be left normally by returning a complete binding.
    missingId: {
      id = R.id.btnCall;
      // Each lookup is cast immediately, so a view that exists under this id but has a different
      // class throws ClassCastException here rather than the missing-view error.
      TextView btnCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first miss, so if both btnCall and btnChat are
      // absent, only btnCall is reported.
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      TextView btnChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cst_fare;
      ConstraintLayout cstFare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cstFare == null) {
        break missingId;
      }

      id = R.id.cstTransport;
      ConstraintLayout cstTransport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cstTransport == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      CircleImageView imvAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imv_close;
      FloatingActionButton imvClose = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvDetail;
      ImageView imvDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvDetail == null) {
        break missingId;
      }

      id = R.id.imvSOS;
      FloatingActionButton imvSOS = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imvSOS == null) {
        break missingId;
      }

      id = R.id.imvWaiting;
      ImageView imvWaiting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvWaiting == null) {
        break missingId;
      }

      id = R.id.ll2;
      ConstraintLayout ll2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayoutCompat llPayment = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_payment_2;
      ConstraintLayout llPayment2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPayment2 == null) {
        break missingId;
      }

      id = R.id.llZigzag;
      LinearLayout llZigzag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZigzag == null) {
        break missingId;
      }

      id = R.id.rtbDriver;
      RatingBar rtbDriver = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rtbDriver == null) {
        break missingId;
      }

      id = R.id.rtbVehicle;
      RatingBar rtbVehicle = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rtbVehicle == null) {
        break missingId;
      }

      id = R.id.tvBookID;
      TextView tvBookId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookId == null) {
        break missingId;
      }

      id = R.id.tvCustomerDebt;
      AppCompatTextView tvCustomerDebt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDebt == null) {
        break missingId;
      }

      id = R.id.tvCustomerDebtAmount;
      AppCompatTextView tvCustomerDebtAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDebtAmount == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_amount;
      AppCompatTextView tvPaymentMethodAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodAmount == null) {
        break missingId;
      }

      id = R.id.tvPointValue;
      TextView tvPointValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tvTitleRateRide;
      TextView tvTitleRateRide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRateRide == null) {
        break missingId;
      }

      id = R.id.tvTitleRateVehicle;
      TextView tvTitleRateVehicle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRateVehicle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AppCompatTextView tvTotalAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_fare;
      AppCompatTextView tvTotalFare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to;
      AppCompatTextView tvTransferTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      TextView tvWaiting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      AppCompatTextView tvWalletName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_value;
      AppCompatTextView tvWalletValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      id = R.id.tvWarningBalance;
      android.widget.TextView tvWarningBalance = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningBalance == null) {
        break missingId;
      }

      id = R.id.vCustomerDebt;
      // Looked up as a plain View with no cast, like viewLine and viewOtherMethod below, so any
      // view class under this id is accepted.
      View vCustomerDebt = ViewBindings.findChildViewById(rootView, id);
      if (vCustomerDebt == null) {
        break missingId;
      }

      id = R.id.viewAddTip;
      View viewAddTip = ViewBindings.findChildViewById(rootView, id);
      if (viewAddTip == null) {
        break missingId;
      }
      // The included tip view is wrapped into its own binding before the next lookup; that
      // binding, not the raw view, is what the constructor receives.
      TipsBinding binding_viewAddTip = TipsBinding.bind(viewAddTip);

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewOtherMethod;
      View viewOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherMethod == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ScrollView here, after all
      // children were found, so a wrong root type surfaces only at this point.
      return new PaymentCompletedBinding((ScrollView) rootView, btnCall, btnChat, btnSubmit,
          cstFare, cstTransport, edtComment, flContainer, imvAvatar, imvClose, imvDetail, imvSOS,
          imvWaiting, ll2, llAction, llPayment, llPayment2, llZigzag, rtbDriver, rtbVehicle,
          tvBookId, tvCustomerDebt, tvCustomerDebtAmount, tvDriverName, tvPaymentMethod,
          tvPaymentMethodAmount, tvPointValue, tvTitleRateRide, tvTitleRateVehicle, tvTotalAmount,
          tvTotalFare, tvTransferTo, tvWaiting, tvWalletName, tvWalletValue, tvWarningBalance,
          vCustomerDebt, binding_viewAddTip, viewLine, viewOtherMethod);
    }
    // getResourceName returns the full package:type/entry form; for example, a missing tvWaiting
    // yields a message ending in id/tvWaiting, prefixed by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers of inflate and bind
    // never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
