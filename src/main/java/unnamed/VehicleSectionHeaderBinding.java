package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qupworld.plush.R;

/**
 * View binding for a layout whose root is one TextView.
 */
public final class VehicleSectionHeaderBinding implements ViewBinding{
    public final TextView primaryText;
    public final TextView secondaryText;
    public VehicleSectionHeaderBinding(TextView primaryText, TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static VehicleSectionHeaderBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            // The root must be a TextView or the cast throws ClassCastException. Both fields hold
            // that same view, so setting one label changes the other.
            TextView textView = (TextView)view;
            return new VehicleSectionHeaderBinding(textView, textView);
        }
    }

    public static VehicleSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView means parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vehicle_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return this.primaryText;
    }
}
