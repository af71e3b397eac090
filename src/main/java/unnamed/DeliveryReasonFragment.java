/*
 * Shows, for one finished delivery point, the reason photo, the reason text and the order id. The
 * caller sets the point with setOrderInfo before the view is created. createBinding inflates and
 * keeps the binding. onViewCreated reads the point's finished info, hides the photo or comment
 * views when data is missing, and otherwise starts an asynchronous image load. With no point set,
 * every lookup yields null: the photo and comment views are hidden and the order id text is set to
 * null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DeliveryReasonFragment extends BaseFragment<ReceiptViewModel> {

    /**
     * Assigned in createBinding; each later access re-checks it and throws an
     * uninitialized-property error if it is still null.
     */
    public HistoryDeliveryReasonBinding binding;

    public DeliveryInfo.DeliveryPoint orderInfo;

    /**
     * Static accessor that the anonymous image target uses to reach the binding of its enclosing
     * fragment.
     */
    public static final HistoryDeliveryReasonBinding getBinding(final DeliveryReasonFragment fragment) {
        return fragment.binding;
    }

    public final void setOrderInfo(final DeliveryInfo.DeliveryPoint orderDetails) {
        orderInfo = orderDetails;
    }

    @Override
    public int getLayoutId() {
        return com.qupworld.plush.R.layout.history_delivery_reason_frag;
    }

    @Override
    public ViewBinding createBinding(final LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        HistoryDeliveryReasonBinding inflate = HistoryDeliveryReasonBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return inflate;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DeliveryInfo.DeliveryPoint orderDetails = orderInfo;
        final DeliveryInfo.DeliveryPoint.FinishedInfo finishedInfo = orderDetails != null ? orderDetails.getFinishedInfo() : null;
        final String finishedImageUrl = finishedInfo != null ? finishedInfo.getReasonImage() : null;
        // An empty URL is treated like a missing one: no load starts and the image view is hidden.
        if (finishedImageUrl == null || finishedImageUrl.length() == 0) {
            final HistoryDeliveryReasonBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            final ImageView imageView = binding.imvPhotoValue;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imvPhotoValue");
            ViewUtils.hide(imageView);
        } else {
            ImageLoader.with(getActivity()).load(finishedImageUrl).asBitmap().into(new ImageTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> transition) {
                    // The load finishes later, when the fragment may no longer be added, so the
                    // view is updated only if the fragment is still added and a bitmap arrived.
                    if (DeliveryReasonFragment.this.isAdded() && resource != null) {
                        HistoryDeliveryReasonBinding binding = DeliveryReasonFragment.getBinding(DeliveryReasonFragment.this);
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        ImageView imageView = binding.imvPhotoValue;
                        imageView.setImageBitmap(resource);
                    }
                }
            });
        }
        final String reason = finishedInfo != null ? finishedInfo.getReason() : null;
        // Without a reason, both edtComment and tvComment are hidden.
        if (reason == null || reason.length() == 0) {

            final HistoryDeliveryReasonBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            final TextView textView = binding.edtComment;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.edtComment");
            ViewUtils.hide(textView);
            final HistoryDeliveryReasonBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            final TextView textView2 = binding3.tvComment;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvComment");
            ViewUtils.hide(textView2);
        }
        final HistoryDeliveryReasonBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The reason text is set whether or not it exists, so a missing reason leaves edtComment
        // holding null while it is hidden.
        final TextView textView3 = binding4.edtComment;
        final DeliveryInfo.DeliveryPoint orderDetails5 = orderInfo;
        DeliveryInfo.DeliveryPoint.FinishedInfo finishedInfo2 = null;
        if (orderDetails5 != null) {
            finishedInfo2 = orderDetails5.getFinishedInfo();
        }
        String reason2 = null;
        if (finishedInfo2 != null) {
            reason2 = finishedInfo2.getReason();
        }
        textView3.setText(reason2);
        final HistoryDeliveryReasonBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        final TextView textView4 = binding6.tvOrderId;
        final DeliveryInfo.DeliveryPoint orderDetails7 = orderInfo;
        // The order id comes straight from the point and becomes null text when no point was set.
        textView4.setText(orderDetails7 != null ? orderDetails7.getOrderId() : null);
    }
}
