/*
 * Builds a section view for a rule item: a title from the item, followed by one child view for
 * each nested rule item. Every child shares the same context and rule set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RuleSectionView extends BaseRuleView {
    public final Context context;
    public final RuleSet rules;

    public RuleSectionView(Context context, RuleSet rules, RuleItem item) {
        super(item);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rules, "rules");
        Intrinsics.checkNotNullParameter(item, "item");

        this.context = context;
        this.rules = rules;

    }

    @Override
    public View getView() {
        // Each call inflates a new layout, so every call returns a separate view tree.
        RuleSectionViewBinding view = RuleSectionViewBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(view, "inflate(LayoutInflater.from(context))");

        view.title.setText(getItem().getTitle());

        Iterable<RuleItem> items = getItem().getItems();
        // A null item list gives a section with only its title.
        if (items != null) {
            for (RuleItem ruleItem : items) {
                // Each nested item gets its own RuleItemView, always with false as the last
                // argument.
                RuleItemView ruleView = new RuleItemView(context, rules, ruleItem, false);
                view.container.addView(ruleView.getView());
            }
        }

        ConstraintLayout root = view.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "view.root");
        return root;
    }
}
