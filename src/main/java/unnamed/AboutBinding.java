/*
 * Inflates about_frag without a parent and looks up each of its views once by id, keeping them as
 * fields for the about screen. Instances come only from inflate, since the constructor is private.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qupworld.plush.R;

/** The views of about_frag: the version and contacts (scContainerAbout, tvWebSite), or the fleet's page (wvAbout). */
public final class AboutBinding implements ViewBinding {
    private final View rootView;
    public final WebView wvAbout;
    public final View scContainerAbout;
    public final TextView tvVersion;
    public final TextView tvMoreInfo;
    public final TextView tvSupport;
    public final TextView tvWebSite;

    private AboutBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id that is not in the layout, and nothing here checks for
        // it.
        wvAbout = rootView.findViewById(R.id.wvAbout);
        scContainerAbout = rootView.findViewById(R.id.scContainerAbout);
        tvVersion = rootView.findViewById(R.id.tvVersion);
        tvMoreInfo = rootView.findViewById(R.id.tvMoreInfo);
        tvSupport = rootView.findViewById(R.id.tvSupport);
        tvWebSite = rootView.findViewById(R.id.tvWebSite);
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from a
        // parent; the caller attaches getRoot itself.
        return new AboutBinding(inflater.inflate(R.layout.about_frag, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
