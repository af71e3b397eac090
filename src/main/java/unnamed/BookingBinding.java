/*
 * Holds typed references to the child views of a layout whose root is a ConstraintLayout, so
 * callers reach them without repeated lookups. The static bind method finds each of 48 required
 * children under a given root by resource ID in a fixed order, then passes them and the root to
 * the constructor; getRoot later hands that root back. If a lookup yields null, bind stops at that
 * view and throws a NullPointerException naming its ID, so an instance built through bind never
 * holds a null field. The constructor itself checks nothing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

public final class BookingBinding implements ViewBinding {
   /**
    * The root the other fields were found under; bind casts its View argument to ConstraintLayout
    * only after every child lookup has succeeded.
    */
   public final ConstraintLayout rootView;

   /**
    * First ID bind checks, so a layout missing this view fails before any other lookup runs.
    */
   public final LottieAnimationView btnAdjustFare;

   public final Button btnChangePickUp;

   public final Button btnRequest;

   /**
    * Each cst field is resolved separately by bind, and their IDs mix snake_case (cst_confirm,
    * cst_home) with camelCase (cstHourly); the R.id names, not these field names, must match the
    * layout.
    */
   public final ConstraintLayout cstConfirm;

   public final ConstraintLayout cstHome;

   public final ConstraintLayout cstHourly;

   public final ConstraintLayout cstNotSupport;

   public final ConstraintLayout cstOneWay;

   public final ConstraintLayout cstPickUp;

   public final ConstraintLayout cstPointToPoint;

   public final ConstraintLayout cstSavePlace;

   public final ConstraintLayout cstSupport;

   public final HorizontalScrollView hsvDestination;

   public final ImageButton imvSearch;

   public final LinearLayout listPlaceDestination;

   public final LinearLayout llAddress;

   public final LinearLayoutCompat llPayment;

   public final RecyclerView rcvRecentPlace;

   public final SwitchCompat swProfile;

   public final TabLayout tabServiceType;

   /**
    * TextView here is the imported UI-library class, not the platform one; fields using
    * android.widget.TextView spell it out in full to keep the two apart.
    */
   public final TextView tvDestination;

   public final TextView tvDynamicDescription;

   /**
    * Declared with the platform TextView, so bind's cast accepts any platform TextView subclass
    * found under R.id.tvEditInstruction.
    */
   public final android.widget.TextView tvEditInstruction;

   public final TextView tvEditPlace;

   public final TextView tvHowLong;

   /**
    * AppCompatTextView rather than either TextView type used elsewhere; the view under R.id.tvName
    * must be that class or a subclass, or bind's cast fails.
    */
   public final AppCompatTextView tvName;

   public final AppCompatTextView tvNotSupport;

   public final TextView tvNote;

   /**
    * Typed and cast as ImageView despite the tv prefix; bind finds it under R.id.tv_option, and a
    * text view with that ID would raise ClassCastException.
    */
   public final ImageView tvOption;

   public final TextView tvPayment;

   public final TextView tvPickup;

   public final TextView tvPickupHourly;

   public final android.widget.TextView tvProfile;

   public final TextView tvPromo;

   public final TextView tvRecent;

   public final TextView tvSavedPlace;

   public final TextView tvSetTime;

   public final android.widget.TextView tvSkip;

   public final android.widget.TextView tvTripPreview;

   public final TextView tvWalletValue;

   public final TextView tvWarningOutStanding;

   public final TextView tvWhereTo;

   /**
    * Plain View fields: bind stores the lookup result with no cast, so any view class under these
    * IDs is accepted.
    */
   public final View v1;

   public final View vInstruction;

   public final View vLinePickUp;

   public final View vOption;

   public final View vPromo;

   /**
    * A ConstraintLayout distinct from vInstruction, which is a plain View; this is the last ID
    * bind checks.
    */
   public final ConstraintLayout viewInstruction;

   /**
    * Arguments are stored as given with no null or type check, so nulls are kept out only by going
    * through bind. Binding is by position, and many neighbouring parameters share a type (for
    * example tvPickup and tvPickupHourly), so swapping two of them in the call from bind still
    * compiles and silently crosses the fields.
    */
   public BookingBinding(ConstraintLayout rootView, LottieAnimationView btnAdjustFare,
         Button btnChangePickUp, Button btnRequest, ConstraintLayout cstConfirm,
         ConstraintLayout cstHome, ConstraintLayout cstHourly,
         ConstraintLayout cstNotSupport, ConstraintLayout cstOneWay,
         ConstraintLayout cstPickUp, ConstraintLayout cstPointToPoint,
         ConstraintLayout cstSavePlace, ConstraintLayout cstSupport,
         HorizontalScrollView hsvDestination, ImageButton imvSearch,
         LinearLayout listPlaceDestination, LinearLayout llAddress,
         LinearLayoutCompat llPayment, RecyclerView rcvRecentPlace,
         SwitchCompat swProfile, TabLayout tabServiceType, TextView tvDestination,
         TextView tvDynamicDescription, android.widget.TextView tvEditInstruction,
         TextView tvEditPlace, TextView tvHowLong, AppCompatTextView tvName,
         AppCompatTextView tvNotSupport, TextView tvNote, ImageView tvOption,
         TextView tvPayment, TextView tvPickup, TextView tvPickupHourly,
         android.widget.TextView tvProfile, TextView tvPromo, TextView tvRecent,
         TextView tvSavedPlace, TextView tvSetTime, android.widget.TextView tvSkip,
         android.widget.TextView tvTripPreview, TextView tvWalletValue, TextView tvWarningOutStanding,
         TextView tvWhereTo, View v1, View vInstruction, View vLinePickUp,
         View vOption, View vPromo, ConstraintLayout viewInstruction) {
      this.rootView = rootView;
      this.btnAdjustFare = btnAdjustFare;
      this.btnChangePickUp = btnChangePickUp;
      this.btnRequest = btnRequest;
      this.cstConfirm = cstConfirm;
      this.cstHome = cstHome;
      this.cstHourly = cstHourly;
      this.cstNotSupport = cstNotSupport;
      this.cstOneWay = cstOneWay;
      this.cstPickUp = cstPickUp;
      this.cstPointToPoint = cstPointToPoint;
      this.cstSavePlace = cstSavePlace;
      this.cstSupport = cstSupport;
      this.hsvDestination = hsvDestination;
      this.imvSearch = imvSearch;
      this.listPlaceDestination = listPlaceDestination;
      this.llAddress = llAddress;
      this.llPayment = llPayment;
      this.rcvRecentPlace = rcvRecentPlace;
      this.swProfile = swProfile;
      this.tabServiceType = tabServiceType;
      this.tvDestination = tvDestination;
      this.tvDynamicDescription = tvDynamicDescription;
      this.tvEditInstruction = tvEditInstruction;
      this.tvEditPlace = tvEditPlace;
      this.tvHowLong = tvHowLong;
      this.tvName = tvName;
      this.tvNotSupport = tvNotSupport;
      this.tvNote = tvNote;
      this.tvOption = tvOption;
      this.tvPayment = tvPayment;
      this.tvPickup = tvPickup;
      this.tvPickupHourly = tvPickupHourly;
      this.tvProfile = tvProfile;
      this.tvPromo = tvPromo;
      this.tvRecent = tvRecent;
      this.tvSavedPlace = tvSavedPlace;
      this.tvSetTime = tvSetTime;
      this.tvSkip = tvSkip;
      this.tvTripPreview = tvTripPreview;
      this.tvWalletValue = tvWalletValue;
      this.tvWarningOutStanding = tvWarningOutStanding;
      this.tvWhereTo = tvWhereTo;
      this.v1 = v1;
      this.vInstruction = vInstruction;
      this.vLinePickUp = vLinePickUp;
      this.vOption = vOption;
      this.vPromo = vPromo;
      this.viewInstruction = viewInstruction;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Lookups run in declaration order and the first null ends the search, so an error names only
    * the earliest missing ID even when several are absent. Example: if cst_home is missing, the
    * first four lookups succeed, the fifth returns null, id still equals R.id.cst_home, and the
    * exception message names cst_home.
    */
   public static BookingBinding bind(View rootView) {
      // Declared outside the labelled block so the ID of the failed lookup survives the break and
      // can be named afterwards.
      int id;
      // A break from this block skips the return below and falls through to the exception;
      // reaching the return means every lookup produced a view.
      missingId: {
         // id is set before each lookup; setting it after would make a failure report the previous
         // view's ID instead.
         id = R.id.btn_adjust_fare;
         // The cast runs before the null check, so a view under this ID of the wrong class raises
         // ClassCastException rather than the missing-view error.
         LottieAnimationView btnAdjustFare = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
         if (btnAdjustFare == null) {
            break missingId;
         }

         id = R.id.btnChangePickUp;
         Button btnChangePickUp = (Button) ViewBindings.findChildViewById(rootView, id);
         if (btnChangePickUp == null) {
            break missingId;
         }

         id = R.id.btnRequest;
         Button btnRequest = (Button) ViewBindings.findChildViewById(rootView, id);
         if (btnRequest == null) {
            break missingId;
         }

         id = R.id.cst_confirm;
         ConstraintLayout cstConfirm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstConfirm == null) {
            break missingId;
         }

         id = R.id.cst_home;
         ConstraintLayout cstHome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstHome == null) {
            break missingId;
         }

         id = R.id.cstHourly;
         ConstraintLayout cstHourly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstHourly == null) {
            break missingId;
         }

         // Snake_case IDs such as this one differ from their camelCase field names; renaming an ID
         // in the layout means renaming the R.id reference here, not the field.
         id = R.id.cst_not_support;
         ConstraintLayout cstNotSupport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstNotSupport == null) {
            break missingId;
         }

         id = R.id.cstOneWay;
         ConstraintLayout cstOneWay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstOneWay == null) {
            break missingId;
         }

         id = R.id.cstPickUp;
         ConstraintLayout cstPickUp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstPickUp == null) {
            break missingId;
         }

         id = R.id.cstPointToPoint;
         ConstraintLayout cstPointToPoint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstPointToPoint == null) {
            break missingId;
         }

         id = R.id.cstSavePlace;
         ConstraintLayout cstSavePlace = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstSavePlace == null) {
            break missingId;
         }

         id = R.id.cst_support;
         ConstraintLayout cstSupport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (cstSupport == null) {
            break missingId;
         }

         id = R.id.hsv_destination;
         HorizontalScrollView hsvDestination = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
         if (hsvDestination == null) {
            break missingId;
         }

         id = R.id.imvSearch;
         ImageButton imvSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
         if (imvSearch == null) {
            break missingId;
         }

         id = R.id.list_place_destination;
         LinearLayout listPlaceDestination = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (listPlaceDestination == null) {
            break missingId;
         }

         id = R.id.llAddress;
         LinearLayout llAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llAddress == null) {
            break missingId;
         }

         id = R.id.llPayment;
         LinearLayoutCompat llPayment = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
         if (llPayment == null) {
            break missingId;
         }

         id = R.id.rcvRecentPlace;
         RecyclerView rcvRecentPlace = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (rcvRecentPlace == null) {
            break missingId;
         }

         id = R.id.swProfile;
         SwitchCompat swProfile = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
         if (swProfile == null) {
            break missingId;
         }

         id = R.id.tabServiceType;
         TabLayout tabServiceType = (TabLayout) ViewBindings.findChildViewById(rootView, id);
         if (tabServiceType == null) {
            break missingId;
         }

         id = R.id.tvDestination;
         TextView tvDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvDestination == null) {
            break missingId;
         }

         id = R.id.tvDynamicDescription;
         TextView tvDynamicDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvDynamicDescription == null) {
            break missingId;
         }

         id = R.id.tvEditInstruction;
         android.widget.TextView tvEditInstruction = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvEditInstruction == null) {
            break missingId;
         }

         id = R.id.tvEditPlace;
         TextView tvEditPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvEditPlace == null) {
            break missingId;
         }

         id = R.id.tvHowLong;
         TextView tvHowLong = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvHowLong == null) {
            break missingId;
         }

         id = R.id.tvName;
         AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvName == null) {
            break missingId;
         }

         id = R.id.tv_not_support;
         // Cast to AppCompatTextView, matching the field type; the view behind tv_not_support must
         // be that class or a subclass.
         AppCompatTextView tvNotSupport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvNotSupport == null) {
            break missingId;
         }

         id = R.id.tvNote;
         TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvNote == null) {
            break missingId;
         }

         id = R.id.tv_option;
         // The only lookup whose field name suggests text but whose cast is ImageView.
         ImageView tvOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (tvOption == null) {
            break missingId;
         }

         id = R.id.tvPayment;
         TextView tvPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvPayment == null) {
            break missingId;
         }

         id = R.id.tvPickup;
         TextView tvPickup = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvPickup == null) {
            break missingId;
         }

         id = R.id.tvPickupHourly;
         TextView tvPickupHourly = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvPickupHourly == null) {
            break missingId;
         }

         id = R.id.tvProfile;
         android.widget.TextView tvProfile = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvProfile == null) {
            break missingId;
         }

         id = R.id.tvPromo;
         TextView tvPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvPromo == null) {
            break missingId;
         }

         id = R.id.tvRecent;
         TextView tvRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvRecent == null) {
            break missingId;
         }

         id = R.id.tvSavedPlace;
         TextView tvSavedPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvSavedPlace == null) {
            break missingId;
         }

         id = R.id.tvSetTime;
         TextView tvSetTime = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvSetTime == null) {
            break missingId;
         }

         id = R.id.tvSkip;
         android.widget.TextView tvSkip = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvSkip == null) {
            break missingId;
         }

         id = R.id.tvTripPreview;
         android.widget.TextView tvTripPreview = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTripPreview == null) {
            break missingId;
         }

         id = R.id.tvWalletValue;
         TextView tvWalletValue = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvWalletValue == null) {
            break missingId;
         }

         id = R.id.tvWarningOutStanding;
         TextView tvWarningOutStanding = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvWarningOutStanding == null) {
            break missingId;
         }

         id = R.id.tvWhereTo;
         TextView tvWhereTo = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvWhereTo == null) {
            break missingId;
         }

         id = R.id.v1;
         // Unlike the typed lookups above, this result is stored as a plain View, so only absence
         // can make it fail.
         View v1 = ViewBindings.findChildViewById(rootView, id);
         if (v1 == null) {
            break missingId;
         }

         id = R.id.vInstruction;
         View vInstruction = ViewBindings.findChildViewById(rootView, id);
         if (vInstruction == null) {
            break missingId;
         }

         id = R.id.vLinePickUp;
         View vLinePickUp = ViewBindings.findChildViewById(rootView, id);
         if (vLinePickUp == null) {
            break missingId;
         }

         id = R.id.v_option;
         View vOption = ViewBindings.findChildViewById(rootView, id);
         if (vOption == null) {
            break missingId;
         }

         id = R.id.v_promo;
         View vPromo = ViewBindings.findChildViewById(rootView, id);
         if (vPromo == null) {
            break missingId;
         }

         id = R.id.viewInstruction;
         ConstraintLayout viewInstruction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (viewInstruction == null) {
            break missingId;
         }

         // Casting rootView here is the sole check on the root's type; a root that is not a
         // ConstraintLayout throws ClassCastException even though every child was found.
         return new BookingBinding((ConstraintLayout) rootView, btnAdjustFare, btnChangePickUp, btnRequest,
             cstConfirm, cstHome, cstHourly, cstNotSupport, cstOneWay, cstPickUp, cstPointToPoint, cstSavePlace,
             cstSupport, hsvDestination, imvSearch, listPlaceDestination, llAddress, llPayment, rcvRecentPlace,
             swProfile, tabServiceType, tvDestination, tvDynamicDescription, tvEditInstruction, tvEditPlace,
             tvHowLong, tvName, tvNotSupport, tvNote, tvOption, tvPayment, tvPickup, tvPickupHourly, tvProfile,
             tvPromo, tvRecent, tvSavedPlace, tvSetTime, tvSkip, tvTripPreview, tvWalletValue,
             tvWarningOutStanding, tvWhereTo, v1, vInstruction, vLinePickUp, vOption, vPromo, viewInstruction);
      }
      // getResourceName turns the failed ID into its package:type/entry name, which makes the
      // message readable.
      String missingId = rootView.getResources().getResourceName(id);
      // Missing views surface as NullPointerException, not a checked exception, so callers that
      // want to recover must catch that type.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
