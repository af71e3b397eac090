package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qupworld.plush.R

/** A rule (of a fare or a service) with its title and the rules under it. */
class RuleItem(val title: String? = null, val items: List<RuleItem>? = null)

/** The rules a screen shows. */
class RuleSet(val items: List<RuleItem> = emptyList())

/** The view of a rule, made when it is shown. */
abstract class BaseRuleView(val item: RuleItem) {
    abstract fun getView(): View
}

/** A rule as a line of text, the rules under it indented below. */
class RuleItemView(
    private val context: Context,
    private val rules: RuleSet,
    item: RuleItem,
    private val nested: Boolean = false
) : BaseRuleView(item) {
    override fun getView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        if (nested) setPaddingRelative((16 * resources.displayMetrics.density).toInt(), 0, 0, 0)
        addView(TextView(context).apply { text = item.title })
        item.items?.forEach { addView(RuleItemView(context, rules, it, true).getView()) }
    }
}

/** A section of rules (rule_section_view): its title above the rules' container. */
class RuleSectionViewBinding(root: ConstraintLayout) : LayoutViews(root) {
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val container: ViewGroup = root.findViewById(R.id.container)

    override fun getRoot() = super.getRoot() as ConstraintLayout

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            RuleSectionViewBinding(inflater.inflate(R.layout.rule_section_view, null, false) as ConstraintLayout)
    }
}
