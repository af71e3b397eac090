/*
 * Wraps the view tree of the receipt_detail_frag layout in one object that holds a typed, final
 * reference to the NestedScrollView root, to 85 of its descendants, and to a nested TipsBinding
 * built from an 86th descendant. Callers either go through inflate, which inflates the layout and
 * then delegates to bind, or call bind directly on a tree that already exists. bind searches the
 * tree for each child by resource ID in one fixed order, and only when every search succeeds does
 * it pass all the results by position to the constructor, which stores them in the public fields.
 * The first search that comes back null ends the chain and becomes a NullPointerException naming
 * that ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qupworld.lib.ui.EditText;
import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose only requirement here is getRoot. Every field is public and final
 * and is set once in the constructor, so an instance always points at the same views; a fresh
 * inflation needs a fresh instance. Field names do not follow the layout IDs (for example
 * extraTextView comes from textView4), so map a field to its ID through the lookups in bind rather
 * than by its spelling.
 */
public final class ReceiptDetailFragmentBinding implements ViewBinding {
    /**
     * Root of the layout: the rootView that bind receives, after bind casts it to
     * NestedScrollView, and the value getRoot returns. It is not looked up by ID, so no missing-ID
     * error can ever name it. A root of another class fails the cast with a ClassCastException
     * instead, and only after all 86 child searches have run.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * ImageView found under R.id.imv_AdditionalServices, ninth of the 86 lookups in bind. The ID
     * uses an underscore and an imv prefix that the field name does not share.
     */
    @NonNull
    public final ImageView additionalServicesImage;
    /**
     * Found under R.id.tv_AdditionalServicesValue, lookup 17. Its type is the library TextView
     * imported at the top, not android.widget.TextView, so the view at that ID must be of that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView additionalServicesValue;
    /**
     * Found under R.id.tvAirportValue, lookup 18. titleAirport and airportView come from separate
     * IDs much later in bind, and each has its own null check, so the three are required
     * independently.
     */
    @NonNull
    public final TextView airportValue;
    /**
     * Not a plain view. bind finds R.id.viewAddTip (lookup 69) and hands that view to
     * TipsBinding.bind, keeping the resulting nested binding here. The found view itself is stored
     * in no field of this class.
     */
    @NonNull
    public final TipsBinding addTipBinding;
    /**
     * Plain View from R.id.view_Additional, lookup 70, the first search made after the tip binding
     * is built. Because the field is typed View, bind accepts any widget class at that ID.
     */
    @NonNull
    public final View additionalView;
    /**
     * Plain View from R.id.viewAirport, lookup 71. Like the other fields typed View, only the View
     * API is available on it without a cast.
     */
    @NonNull
    public final View airportView;
    /**
     * Plain View from R.id.viewBookingFee, lookup 72. Its name matches bookingFeeValue (lookup 21)
     * and titleBookingFee (lookup 50), but bind checks all three separately.
     */
    @NonNull
    public final View bookingFeeView;
    /**
     * Library TextView from R.id.tvBookID, lookup 19. The resource ID ends in an upper-case ID,
     * unlike the field name.
     */
    @NonNull
    public final TextView bookId;
    /**
     * Library TextView from R.id.tvBookTime, lookup 20, searched right after bookId.
     */
    @NonNull
    public final TextView bookTime;
    /**
     * Library TextView from R.id.tvBookingFeeValue, lookup 21. Its constructor parameter sits
     * among dozens of parameters of the same TextView type, so only its position in the argument
     * list ties it to this field.
     */
    @NonNull
    public final TextView bookingFeeValue;
    /**
     * ConstraintLayout from R.id.ctlBookInfo, lookup 5. Like every other view it is searched from
     * the root, so whether other bound views sit inside it has no effect on how they are found.
     */
    @NonNull
    public final ConstraintLayout bookInfoLayout;
    /**
     * Library TextView from R.id.tvCarInfo, lookup 22.
     */
    @NonNull
    public final TextView carInfo;
    /**
     * Library TextView from R.id.tvComment, lookup 23. It is a different view from commentEdit,
     * the EditText under R.id.edtComment, which is found much earlier at lookup 8.
     */
    @NonNull
    public final TextView comment;
    /**
     * EditText from R.id.edtComment, lookup 8. The type is the EditText imported at the top, not
     * android.widget.EditText, so the layout must place that class, or a subclass, at this ID.
     */
    @NonNull
    public final EditText commentEdit;
    /**
     * AppCompatTextView from R.id.tvCustomerDebt, lookup 24. Unlike most text fields here it is
     * typed with the AndroidX class, so the view at that ID must be an AppCompatTextView or a
     * subclass of it.
     */
    @NonNull
    public final AppCompatTextView customerDebt;
    /**
     * Plain View from R.id.vCustomerDebt, lookup 67. It is the only bound ID with a bare v prefix
     * rather than view.
     */
    @NonNull
    public final View customerDebtView;
    /**
     * AppCompatTextView from R.id.tvCustomerDebtAmount, lookup 25, searched directly after
     * customerDebt.
     */
    @NonNull
    public final AppCompatTextView customerDebtAmount;
    /**
     * CircleImageView from R.id.imvDriverAvatar, lookup 10. The layout must declare that widget
     * class at this ID for the assignment in bind to succeed.
     */
    @NonNull
    public final CircleImageView driverAvatarImage;
    /**
     * RatingBar from R.id.rtbDriver, lookup 14. vehicleRatingBar, from R.id.rtbVehicle, is
     * searched right after it.
     */
    @NonNull
    public final RatingBar driverRatingBar;
    /**
     * ConstraintLayout from R.id.ctlDriverInfo, lookup 6.
     */
    @NonNull
    public final ConstraintLayout driverInfoLayout;
    /**
     * Plain View from R.id.view31, lookup 68, the last search made before the tip binding is
     * built.
     */
    @NonNull
    public final View divider31View;
    /**
     * Library TextView from R.id.tvDestination, lookup 26. extraDestination, under
     * R.id.tvExtraDestination, is searched next.
     */
    @NonNull
    public final TextView destination;
    /**
     * Library TextView from R.id.textView4, lookup 16. Its name gives no hint of that ID, so look
     * for textView4 in the layout when tracing it.
     */
    @NonNull
    public final TextView extraTextView;
    /**
     * Library TextView from R.id.tvExtraDestination, lookup 27.
     */
    @NonNull
    public final TextView extraDestination;
    /**
     * ConstraintLayout from R.id.ctlFareDetail, lookup 7, the last of the six ConstraintLayouts
     * searched right after submitButton.
     */
    @NonNull
    public final ConstraintLayout fareDetailLayout;
    /**
     * Library TextView from R.id.tvGasFeeValue, lookup 28. Its title and view counterparts are
     * lookups 51 and 73.
     */
    @NonNull
    public final TextView gasFeeValue;
    /**
     * ConstraintLayout from R.id.cst_fare_break, lookup 2, the first search after submitButton.
     */
    @NonNull
    public final ConstraintLayout fareBreakLayout;
    /**
     * Plain View from R.id.viewGasFee, lookup 73.
     */
    @NonNull
    public final View gasFeeView;
    /**
     * Plain View from R.id.viewLine, lookup 74.
     */
    @NonNull
    public final View lineView;
    /**
     * Library TextView from R.id.tvMeetDriverValue, lookup 29.
     */
    @NonNull
    public final TextView meetDriverValue;
    /**
     * Library TextView from R.id.tvMinimum, lookup 30. minimumFare, from R.id.tvMinimumFare, is a
     * separate view searched next.
     */
    @NonNull
    public final TextView minimum;
    /**
     * Library TextView from R.id.tvMinimumFare, lookup 31.
     */
    @NonNull
    public final TextView minimumFare;
    /**
     * Library TextView from R.id.tvName, lookup 32.
     */
    @NonNull
    public final TextView name;
    /**
     * Plain View from R.id.viewMeetDriver, lookup 75.
     */
    @NonNull
    public final View meetDriverView;
	@NonNull
    public final View otherMethodView;
	/**
	 * AppCompatTextView from R.id.tv_paid_py, lookup 33, one of the few IDs written in snake_case.
	 */
	@NonNull
    public final AppCompatTextView paidPy;
    /**
     * ProgressBar from R.id.pgAvatarDriver, lookup 13, searched after the image views and before
     * the two rating bars.
     */
    @NonNull
    public final ProgressBar avatarProgress;
	@NonNull
    public final AppCompatTextView paidPyValue;
	/**
	 * Library TextView from R.id.tvParkingFeeValue, lookup 35. It is another constructor parameter
	 * without the annotation that bind still checks for null.
	 */
	@NonNull
    public final TextView parkingFeeValue;
	/**
	 * Library TextView from R.id.tvPartialInfo, lookup 36.
	 */
	@NonNull
    public final TextView partialInfo;
	/**
	 * Library TextView from R.id.tvPickup, lookup 37.
	 */
	@NonNull
    public final TextView pickup;
	/**
	 * Library TextView from R.id.tvPoint, lookup 38. pointValue is searched next under its own ID.
	 */
	@NonNull
    public final TextView point;
	/**
	 * Library TextView from R.id.tvPointValue, lookup 39.
	 */
	@NonNull
    public final TextView pointValue;
	/**
	 * Library TextView from R.id.tvPromo, lookup 40. promoView, from R.id.viewPromo, is bound
	 * separately at lookup 78.
	 */
	@NonNull
    public final TextView promo;
	/**
	 * Library TextView from R.id.tvPromoValue, lookup 41, the last of the unannotated constructor
	 * parameters in the text run.
	 */
	@NonNull
    public final TextView promoValue;
    /**
     * Plain View from R.id.viewParkingFee, lookup 77.
     */
    @NonNull
    public final View parkingFeeView;
    /**
     * Library TextView from R.id.tvStatus, lookup 42. Do not confuse it with statusBook, which has
     * a different class and a different ID.
     */
    @NonNull
    public final TextView status;
    /**
     * Declared with the fully qualified android.widget.TextView because the simple name TextView
     * in this file means the imported library class. It is bound from R.id.tv_status_book, lookup
     * 43, so that ID must hold a framework TextView or a subclass.
     */
    @NonNull
    public final android.widget.TextView statusBook;
    /**
     * Button from R.id.btnSubmit, the very first lookup in bind. A layout without it fails before
     * anything else is searched, and the error then names btnSubmit.
     */
    @NonNull
    public final Button submitButton;
    /**
     * ConstraintLayout from R.id.cst_reward, lookup 3.
     */
    @NonNull
    public final ConstraintLayout rewardLayout;
    /**
     * AppCompatTextView from R.id.tv_transfer_to, lookup 64.
     */
    @NonNull
    public final AppCompatTextView transferTo;
    /**
     * AppCompatTextView from R.id.tv_wallet_name, lookup 65.
     */
    @NonNull
    public final AppCompatTextView walletName;
    /**
     * Found under R.id.imvRoadMaps, lookup 11. The other imv IDs are bound as ImageView or
     * CircleImageView, but this one is typed plain View, so any class is accepted there and image
     * methods need a cast.
     */
    @NonNull
    public final View roadMapsView;
    /**
     * Plain View from R.id.viewPromo, lookup 78.
     */
    @NonNull
    public final View promoView;
    /**
     * AppCompatTextView from R.id.tv_wallet_value, lookup 66, the last search in bind whose result
     * is a text view.
     */
    @NonNull
    public final AppCompatTextView walletValue;
    /**
     * ConstraintLayout from R.id.viewSubmit, lookup 80. Its neighbours with view-prefixed IDs are
     * plain Views, but this one is cast to ConstraintLayout, so the layout must place that class
     * at this ID.
     */
    @NonNull
    public final ConstraintLayout submitLayout;
    /**
     * Library TextView from R.id.tvSubTotalValue, lookup 44.
     */
    @NonNull
    public final TextView subTotalValue;
    /**
     * Plain View from R.id.viewSubTotal, lookup 79. subTotalImage and titleSubTotal share its name
     * but are checked separately.
     */
    @NonNull
    public final View subTotalView;
    /**
     * ImageView from R.id.imvSubTotal, lookup 12.
     */
    @NonNull
    public final ImageView subTotalImage;
    /**
     * Plain View from R.id.viewTax, lookup 81.
     */
    @NonNull
    public final View taxView;
    /**
     * Library TextView from R.id.tvTaxValue, lookup 45.
     */
    @NonNull
    public final TextView taxValue;
    /**
     * Library TextView from R.id.tvTechFeeValue, lookup 46.
     */
    @NonNull
    public final TextView techFeeValue;
    /**
     * Plain View from R.id.viewTip, lookup 83. It is a different view from the one at
     * R.id.viewAddTip that addTipBinding wraps.
     */
    @NonNull
    public final View tipView;
    /**
     * Library TextView from R.id.tvTipValue, lookup 47.
     */
    @NonNull
    public final TextView tipValue;
    /**
     * ConstraintLayout from R.id.cst_wallet, lookup 4. walletView, from R.id.viewWallet, is a
     * different view and is searched last of all.
     */
    @NonNull
    public final ConstraintLayout walletLayout;
    /**
     * Library TextView from R.id.tv_TitleAdditionalServices, lookup 48, the first of twelve title
     * text views searched one after another.
     */
    @NonNull
    public final TextView titleAdditionalServices;
    /**
     * Library TextView from R.id.tvTitleAirport, lookup 49.
     */
    @NonNull
    public final TextView titleAirport;
    /**
     * Library TextView from R.id.tvTitleBookingFee, lookup 50.
     */
    @NonNull
    public final TextView titleBookingFee;
    /**
     * Library TextView from R.id.tvTitleGasFee, lookup 51.
     */
    @NonNull
    public final TextView titleGasFee;
    /**
     * Library TextView from R.id.tvTitleMeetDriver, lookup 52.
     */
    @NonNull
    public final TextView titleMeetDriver;
    /**
     * Library TextView from R.id.tvTitleParkingFee, lookup 53.
     */
    @NonNull
    public final TextView titleParkingFee;
    /**
     * Library TextView from R.id.tvTitleRateVehicle, lookup 54.
     */
    @NonNull
    public final TextView titleRateVehicle;
    /**
     * Library TextView from R.id.tvTitleSubTotal, lookup 55.
     */
    @NonNull
    public final TextView titleSubTotal;
    /**
     * Library TextView from R.id.tvTitleTax, lookup 56.
     */
    @NonNull
    public final TextView titleTax;
    /**
     * Library TextView from R.id.tvTitleTechFee, lookup 57.
     */
    @NonNull
    public final TextView titleTechFee;
    /**
     * Library TextView from R.id.tvTitleTip, lookup 58.
     */
    @NonNull
    public final TextView titleTip;
    /**
     * Plain View from R.id.viewTechFee, lookup 82.
     */
    @NonNull
    public final View techFeeView;
    /**
     * RatingBar from R.id.rtbVehicle, lookup 15, searched right after driverRatingBar.
     */
    @NonNull
    public final RatingBar vehicleRatingBar;
    /**
     * Library TextView from R.id.tvTollFeeValue, lookup 60.
     */
    @NonNull
    public final TextView tollFeeValue;
    /**
     * Library TextView from R.id.tvTotalValue, lookup 61.
     */
    @NonNull
    public final TextView totalValue;
    /**
     * Library TextView from R.id.tvTransactionFee, lookup 62.
     */
    @NonNull
    public final TextView transactionFee;
    /**
     * Library TextView from R.id.tvTitleTollFee, lookup 59, the last of the twelve title views,
     * although it is declared among the fee fields.
     */
    @NonNull
    public final TextView titleTollFee;
    /**
     * Library TextView from R.id.tvTransactionFeeValue, lookup 63.
     */
    @NonNull
    public final TextView transactionFeeValue;
    /**
     * Plain View from R.id.viewWallet, lookup 86, the final search. Its presence is the last
     * condition checked before the binding is created.
     */
    @NonNull
    public final View walletView;
    /**
     * Plain View from R.id.viewTransactionFee, lookup 85.
     */
    @NonNull
    public final View transactionFeeView;
    /**
     * Plain View from R.id.viewTollFee, lookup 84.
     */
    @NonNull
    public final View tollFeeView;

