/*
 * Gives the card_item row's views as final fields: the private constructor finds each by id once,
 * and inflate is the only way in, so every field is set before a caller can read it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qupworld.plush.R;

/** The views of card_item, a row of CardAdapter. */
public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    private final View root;
    public final ImageView imCardImage;
    public final TextView tvCardName;
    public final com.qupworld.lib.ui.TextView tvCardNumber;
    public final RadioButton cbDefault;
    public final RadioButton cbForDelete;

    /**
     * Missing ids leave a field null.
     */
    private CardItemBinding(View root) {
        this.root = root;
        imCardImage = root.findViewById(R.id.imCardImage);
        tvCardName = root.findViewById(R.id.tvCardName);
        tvCardNumber = root.findViewById(R.id.tvCardNumber);
        cbDefault = root.findViewById(R.id.cbDefault);
        cbForDelete = root.findViewById(R.id.cbForDelete);
    }

    /**
     * The inflater gets parent only for layout params; the row is attached by hand when asked, so
     * attachToParent true needs a non-null parent.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new CardItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
