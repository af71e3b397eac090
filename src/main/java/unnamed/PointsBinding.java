/*
 * Holds the views of the point_frag layout, each looked up once by id when the binding is built.
 * inflate creates the layout without a parent, so the caller attaches getRoot itself.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

/** The views of point_frag (the points screen). */
public final class PointsBinding implements ViewBinding {
    public final View rootView;
    /**
     * tvAvailable and tvFindMore use the library's TextView type, while tvHistory and tvPoints are
     * platform TextViews.
     */
    public final TextView tvAvailable;
    public final TextView tvFindMore;
    public final android.widget.TextView tvHistory;
    public final android.widget.TextView tvPoints;
    public final View v1;

    private PointsBinding(View rootView) {
        this.rootView = rootView;
        tvAvailable = rootView.findViewById(R.id.tvAvailable);
        tvFindMore = rootView.findViewById(R.id.tvFindMore);
        tvHistory = rootView.findViewById(R.id.tvHistory);
        tvPoints = rootView.findViewById(R.id.tvPoints);
        v1 = rootView.findViewById(R.id.v1);
    }

    public static PointsBinding inflate(LayoutInflater inflater) {
        return new PointsBinding(inflater.inflate(R.layout.point_frag, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