    /**
     * Takes the root followed by the other 86 values in exactly bind's lookup order, not in field
     * declaration order. Dozens of parameters share the TextView type, so swapping two arguments
     * in a call still compiles and silently binds the wrong views. The constructor only stores
     * what it is given; it does no searching or checking of its own.
     */
    public ReceiptDetailFragmentBinding(@NonNull NestedScrollView nestedScrollView, @NonNull Button submitButton, @NonNull ConstraintLayout fareBreakLayout, @NonNull ConstraintLayout rewardLayout, @NonNull ConstraintLayout walletLayout, @NonNull ConstraintLayout bookInfoLayout, @NonNull ConstraintLayout driverInfoLayout, @NonNull ConstraintLayout fareDetailLayout, @NonNull EditText commentEdit, @NonNull ImageView additionalServicesImage, @NonNull CircleImageView driverAvatarImage, @NonNull View roadMapsView, @NonNull ImageView subTotalImage, @NonNull ProgressBar avatarProgress, @NonNull RatingBar driverRatingBar, @NonNull RatingBar vehicleRatingBar, @NonNull TextView extraTextView,@NonNull TextView additionalServicesValue, @NonNull TextView airportValue, @NonNull TextView bookId, @NonNull TextView bookTime, @NonNull TextView bookingFeeValue,
                                          @NonNull TextView carInfo, @NonNull TextView comment, @NonNull AppCompatTextView customerDebt, @NonNull AppCompatTextView customerDebtAmount, @NonNull TextView destination, @NonNull TextView extraDestination, @NonNull TextView gasFeeValue, @NonNull TextView meetDriverValue, @NonNull TextView minimum, @NonNull TextView minimumFare,
                                          @NonNull TextView name, @NonNull AppCompatTextView paidPy,AppCompatTextView paidPyValue, TextView parkingFeeValue, TextView partialInfo, TextView pickup, TextView point, TextView pointValue,
										  TextView promo, TextView promoValue,
                                          @NonNull TextView status, @NonNull android.widget.TextView statusBook, @NonNull TextView subTotalValue, @NonNull TextView taxValue, @NonNull TextView techFeeValue, @NonNull TextView tipValue, @NonNull TextView titleAdditionalServices, @NonNull TextView titleAirport, @NonNull TextView titleBookingFee, @NonNull TextView titleGasFee,
                                          @NonNull TextView titleMeetDriver, @NonNull TextView titleParkingFee, @NonNull TextView titleRateVehicle, @NonNull TextView titleSubTotal, @NonNull TextView titleTax, @NonNull TextView titleTechFee, @NonNull TextView titleTip, @NonNull TextView titleTollFee, @NonNull TextView tollFeeValue, @NonNull TextView totalValue, @NonNull TextView transactionFee, @NonNull TextView transactionFeeValue,
                                          @NonNull AppCompatTextView transferTo, @NonNull AppCompatTextView walletName, @NonNull AppCompatTextView walletValue, @NonNull View customerDebtView, @NonNull View divider31View, @NonNull TipsBinding addTipBinding, @NonNull View additionalView, @NonNull View airportView,
                                          @NonNull View bookingFeeView, @NonNull View gasFeeView, @NonNull View lineView, @NonNull View meetDriverView,View otherMethodView, View parkingFeeView, View promoView, @NonNull View subTotalView, ConstraintLayout submitLayout,
                                          @NonNull View taxView, @NonNull View techFeeView, @NonNull View tipView,
                                          @NonNull View tollFeeView, @NonNull View transactionFeeView, @NonNull View walletView) {
        // Assignments follow field declaration order while the parameters arrive in lookup order.
        // Each one is name-to-name, so the order of these statements changes nothing; only the
        // caller's argument order decides which view ends up in which field.
        this.nestedScrollView = nestedScrollView;
        this.additionalServicesImage = additionalServicesImage;
        this.additionalServicesValue = additionalServicesValue;
        this.airportValue = airportValue;
        // Stores the nested tip binding as given. Any further views inside it are reached through
        // that object, not through fields of this class.
        this.addTipBinding = addTipBinding;
        this.additionalView = additionalView;
        this.airportView = airportView;
        this.bookingFeeView = bookingFeeView;
        this.bookId = bookId;
        this.bookTime = bookTime;
        this.bookingFeeValue = bookingFeeValue;
        this.bookInfoLayout = bookInfoLayout;
        this.carInfo = carInfo;
        this.comment = comment;
        this.commentEdit = commentEdit;
        this.customerDebt = customerDebt;
        this.customerDebtView = customerDebtView;
        this.customerDebtAmount = customerDebtAmount;
        this.driverAvatarImage = driverAvatarImage;
        this.driverRatingBar = driverRatingBar;
        this.driverInfoLayout = driverInfoLayout;
        this.divider31View = divider31View;
        this.destination = destination;
        this.extraTextView = extraTextView;
        this.extraDestination = extraDestination;
        this.fareDetailLayout = fareDetailLayout;
        this.gasFeeValue = gasFeeValue;
        this.fareBreakLayout = fareBreakLayout;
        this.gasFeeView = gasFeeView;
        this.lineView = lineView;
        this.meetDriverValue = meetDriverValue;
        this.minimum = minimum;
        this.minimumFare = minimumFare;
        this.name = name;
        this.meetDriverView = meetDriverView;
        // This parameter carries no @NonNull. Through bind it is still never null, because bind
        // checks it before the call.
        this.otherMethodView = otherMethodView;
        this.paidPy = paidPy;
        this.avatarProgress = avatarProgress;
        // paidPyValue, like the parameters listed after it up to promoValue, has no annotation on
        // the constructor side. Its non-null state rests on the check in bind.
        this.paidPyValue = paidPyValue;
        this.parkingFeeValue = parkingFeeValue;
        this.partialInfo = partialInfo;
        this.pickup = pickup;
        this.point = point;
        this.pointValue = pointValue;
        this.promo = promo;
        this.promoValue = promoValue;
        this.parkingFeeView = parkingFeeView;
        this.status = status;
        this.statusBook = statusBook;
        this.submitButton = submitButton;
        this.rewardLayout = rewardLayout;
        this.transferTo = transferTo;
        this.walletName = walletName;
        this.roadMapsView = roadMapsView;
        this.promoView = promoView;
        this.walletValue = walletValue;
        // submitLayout is likewise unannotated in the parameter list. It is still checked for null
        // in bind at lookup 80.
        this.submitLayout = submitLayout;
        this.subTotalValue = subTotalValue;
        this.subTotalView = subTotalView;
        this.subTotalImage = subTotalImage;
        this.taxView = taxView;
        this.taxValue = taxValue;
        this.techFeeValue = techFeeValue;
        this.tipView = tipView;
        this.tipValue = tipValue;
        this.walletLayout = walletLayout;
        this.titleAdditionalServices = titleAdditionalServices;
        this.titleAirport = titleAirport;
        this.titleBookingFee = titleBookingFee;
        this.titleGasFee = titleGasFee;
        this.titleMeetDriver = titleMeetDriver;
        this.titleParkingFee = titleParkingFee;
        this.titleRateVehicle = titleRateVehicle;
        this.titleSubTotal = titleSubTotal;
        this.titleTax = titleTax;
        this.titleTechFee = titleTechFee;
        this.titleTip = titleTip;
        this.techFeeView = techFeeView;
        this.vehicleRatingBar = vehicleRatingBar;
        this.tollFeeValue = tollFeeValue;
        this.totalValue = totalValue;
        this.transactionFee = transactionFee;
        this.titleTollFee = titleTollFee;
        this.transactionFeeValue = transactionFeeValue;
        this.walletView = walletView;
        this.transactionFeeView = transactionFeeView;
        // This is the last of the 87 assignments that give every final field a value, as Java
        // requires of a constructor. No listeners or other state are set up here.
        this.tollFeeView = tollFeeView;
    }

