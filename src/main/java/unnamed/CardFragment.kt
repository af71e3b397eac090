package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity
import javax.inject.Inject

/**
 * The passenger's payment methods: the cards of the local zone (and of the cross zone when the fleet has one), a
 * button to add a method and one to top up the wallet. The lists show the account's cards; the card list the server
 * answers brings the wallet's balance.
 */
open class CardFragment @Inject constructor() : BaseFragment<VehicleDetailContract>() {
    override fun getLayoutId() = R.layout.card_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        model.fetchPaymentMethods()
        if (savedInstanceState == null) {
            val zones = childFragmentManager.beginTransaction()
            zones.add(R.id.localCards, CardListFragment.newInstance(false, PaymentMethods.AddCardOption()))
            if (model.isPaymentEnabled()) zones.add(R.id.crossCards, CardListFragment.newInstance(true, PaymentMethods.AddCardOption()))
            zones.commit()
        }
        view.findViewById<View>(R.id.btnAddPayment).setOnClickListener {
            val methods = model.getPaymentMethodsHolder().value
            ViewUtils.openPaymentPicker(requireActivity(), methods?.let { CardMapper.toCards(it) }, model.isPaymentEnabled(), methods,
                model.clearanceHouse, 1, this)
        }
        view.findViewById<View>(R.id.btnTopup).setOnClickListener {
            startActivity(TopupActivity.newIntent(requireContext(), model.getPaymentMethodsHolder().value, 0))
        }
    }

    /** What the picker added goes to the card list of its zone (an e-wallet to the local one). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val crossZone = (data?.getSerializableExtra("cardAdded") as? PaymentMethod)?.isCrossZone == true
        childFragmentManager.findFragmentById(if (crossZone) R.id.crossCards else R.id.localCards)?.onActivityResult(requestCode, resultCode, data)
    }
}

/** The payment menu's page when the fleet takes cards: the same as CardActivity's. */
class CardPaymentFragment : CardFragment()

/** The payment menu's page when the fleet takes cash only. */
class CashPaymentFragment : BaseFragment<VehicleDetailContract>() {
    override fun getLayoutId() = R.layout.cash_payment_frag
}
