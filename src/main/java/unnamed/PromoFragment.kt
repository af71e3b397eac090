package unnamed

import android.app.Activity
import kotlin.Unit
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.qupworld.plush.R
import java.io.Serializable

/** Opens the promo screen for a booking: the booking's request values and card, which a chosen promo is checked with. */
class PromoIntent(val params: String, val card: PaymentMethod?) : Serializable

/**
 * The promo screen: the passenger's promo codes, a field to add one, and the point rewards to redeem for a promo.
 * Opened for a booking (a PromoIntent extra), a tapped promo is checked for it and returned as the "promo" result.
 */
class PromoFragment : BaseFragment<PromoViewModel>() {
    override fun getLayoutId() = R.layout.promo_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: return
        val host = requireActivity()
        val booking = host.intent.getSerializableExtra("promoIntent") as PromoIntent?
        val code = view.findViewById<EditText>(R.id.edtPromoCode)
        model.promoList.observe(viewLifecycleOwner) { promos ->
            showRows(view.findViewById(R.id.promoList), promos.orEmpty().map { "${it.promotionCode}  ${it.allValue(host)}" }) {
                if (booking != null) model.usePromo(promos[it], host, booking.params, booking.card)
            }
        }
        model.redeemResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            if (result.returnCode != 200) return@observe ViewUtils.showMessage(host, R.string.promo_invalid, true)
            code.text = null
            model.loadPromoList()
        }
        model.errorMessage.observe(viewLifecycleOwner) { if (it != null) ViewUtils.showMessage(host, it, true) }
        model.selectedPromo.observe(viewLifecycleOwner) { promo ->
            if (promo == null) return@observe
            host.setResult(Activity.RESULT_OK, Intent().putExtra("promo", promo))
            host.finish()
        }
        view.findViewById<View>(R.id.btnAddPromo).setOnClickListener { model.addPromoCode(code.text.toString().trim()) }
        model.loadPromoList()
        showPoints(view, model)
    }

    /** The point balance and what points redeem for; a redeemed reward adds its promo to the list. */
    private fun showPoints(view: View, model: PromoViewModel) {
        model.getPointInfo().observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvPointBalance).text = getString(R.string.points, (it?.res?.points?.available ?: 0).toString())
        }
        model.getPointList().observe(viewLifecycleOwner) { list ->
            val rewards = list?.res.orEmpty()
            showRows(view.findViewById(R.id.rewardList), rewards.map { "${it.name}  (${getString(R.string.points, it.points.toString())})" }) { index ->
                model.checkRedeem(rewards[index].id.orEmpty()).observe(viewLifecycleOwner) { result ->
                    if (result?.returnCode != 200) return@observe ViewUtils.showMessage(requireActivity(), R.string.redeem_refused, true)
                    model.loadPromoList()
                    showPoints(view, model)
                }
            }
        }
    }
}

/** Fills the list with a text row each; a tap on a row gives its index. */
fun showRows(list: LinearLayout, rows: List<CharSequence>, onClick: ((Int) -> Unit)? = null) {
    list.removeAllViews()
    rows.forEachIndexed { index, text ->
        list.addView(TextView(list.context).apply {
            this.text = text
            setPadding(0, 24, 0, 24)
            if (onClick != null) setOnClickListener { onClick(index) }
        })
    }
}
