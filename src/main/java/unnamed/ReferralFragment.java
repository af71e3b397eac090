/*
 * Referral screen. It offers a share action and, when the user qualifies, a prompt and button to
 * enter a referral code. onViewCreated asks the view model to fetch referral info and wires the
 * share button to the view model. It wires the referral button to ReferralActivity with request
 * code 1001 and observes referral info, so every emission goes to shareReferral, which opens a
 * share chooser. Eligibility, worked out once at view creation, decides whether the divider,
 * prompt and referral button are shown. When ReferralActivity returns RESULT_OK for code 1001,
 * those three views are hidden. Every later step reads the binding field, so createBinding must
 * run before them.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralvalix.pegasus.BaseViewModel;
import com.ralvalix.pegasus.ui.referral.ReferralActivity;
import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

import javax.inject.Inject;

import kotlin.Unit;

public final class ReferralFragment extends BaseFragment<ReferralViewModel> {
   /**
    * Holds no members besides its constructors; it exists only as the class's companion instance.
    */
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Assigned in createBinding. Every later read goes through a guard that throws
    * UninitializedPropertyAccessException if it is still unset.
    */
   public ReferralBinding binding;

   @Inject
   public ReferralFragment() {
   }

   /**
    * Static bridge the LiveData observer lambda calls to reach shareReferral on this fragment.
    */
   public static final void onReferralInfoChanged(ReferralFragment fragment, ReferralInfo referral) {
      fragment.shareReferral(referral);
   }

   @Override
   public int getLayoutId() {
      return R.layout.refer_frag;
   }

   @Override
   public ViewBinding createBinding(LayoutInflater inflater) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The binding is stored before it is returned, so onViewCreated and onActivityResult can
      // reach its views afterwards.
      ReferralBinding binding = ReferralBinding.inflate(inflater);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
      this.binding = binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      return binding;
   }

   /**
    * Returns false at once when a subscription exists and has expired. Otherwise it returns false
    * unless payment or balance is available. With one of them available, it returns true only when
    * this is not the first ride and the referral count is 0. For example: no subscription, payment
    * available, not first ride and count 0 gives true; the same with count 1 gives false, and so
    * does a first ride.
    */
   public final boolean isReferralEligible() {
      BaseViewModel viewModel = this.getViewModel();
      Intrinsics.checkNotNull(viewModel);
      PaxConfig.PaxReferral subscription = ((ReferralViewModel)viewModel).getSubscription();
      if (!(subscription != null && subscription.isExpireDate())) {
         viewModel = this.getViewModel();
         Intrinsics.checkNotNull(viewModel);
         if (!((ReferralViewModel)viewModel).isPaymentAvailable()) {
            viewModel = this.getViewModel();
            Intrinsics.checkNotNull(viewModel);
            if (!((ReferralViewModel)viewModel).isBalanceAvailable()) {
               return false;
            }
         }

         viewModel = this.getViewModel();
         Intrinsics.checkNotNull(viewModel);
         // A first ride skips the whole block and reaches the final return false.
         if (!((ReferralViewModel)viewModel).isFirstRide()) {
            viewModel = this.getViewModel();
            Intrinsics.checkNotNull(viewModel);
            if (!((ReferralViewModel)viewModel).isPaymentAvailable()) {
               viewModel = this.getViewModel();
               Intrinsics.checkNotNull(viewModel);
               if (!((ReferralViewModel)viewModel).isBalanceAvailable()) {
                  return true;
               }
            }

            viewModel = this.getViewModel();
            Intrinsics.checkNotNull(viewModel);
            // Only a referral count of exactly 0 qualifies.
            if (((ReferralViewModel)viewModel).getReferralCount() == 0) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * A null referral is ignored. A non-null referral without social media throws from
    * checkNotNull. Otherwise it builds an ACTION_SEND text/plain intent with the subject and
    * message and opens a chooser titled with the share_via string.
    */
   public final void shareReferral(ReferralInfo referral) {
      if (referral == null) {
         return;
      }

      ReferralInfo.SocialMedia socialMedia = referral.getSocialMedia();
      Intrinsics.checkNotNull(socialMedia);
      String sendReferFriends = socialMedia.getSendReferFriends();
      socialMedia = referral.getSocialMedia();
      Intrinsics.checkNotNull(socialMedia);
      String sendReferFriendsSubject = socialMedia.getSendReferFriendsSubject();
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.SUBJECT", sendReferFriendsSubject);
      intent.putExtra("android.intent.extra.TEXT", sendReferFriends);
      intent.setType("text/plain");
      this.startActivity(Intent.createChooser(intent, this.getString(R.string.share_via)));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 1001 matches the request code used when launching ReferralActivity in onViewCreated, and
      // -1 is Activity.RESULT_OK. Any other code or result leaves the views as they are.
      if (requestCode == 1001 && resultCode == -1) {
         ReferralBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         View line = binding.line;
         Intrinsics.checkNotNullExpressionValue(line, "binding.line");
         ViewUtils.hide(line);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         TextView tvReferReferral = binding.tvReferReferral;
         Intrinsics.checkNotNullExpressionValue(tvReferReferral, "binding.tvReferReferral");
         ViewUtils.hide(tvReferReferral);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         TextView btnReferral = binding.btnReferral;
         Intrinsics.checkNotNullExpressionValue(btnReferral, "binding.btnReferral");
         ViewUtils.hide(btnReferral);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.setHasOptionsMenu(true);
      // The fetch is started before the observer is attached; LiveData hands the latest value to
      // an observer when it becomes active, so a result that arrives early is still delivered.
      BaseViewModel viewModel = this.getViewModel();
      Intrinsics.checkNotNull(viewModel);
      ((ReferralViewModel)viewModel).fetchReferralInfo();
      ReferralBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      TextView btnShare = binding.btnShare;
      Intrinsics.checkNotNullExpressionValue(btnShare, "binding.btnShare");
      // The share button only notifies the view model; the chooser itself opens from the
      // referralInfo observer below.
      ViewUtils.setOnSafeClickListener(btnShare, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            BaseViewModel viewModel = ReferralFragment.this.getViewModel();
            Intrinsics.checkNotNull(viewModel);
            ((ReferralViewModel)viewModel).onShareClicked();
            return Unit.INSTANCE;
         }
      });
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      TextView btnReferral = binding.btnReferral;
      Intrinsics.checkNotNullExpressionValue(btnReferral, "binding.btnReferral");
      ViewUtils.setOnSafeClickListener(btnReferral, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The result of this launch comes back to onActivityResult under code 1001, and the
            // extra marks the launch as not coming from profile editing.
            ReferralFragment.this.startActivityForResult((new Intent(ReferralFragment.this.getActivity(), ReferralActivity.class)).putExtra("isFromEditProfile", false), 1001);
            return Unit.INSTANCE;
         }
      });
      viewModel = this.getViewModel();
      Intrinsics.checkNotNull(viewModel);
      LiveData referralInfo = ((ReferralViewModel)viewModel).getReferralInfo();
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
      Function1<ReferralInfo, Unit> onReferralInfo = new Function1<ReferralInfo, Unit>() {
         @Override
         public Unit invoke(ReferralInfo referral) {
            ReferralFragment.onReferralInfoChanged(ReferralFragment.this, referral);
            return Unit.INSTANCE;
         }
      };
      // Bound to the view's lifecycle owner, so updates stop when the view is destroyed. Each
      // emission goes to shareReferral, which ignores null.
      referralInfo.observe(viewLifecycleOwner, new FunctionObserver(onReferralInfo));
      // Eligibility is checked only here, once per view creation; afterwards the views change only
      // through onActivityResult.
      if (this.isReferralEligible()) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         View line = binding.line;
         Intrinsics.checkNotNullExpressionValue(line, "binding.line");
         ViewUtils.show(line);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         TextView tvReferReferral = binding.tvReferReferral;
         Intrinsics.checkNotNullExpressionValue(tvReferReferral, "binding.tvReferReferral");
         ViewUtils.show(tvReferReferral);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         btnReferral = binding.btnReferral;
         Intrinsics.checkNotNullExpressionValue(btnReferral, "binding.btnReferral");
         ViewUtils.show(btnReferral);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         // The prompt text is set only in the eligible branch; the ineligible branch hides the
         // same view instead.
         binding.tvReferReferral.setText(this.getString(R.string.enter_code_to_get_bonus));
      } else {
         // Hides the same three views the eligible branch shows, matching what onActivityResult
         // does after a successful entry.
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         View line = binding.line;
         Intrinsics.checkNotNullExpressionValue(line, "binding.line");
         ViewUtils.hide(line);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         TextView tvReferReferral = binding.tvReferReferral;
         Intrinsics.checkNotNullExpressionValue(tvReferReferral, "binding.tvReferReferral");
         ViewUtils.hide(tvReferReferral);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         btnReferral = binding.btnReferral;
         Intrinsics.checkNotNullExpressionValue(btnReferral, "binding.btnReferral");
         ViewUtils.hide(btnReferral);
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
