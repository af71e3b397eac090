/*
 * Inflates inbox_detail_frag and looks up its subject, date and content views once, in the
 * constructor, so callers read them as fields. getRoot returns the inflated view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qupworld.plush.R;

/** The views of inbox_detail_frag: the subject, date and content of one inbox message. */
public final class InboxDetailBinding implements ViewBinding {
    private final View rootView;
    public final TextView subjectText;
    public final TextView dateText;
    public final WebView contentWebView;

    private InboxDetailBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout lacks the id, and the field then stays null.
        subjectText = rootView.findViewById(R.id.subjectText);
        dateText = rootView.findViewById(R.id.dateText);
        contentWebView = rootView.findViewById(R.id.contentWebView);
    }

    public static InboxDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the root itself.
        return new InboxDetailBinding(inflater.inflate(R.layout.inbox_detail_frag, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
