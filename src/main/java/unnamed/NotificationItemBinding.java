/*
 * Binds one inbox row of the notification_item layout. inflate builds the row, and the constructor
 * then looks up its subject, date, status icon, check box and arrow once. Callers read the views
 * from the public fields and the row from getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.qupworld.plush.R;

/** The views of notification_item: one message of the inbox list. */
public final class NotificationItemBinding implements ViewBinding {
    private final View rootView;
    public final TextView subjectText;
    public final TextView dateText;
    public final ImageView statusIcon;
    public final CheckBox checkBox;
    public final ImageView arrowIcon;

    private NotificationItemBinding(View rootView) {
        this.rootView = rootView;
        subjectText = rootView.findViewById(R.id.subjectText);
        dateText = rootView.findViewById(R.id.dateText);
        statusIcon = rootView.findViewById(R.id.statusIcon);
        checkBox = rootView.findViewById(R.id.checkBox);
        arrowIcon = rootView.findViewById(R.id.arrowIcon);
    }

    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that parent only supplies its layout
        // parameters, then added by hand when asked; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.notification_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new NotificationItemBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
