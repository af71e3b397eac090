/*
 * Inflates book_cancel_frag once and looks up each of its views by id, keeping them in public
 * final fields for the cancel screen to use. getRoot returns the inflated root, which a
 * BaseFragment can return from createBinding as its view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qupworld.plush.R;

/** The views of book_cancel_frag: the reasons (a ride's or a delivery's), the comment and submit. */
public final class BookCancelFragmentBinding implements ViewBinding {
    private final View rootView;
    public final RadioGroup radioGroup;
    public final RadioGroup radioGroupDelivery;
    public final RadioButton rdbDriverAskCancel;
    public final RadioButton rdbDriverFar;
    public final View view1;
    public final View viewLineDriverFar;
    public final EditText edtComment;
    public final Button btnSubmit;

    private BookCancelFragmentBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, so each field holds whatever the
        // current layout has under that id.
        radioGroup = rootView.findViewById(R.id.radioGroup);
        radioGroupDelivery = rootView.findViewById(R.id.radioGroupDelivery);
        rdbDriverAskCancel = rootView.findViewById(R.id.rdbDriverAskCancel);
        rdbDriverFar = rootView.findViewById(R.id.rdbDriverFar);
        view1 = rootView.findViewById(R.id.view1);
        viewLineDriverFar = rootView.findViewById(R.id.viewLineDriverFar);
        edtComment = rootView.findViewById(R.id.edtComment);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
    }

    public static BookCancelFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a container, and
        // the caller decides where the view goes.
        return new BookCancelFragmentBinding(inflater.inflate(R.layout.book_cancel_frag, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