    /**
     * Meets ViewBinding.getRoot with a covariant NestedScrollView return type, so callers get the
     * scroll view without a cast.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the object bind cast from its rootView argument, so it is the same top-level
        // view that inflate produced or that the caller passed to bind.
        return nestedScrollView;
    }

    /**
     * Overload with no parent. The layout is inflated without a parent ViewGroup, so layout_
     * attributes on the root that need a parent's LayoutParams are not applied, and nothing is
     * attached.
     */
    @NonNull
    public static ReceiptDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false means the addView branch in the three-argument overload is skipped, so the
        // null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates receipt_detail_frag and binds the result. A parent, when given, is handed to
     * LayoutInflater only so it can build the root's layout params. Attaching is then done by
     * hand, so the value bound is always the inflated root; LayoutInflater.inflate with
     * attachToRoot true would return the parent instead.
     */
    @NonNull
    public static ReceiptDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false whatever the caller's flag says. That keeps root as the
        // inflated NestedScrollView, which the cast in bind needs.
        View root = inflater.inflate(R.layout.receipt_detail_frag, parent, false);
        // When attachToParent is true the parent is dereferenced, so a caller asking to attach
        // must pass a non-null parent. For example, inflate(inflater, null, true) fails at addView
        // before bind runs.
        if (attachToParent) {
            // The root is added before bind runs. bind searches only rootView's own descendants,
            // so being inside the parent does not change what it finds.
            parent.addView(root);
        }
        // bind throws NullPointerException if the inflated layout lacks a required ID. In the
        // attach case the root has already been added to the parent by that time and stays there.
        return bind(root);
    }

    /**
     * Builds a binding from an existing view tree without inflating anything. rootView must be the
     * NestedScrollView at the top of this layout. Its descendants are searched with
     * ViewBindings.findChildViewById, which skips rootView itself and returns null when no
     * descendant carries the ID.
     */
    @NonNull
    public static ReceiptDetailFragmentBinding bind(@NonNull View rootView) {
        // id holds the ID of the search in progress. Each step overwrites it just before
        // searching, so when a null result drops control out of the nesting, id names exactly the
        // first view not found, which the code after the nest puts into the error message.
        int id;
        // First of 86 searches. Each result is assigned to a concrete type through the generic
        // return of findChildViewById, so a view of the wrong class under an ID throws
        // ClassCastException at the assignment rather than giving null.
        id = R.id.btnSubmit;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        // Each if wraps the next search, and only the innermost block returns. So all 86 searches
        // must succeed, and the tip binding must be built, before a binding exists.
        if (submitButton != null) {

            // Second search; reaching it means btnSubmit was found. If cst_fare_break is absent,
            // id stays R.id.cst_fare_break, and that is the ID the final exception reports, even
            // though the 84 later searches never run.
            id = R.id.cst_fare_break;
            ConstraintLayout fareBreakLayout = ViewBindings.findChildViewById(rootView, id);
            if (fareBreakLayout != null) {
                // Third search. Every later step repeats the same pattern of overwrite id, search,
                // null-check and nest, so adding a required view means one more level here plus a
                // constructor parameter in the matching position.
                id = R.id.cst_reward;
                ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
                if (rewardLayout != null) {
                    // Fourth search. Views that may sit inside this container are still looked up
                    // from rootView, not from walletLayout.
                    id = R.id.cst_wallet;
                    ConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
                    if (walletLayout != null) {
                        // Fifth search. Every search starts from rootView, so a view nested at any
                        // depth is found; if two descendants shared an ID, only one of them would
                        // be bound.
                        id = R.id.ctlBookInfo;
                        ConstraintLayout bookInfoLayout = ViewBindings.findChildViewById(rootView, id);
                        if (bookInfoLayout != null) {
                            // Sixth search, another ConstraintLayout.
                            id = R.id.ctlDriverInfo;
                            ConstraintLayout driverInfoLayout = ViewBindings.findChildViewById(rootView, id);
                            if (driverInfoLayout != null) {
                                // Seventh search, the last of the six ConstraintLayouts that
                                // follow submitButton.
                                id = R.id.ctlFareDetail;
                                ConstraintLayout fareDetailLayout = ViewBindings.findChildViewById(rootView, id);
                                if (fareDetailLayout != null) {
                                    // Eighth search. The result is assigned to the imported
                                    // EditText type, so the cast the compiler inserts for the
                                    // generic return checks that class here.
                                    id = R.id.edtComment;
                                    EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
                                    if (commentEdit != null) {
                                        // Ninth search, the first of the image-related IDs.
                                        id = R.id.imv_AdditionalServices;
                                        ImageView additionalServicesImage = ViewBindings.findChildViewById(rootView, id);
                                        if (additionalServicesImage != null) {
                                            // Tenth search. The assignment requires the view at
                                            // imvDriverAvatar to be a CircleImageView.
                                            id = R.id.imvDriverAvatar;
                                            CircleImageView driverAvatarImage = ViewBindings.findChildViewById(rootView, id);
                                            if (driverAvatarImage != null) {
                                                // Eleventh search. The result is kept as a plain
                                                // View even though the ID has the same imv prefix as
                                                // the ImageView searches around it, so no ImageView
                                                // cast is checked here.
                                                id = R.id.imvRoadMaps;
                                                View roadMapsView = ViewBindings.findChildViewById(rootView, id);
                                                if (roadMapsView != null) {
                                                    // Twelfth search, an ImageView.
                                                    id = R.id.imvSubTotal;
                                                    ImageView subTotalImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (subTotalImage != null) {
                                                        // Thirteenth search, the only ProgressBar in the
                                                        // binding.
                                                        id = R.id.pgAvatarDriver;
                                                        ProgressBar avatarProgress = ViewBindings.findChildViewById(rootView, id);
                                                        if (avatarProgress != null) {
                                                            // Fourteenth search, the first of the two
                                                            // RatingBars.
                                                            id = R.id.rtbDriver;
                                                            RatingBar driverRatingBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (driverRatingBar != null) {
                                                                // Fifteenth search; a missing rtbVehicle is reported
                                                                // even when rtbDriver is present.
                                                                id = R.id.rtbVehicle;
                                                                RatingBar vehicleRatingBar = ViewBindings.findChildViewById(rootView, id);
                                                                if (vehicleRatingBar != null) {
                                                                    // Sixteenth search, under the generic ID textView4.
                                                                    // Renaming that ID in the layout means changing this
                                                                    // line, since extraTextView gives no hint of it.
                                                                    id = R.id.textView4;
                                                                    TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
                                                                    if(extraTextView != null) {
                                                                        // Search 17 starts the long run of text views. Up to
                                                                        // search 66 every result is a TextView of one class
                                                                        // or another, which is why argument order in the
                                                                        // final constructor call matters so much.
                                                                        id = R.id.tv_AdditionalServicesValue;
                                                                        TextView additionalServicesValue = ViewBindings.findChildViewById(rootView, id);
                                                                        if (additionalServicesValue != null) {
                                                                            // Search 18.
                                                                            id = R.id.tvAirportValue;
                                                                            TextView airportValue = ViewBindings.findChildViewById(rootView, id);
                                                                            if (airportValue != null) {
                                                                                // Search 19; note the upper-case ID suffix in
                                                                                // tvBookID when matching it to the layout.
                                                                                id = R.id.tvBookID;
                                                                                TextView bookId = ViewBindings.findChildViewById(rootView, id);
                                                                                if (bookId != null) {
                                                                                    // Search 20.
                                                                                    id = R.id.tvBookTime;
                                                                                    TextView bookTime = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (bookTime != null) {
                                                                                        // Search 21.
                                                                                        id = R.id.tvBookingFeeValue;
                                                                                        TextView bookingFeeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (bookingFeeValue != null) {
                                                                                            // Search 22.
                                                                                            id = R.id.tvCarInfo;
                                                                                            TextView carInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (carInfo != null) {
                                                                                                // Search 23, the read-only comment text, separate
                                                                                                // from the EditText found at search 8.
                                                                                                id = R.id.tvComment;
                                                                                                TextView comment = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (comment != null) {
                                                                                                    // Search 24 switches to AppCompatTextView. The
                                                                                                    // declared type decides the cast, so this ID must
                                                                                                    // hold an AppCompatTextView or a subclass.
                                                                                                    id = R.id.tvCustomerDebt;
                                                                                                    AppCompatTextView customerDebt = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (customerDebt != null) {
                                                                                                        // Search 25, also an AppCompatTextView.
                                                                                                        id = R.id.tvCustomerDebtAmount;
                                                                                                        AppCompatTextView customerDebtAmount = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (customerDebtAmount != null) {
                                                                                                            // Search 26.
                                                                                                            id = R.id.tvDestination;
                                                                                                            TextView destination = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (destination != null) {
                                                                                                                // Search 27.
                                                                                                                id = R.id.tvExtraDestination;
                                                                                                                TextView extraDestination = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (extraDestination != null) {
                                                                                                                    // Search 28.
                                                                                                                    id = R.id.tvGasFeeValue;
                                                                                                                    TextView gasFeeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (gasFeeValue != null) {
                                                                                                                        // Search 29.
                                                                                                                        id = R.id.tvMeetDriverValue;
                                                                                                                        TextView meetDriverValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (meetDriverValue != null) {
                                                                                                                            // Search 30.
                                                                                                                            id = R.id.tvMinimum;
                                                                                                                            TextView minimum = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (minimum != null) {
                                                                                                                                // Search 31.
                                                                                                                                id = R.id.tvMinimumFare;
                                                                                                                                TextView minimumFare = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (minimumFare != null) {
                                                                                                                                    // Search 32.
                                                                                                                                    id = R.id.tvName;
                                                                                                                                    TextView name = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (name != null) {
                                                                                                                                        // Search 33, an AppCompatTextView under a snake_case
                                                                                                                                        // ID.
                                                                                                                                        id = R.id.tv_paid_py;
                                                                                                                                        AppCompatTextView paidPy = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (paidPy != null) {
                                                                                                                                            // Search 34. From paidPyValue through promoValue the
                                                                                                                                            // constructor parameters have no @NonNull, but each
                                                                                                                                            // value reaching them has passed a null check like
                                                                                                                                            // this one.
                                                                                                                                            id = R.id.tv_paid_py_value;
                                                                                                                                            AppCompatTextView paidPyValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (paidPyValue != null) {
                                                                                                                                                // Search 35.
                                                                                                                                                id = R.id.tvParkingFeeValue;
                                                                                                                                                TextView parkingFeeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (parkingFeeValue != null) {
                                                                                                                                                    // Search 36.
                                                                                                                                                    id = R.id.tvPartialInfo;
                                                                                                                                                    TextView partialInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (partialInfo != null) {
                                                                                                                                                        // Search 37.
                                                                                                                                                        id = R.id.tvPickup;
                                                                                                                                                        TextView pickup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (pickup != null) {
                                                                                                                                                            // Search 38.
                                                                                                                                                            id = R.id.tvPoint;
                                                                                                                                                            TextView point = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (point != null) {
                                                                                                                                                                // Search 39.
                                                                                                                                                                id = R.id.tvPointValue;
                                                                                                                                                                TextView pointValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (pointValue != null) {
                                                                                                                                                                    // Search 40. If this one fails after the 39 before
                                                                                                                                                                    // it succeed, the error names tvPromo.
                                                                                                                                                                    id = R.id.tvPromo;
                                                                                                                                                                    TextView promo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (promo != null) {
                                                                                                                                                                        // Search 41.
                                                                                                                                                                        id = R.id.tvPromoValue;
                                                                                                                                                                        TextView promoValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (promoValue != null) {
                                                                                                                                                                            // Search 42. status and statusBook are searched one
                                                                                                                                                                            // after the other but are cast to different TextView
                                                                                                                                                                            // classes.
                                                                                                                                                                            id = R.id.tvStatus;
                                                                                                                                                                            TextView status = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (status != null) {
                                                                                                                                                                                // Search 43. Assigning to android.widget.TextView
                                                                                                                                                                                // means the view under tv_status_book must be a
                                                                                                                                                                                // framework TextView or a subclass.
                                                                                                                                                                                id = R.id.tv_status_book;
                                                                                                                                                                                android.widget.TextView statusBook = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (statusBook != null) {
                                                                                                                                                                                    // Search 44, back to the library TextView class.
                                                                                                                                                                                    id = R.id.tvSubTotalValue;
                                                                                                                                                                                    TextView subTotalValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (subTotalValue != null) {
                                                                                                                                                                                        // Search 45.
                                                                                                                                                                                        id = R.id.tvTaxValue;
                                                                                                                                                                                        TextView taxValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (taxValue != null) {
                                                                                                                                                                                            // Search 46.
                                                                                                                                                                                            id = R.id.tvTechFeeValue;
                                                                                                                                                                                            TextView techFeeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (techFeeValue != null) {
                                                                                                                                                                                                // Search 47, the last of the value fields before the
                                                                                                                                                                                                // titles.
                                                                                                                                                                                                id = R.id.tvTipValue;
                                                                                                                                                                                                TextView tipValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (tipValue != null) {
                                                                                                                                                                                                    // Search 48 begins twelve title text views searched
                                                                                                                                                                                                    // in a row, ending with tvTitleTollFee at search 59.
                                                                                                                                                                                                    id = R.id.tv_TitleAdditionalServices;
                                                                                                                                                                                                    TextView titleAdditionalServices = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (titleAdditionalServices != null) {
                                                                                                                                                                                                        // Search 49.
                                                                                                                                                                                                        id = R.id.tvTitleAirport;
                                                                                                                                                                                                        TextView titleAirport = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (titleAirport != null) {
                                                                                                                                                                                                            // Search 50.
                                                                                                                                                                                                            id = R.id.tvTitleBookingFee;
                                                                                                                                                                                                            TextView titleBookingFee = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (titleBookingFee != null) {
                                                                                                                                                                                                                // Search 51.
                                                                                                                                                                                                                id = R.id.tvTitleGasFee;
                                                                                                                                                                                                                TextView titleGasFee = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (titleGasFee != null) {
                                                                                                                                                                                                                    // Search 52.
                                                                                                                                                                                                                    id = R.id.tvTitleMeetDriver;
                                                                                                                                                                                                                    TextView titleMeetDriver = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (titleMeetDriver != null) {
                                                                                                                                                                                                                        // Search 53.
                                                                                                                                                                                                                        id = R.id.tvTitleParkingFee;
                                                                                                                                                                                                                        TextView titleParkingFee = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (titleParkingFee != null) {
                                                                                                                                                                                                                            // Search 54.
                                                                                                                                                                                                                            id = R.id.tvTitleRateVehicle;
                                                                                                                                                                                                                            TextView titleRateVehicle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (titleRateVehicle != null) {
                                                                                                                                                                                                                                // Search 55.
                                                                                                                                                                                                                                id = R.id.tvTitleSubTotal;
                                                                                                                                                                                                                                TextView titleSubTotal = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (titleSubTotal != null) {
                                                                                                                                                                                                                                    // Search 56.
                                                                                                                                                                                                                                    id = R.id.tvTitleTax;
                                                                                                                                                                                                                                    TextView titleTax = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (titleTax != null) {
                                                                                                                                                                                                                                        // Search 57.
                                                                                                                                                                                                                                        id = R.id.tvTitleTechFee;
                                                                                                                                                                                                                                        TextView titleTechFee = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (titleTechFee != null) {
                                                                                                                                                                                                                                            // Search 58.
                                                                                                                                                                                                                                            id = R.id.tvTitleTip;
                                                                                                                                                                                                                                            TextView titleTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (titleTip != null) {
                                                                                                                                                                                                                                                // Search 59, the last title view.
                                                                                                                                                                                                                                                id = R.id.tvTitleTollFee;
                                                                                                                                                                                                                                                TextView titleTollFee = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (titleTollFee != null) {
                                                                                                                                                                                                                                                    // Search 60.
                                                                                                                                                                                                                                                    id = R.id.tvTollFeeValue;
                                                                                                                                                                                                                                                    TextView tollFeeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (tollFeeValue != null) {
                                                                                                                                                                                                                                                        // Search 61.
                                                                                                                                                                                                                                                        id = R.id.tvTotalValue;
                                                                                                                                                                                                                                                        TextView totalValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (totalValue != null) {
                                                                                                                                                                                                                                                            // Search 62.
                                                                                                                                                                                                                                                            id = R.id.tvTransactionFee;
                                                                                                                                                                                                                                                            TextView transactionFee = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (transactionFee != null) {
                                                                                                                                                                                                                                                                // Search 63.
                                                                                                                                                                                                                                                                id = R.id.tvTransactionFeeValue;
                                                                                                                                                                                                                                                                TextView transactionFeeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (transactionFeeValue != null) {
                                                                                                                                                                                                                                                                    // Search 64, the first of three AppCompatTextViews
                                                                                                                                                                                                                                                                    // in a row, all with snake_case IDs.
                                                                                                                                                                                                                                                                    id = R.id.tv_transfer_to;
                                                                                                                                                                                                                                                                    AppCompatTextView transferTo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (transferTo != null) {
                                                                                                                                                                                                                                                                        // Search 65.
                                                                                                                                                                                                                                                                        id = R.id.tv_wallet_name;
                                                                                                                                                                                                                                                                        AppCompatTextView walletName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (walletName != null) {
                                                                                                                                                                                                                                                                            // Search 66, the last search whose result is a text
                                                                                                                                                                                                                                                                            // view.
                                                                                                                                                                                                                                                                            id = R.id.tv_wallet_value;
                                                                                                                                                                                                                                                                            AppCompatTextView walletValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (walletValue != null) {
                                                                                                                                                                                                                                                                                // Search 67 begins the results typed plain View. For
                                                                                                                                                                                                                                                                                // these only existence is checked, since the View
                                                                                                                                                                                                                                                                                // type accepts any widget.
                                                                                                                                                                                                                                                                                id = R.id.vCustomerDebt;
                                                                                                                                                                                                                                                                                View customerDebtView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (customerDebtView != null) {
                                                                                                                                                                                                                                                                                    // Search 68.
                                                                                                                                                                                                                                                                                    id = R.id.view31;
                                                                                                                                                                                                                                                                                    View divider31View = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (divider31View != null) {
                                                                                                                                                                                                                                                                                        // Search 69. The view found here is not stored
                                                                                                                                                                                                                                                                                        // itself; it is wrapped in a nested binding.
                                                                                                                                                                                                                                                                                        id = R.id.viewAddTip;
                                                                                                                                                                                                                                                                                        View viewAddTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (viewAddTip != null) {
                                                                                                                                                                                                                                                                                            // Builds the nested binding as soon as viewAddTip is
                                                                                                                                                                                                                                                                                            // found, which is before the remaining 17 searches.
                                                                                                                                                                                                                                                                                            // Whatever TipsBinding.bind does therefore happens
                                                                                                                                                                                                                                                                                            // even if a later search fails and no binding of
                                                                                                                                                                                                                                                                                            // this class is returned.
                                                                                                                                                                                                                                                                                            TipsBinding addTipBinding = TipsBinding.bind(viewAddTip);
                                                                                                                                                                                                                                                                                            // Search 70. If TipsBinding.bind above throws, this
                                                                                                                                                                                                                                                                                            // search and all later ones are skipped.
                                                                                                                                                                                                                                                                                            id = R.id.view_Additional;
                                                                                                                                                                                                                                                                                            View additionalView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (additionalView != null) {
                                                                                                                                                                                                                                                                                                // Search 71.
                                                                                                                                                                                                                                                                                                id = R.id.viewAirport;
                                                                                                                                                                                                                                                                                                View airportView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (airportView != null) {
                                                                                                                                                                                                                                                                                                    // Search 72.
                                                                                                                                                                                                                                                                                                    id = R.id.viewBookingFee;
                                                                                                                                                                                                                                                                                                    View bookingFeeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (bookingFeeView != null) {
                                                                                                                                                                                                                                                                                                        // Search 73.
                                                                                                                                                                                                                                                                                                        id = R.id.viewGasFee;
                                                                                                                                                                                                                                                                                                        View gasFeeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (gasFeeView != null) {
                                                                                                                                                                                                                                                                                                            // Search 74.
                                                                                                                                                                                                                                                                                                            id = R.id.viewLine;
                                                                                                                                                                                                                                                                                                            View lineView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (lineView != null) {
                                                                                                                                                                                                                                                                                                                // Search 75.
                                                                                                                                                                                                                                                                                                                id = R.id.viewMeetDriver;
                                                                                                                                                                                                                                                                                                                View meetDriverView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (meetDriverView != null) {
                                                                                                                                                                                                                                                                                                                    // Search 76. otherMethodView reaches a constructor
                                                                                                                                                                                                                                                                                                                    // parameter without @NonNull, but only after this
                                                                                                                                                                                                                                                                                                                    // check.
                                                                                                                                                                                                                                                                                                                    id = R.id.viewOtherMethod;
                                                                                                                                                                                                                                                                                                                    View otherMethodView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (otherMethodView != null) {
                                                                                                                                                                                                                                                                                                                        // Search 77.
                                                                                                                                                                                                                                                                                                                        id = R.id.viewParkingFee;
                                                                                                                                                                                                                                                                                                                        View parkingFeeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                        if (parkingFeeView != null) {
                                                                                                                                                                                                                                                                                                                            // Search 78.
                                                                                                                                                                                                                                                                                                                            id = R.id.viewPromo;
                                                                                                                                                                                                                                                                                                                            View promoView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                            if (promoView != null) {
                                                                                                                                                                                                                                                                                                                                // Search 79.
                                                                                                                                                                                                                                                                                                                                id = R.id.viewSubTotal;
                                                                                                                                                                                                                                                                                                                                View subTotalView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                if (subTotalView != null) {
                                                                                                                                                                                                                                                                                                                                    // Search 80, cast to ConstraintLayout although its
                                                                                                                                                                                                                                                                                                                                    // ID has the view prefix. Its parameter submitLayout
                                                                                                                                                                                                                                                                                                                                    // is unannotated, but the value is checked here
                                                                                                                                                                                                                                                                                                                                    // first.
                                                                                                                                                                                                                                                                                                                                    id = R.id.viewSubmit;
                                                                                                                                                                                                                                                                                                                                    ConstraintLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                    if (submitLayout != null) {
                                                                                                                                                                                                                                                                                                                                        // Search 81.
                                                                                                                                                                                                                                                                                                                                        id = R.id.viewTax;
                                                                                                                                                                                                                                                                                                                                        View taxView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                        if (taxView != null) {
                                                                                                                                                                                                                                                                                                                                            // Search 82.
                                                                                                                                                                                                                                                                                                                                            id = R.id.viewTechFee;
                                                                                                                                                                                                                                                                                                                                            View techFeeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                            if (techFeeView != null) {
                                                                                                                                                                                                                                                                                                                                                // Search 83.
                                                                                                                                                                                                                                                                                                                                                id = R.id.viewTip;
                                                                                                                                                                                                                                                                                                                                                View tipView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                if (tipView != null) {
                                                                                                                                                                                                                                                                                                                                                    // Search 84.
                                                                                                                                                                                                                                                                                                                                                    id = R.id.viewTollFee;
                                                                                                                                                                                                                                                                                                                                                    View tollFeeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                    if (tollFeeView != null) {
                                                                                                                                                                                                                                                                                                                                                        // Search 85.
                                                                                                                                                                                                                                                                                                                                                        id = R.id.viewTransactionFee;
                                                                                                                                                                                                                                                                                                                                                        View transactionFeeView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                        if (transactionFeeView != null) {
                                                                                                                                                                                                                                                                                                                                                            // Search 86, the last. Reaching it means all 85
                                                                                                                                                                                                                                                                                                                                                            // earlier searches succeeded and the tip binding was
                                                                                                                                                                                                                                                                                                                                                            // built.
                                                                                                                                                                                                                                                                                                                                                            id = R.id.viewWallet;
                                                                                                                                                                                                                                                                                                                                                            View walletView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                            // Only when this final check passes is the binding
                                                                                                                                                                                                                                                                                                                                                            // built. For every earlier if with no else, a null
                                                                                                                                                                                                                                                                                                                                                            // result falls through all the closing braces to the
                                                                                                                                                                                                                                                                                                                                                            // throw below.
                                                                                                                                                                                                                                                                                                                                                            if (walletView != null) {

                                                                                                                                                                                                                                                                                                                                                                // The cast to NestedScrollView is the one check not
                                                                                                                                                                                                                                                                                                                                                                // guarded by an if: a rootView of another class
                                                                                                                                                                                                                                                                                                                                                                // passes every child search and then throws
                                                                                                                                                                                                                                                                                                                                                                // ClassCastException here, after the whole search.
                                                                                                                                                                                                                                                                                                                                                                // Arguments follow search order to match the
                                                                                                                                                                                                                                                                                                                                                                // constructor's parameter list; with so many
                                                                                                                                                                                                                                                                                                                                                                // TextView parameters, swapping two would still
                                                                                                                                                                                                                                                                                                                                                                // compile.
                                                                                                                                                                                                                                                                                                                                                                return new ReceiptDetailFragmentBinding((NestedScrollView) rootView, submitButton, fareBreakLayout,
                                                                                                                                                                                                                                                                                                                                                                        rewardLayout, walletLayout, bookInfoLayout, driverInfoLayout, fareDetailLayout, commentEdit,
                                                                                                                                                                                                                                                                                                                                                                        additionalServicesImage, driverAvatarImage, roadMapsView, subTotalImage, avatarProgress,
                                                                                                                                                                                                                                                                                                                                                                        driverRatingBar, vehicleRatingBar, extraTextView, additionalServicesValue, airportValue,
                                                                                                                                                                                                                                                                                                                                                                        bookId, bookTime, bookingFeeValue, carInfo, comment, customerDebt, customerDebtAmount,
                                                                                                                                                                                                                                                                                                                                                                        destination, extraDestination, gasFeeValue, meetDriverValue, minimum, minimumFare, name,
                                                                                                                                                                                                                                                                                                                                                                        paidPy, paidPyValue, parkingFeeValue, partialInfo, pickup, point, pointValue, promo,
                                                                                                                                                                                                                                                                                                                                                                        promoValue, status, statusBook, subTotalValue, taxValue, techFeeValue, tipValue,
                                                                                                                                                                                                                                                                                                                                                                        titleAdditionalServices, titleAirport, titleBookingFee, titleGasFee, titleMeetDriver,
                                                                                                                                                                                                                                                                                                                                                                        titleParkingFee, titleRateVehicle, titleSubTotal, titleTax, titleTechFee, titleTip,
                                                                                                                                                                                                                                                                                                                                                                        titleTollFee, tollFeeValue, totalValue, transactionFee, transactionFeeValue, transferTo,
                                                                                                                                                                                                                                                                                                                                                                        walletName, walletValue, customerDebtView, divider31View, addTipBinding, additionalView,
                                                                                                                                                                                                                                                                                                                                                                        airportView, bookingFeeView, gasFeeView, lineView, meetDriverView, otherMethodView,
                                                                                                                                                                                                                                                                                                                                                                        parkingFeeView, promoView, subTotalView, submitLayout, taxView, techFeeView, tipView,
                                                                                                                                                                                                                                                                                                                                                                        tollFeeView, transactionFeeView, walletView
                                                                                                                                                                                                                                                                                                                                                                );
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a search returned null. id still holds that search's ID, because the
        // steps after the failure never ran; getResourceName turns it into the form
        // package:type/name. For example, if tvPromo is absent but the 39 earlier searches
        // succeed, the message ends in id/tvPromo.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first view not found. If a layout lacks several IDs, each one
        // surfaces only after the ones searched before it are present, because the searches after
        // a failure never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
