/*
 * Holds the referral screen's views, each looked up once by id when refer_frag is inflated, so
 * callers reach them as fields.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.qupworld.lib.ui.TextView;
import com.qupworld.plush.R;

/** The views of refer_frag (the referral screen). */
public final class ReferralBinding implements ViewBinding {
    public final View rootView;
    public final TextView btnShare;
    public final TextView btnReferral;
    public final TextView tvReferReferral;
    public final View line;

    /**
     * An id the layout lacks leaves its field null, since findViewById returns null for it.
     */
    private ReferralBinding(View rootView) {
        this.rootView = rootView;
        btnShare = rootView.findViewById(R.id.btnShare);
        btnReferral = rootView.findViewById(R.id.btnReferral);
        tvReferReferral = rootView.findViewById(R.id.tvReferReferral);
        line = rootView.findViewById(R.id.line);
    }

    public static ReferralBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root starts detached from any view group.
        return new ReferralBinding(inflater.inflate(R.layout.refer_frag, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
