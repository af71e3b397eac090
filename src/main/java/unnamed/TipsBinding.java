/*
 * View binding for a tips layout. It holds the root ConstraintLayout and seven child views: four
 * radio buttons, their radio group and two text views. bind looks each child up by id in a fixed
 * order and stops at the first one missing, throwing NullPointerException with that id's resource
 * name. Only when all seven are found does it build the binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

public final class TipsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RadioButton rdb10;
    public final RadioButton rdb15;
    public final RadioButton rdb5;
    public final RadioButton rdbMore;
    public final RadioGroup rdgTips;
    public final TextView tvTipChooses;
    /**
     * The platform TextView, unlike tvTipChooses, which uses the library TextView; the layout must
     * declare matching view types or the casts in bind fail.
     */
    public final android.widget.TextView tvTitleAddTip;

    public TipsBinding(ConstraintLayout rootView, RadioButton rdb10, RadioButton rdb15, RadioButton rdb5, RadioButton rdbMore, RadioGroup rdgTips, TextView tvTipChooses, android.widget.TextView tvTitleAddTip) {
        this.rootView = rootView;
        this.rdb10 = rdb10;
        this.rdb15 = rdb15;
        this.rdb5 = rdb5;
        this.rdbMore = rdbMore;
        this.rdgTips = rdgTips;
        this.tvTipChooses = tvTipChooses;
        this.tvTitleAddTip = tvTitleAddTip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
     * ClassCastException.
     */
    public static TipsBinding bind(View rootView) {
        int missingId;
        // The lookup order decides which id is reported: if both rdb15 and rdgTips are missing,
        // rdb15 is named, because the search stops there.
        RadioButton rdb10 = (RadioButton)ViewBindings.findChildViewById(rootView, R.id.rdb10);
        if (rdb10 == null) {
            missingId = R.id.rdb10;
        } else {
            RadioButton rdb15 = (RadioButton)ViewBindings.findChildViewById(rootView, R.id.rdb15);
            if (rdb15 == null) {
                missingId = R.id.rdb15;
            } else {
                RadioButton rdb5 = (RadioButton)ViewBindings.findChildViewById(rootView, R.id.rdb5);
                if (rdb5 == null) {
                    missingId = R.id.rdb5;
                } else {
                    RadioButton rdbMore = (RadioButton)ViewBindings.findChildViewById(rootView, R.id.rdbMore);
                    if (rdbMore == null) {
                        missingId = R.id.rdbMore;
                    } else {
                        RadioGroup rdgTips = (RadioGroup)ViewBindings.findChildViewById(rootView, R.id.rdgTips);
                        if (rdgTips == null) {
                            missingId = R.id.rdgTips;
                        } else {
                            TextView tvTipChooses = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTipChooses);
                            if (tvTipChooses == null) {
                                missingId = R.id.tvTipChooses;
                            } else {
                                android.widget.TextView tvTitleAddTip = (android.widget.TextView)ViewBindings.findChildViewById(rootView, R.id.tvTitleAddTip);
                                if (tvTitleAddTip == null) {
                                    missingId = R.id.tvTitleAddTip;
                                } else {
                                    return new TipsBinding((ConstraintLayout)rootView, rdb10, rdb15, rdb5, rdbMore, rdgTips, tvTipChooses, tvTitleAddTip);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName throws Resources.NotFoundException if the id is not a known resource;
        // otherwise the full name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
