/*
 * Gives the list_cards_frag views as final fields, each found by id once in the private
 * constructor; inflate is the only way to build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qupworld.plush.R;

/** The views of list_cards_frag (CardListFragment). */
public final class CardListBinding implements androidx.viewbinding.ViewBinding {
    private final View root;
    public final TextView tvNoMethod;
    public final View addCard;
    public final RecyclerView recyclerView;

    private CardListBinding(View root) {
        this.root = root;
        tvNoMethod = root.findViewById(R.id.tvNoMethod);
        addCard = root.findViewById(R.id.addCard);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * With no parent, the root's own layout params are ignored, and the caller attaches the root
     * itself.
     */
    public static CardListBinding inflate(LayoutInflater inflater) {
        return new CardListBinding(inflater.inflate(R.layout.list_cards_frag, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
