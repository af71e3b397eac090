package com.ralvalix.pegasus.ui.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.qupworld.plush.R
import javax.inject.Inject
import org.json.JSONObject
import unnamed.AddCardViewModel
import unnamed.BaseFragment
import unnamed.CardData
import unnamed.PaymentMethod
import unnamed.ViewUtils

/**
 * The card form: number, holder, expiry, CVV, and the billing country. A number that fails the app's check is
 * refused; a good card goes to the gateway (through the server, which keeps it as a token), is saved to the account
 * and goes back to the screen that opened this one ("cardAdded").
 */
class AddCardFragment @Inject constructor() : BaseFragment<AddCardViewModel>() {
    override fun getLayoutId() = R.layout.add_card_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val data = requireActivity().intent.getSerializableExtra("cardData") as? CardData ?: CardData()
        model.selectedCountry.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tvCountry).text = it?.mName }
        model.creditResponse.observe(viewLifecycleOwner) { response ->
            val card = response?.credit
            if (response?.returnCode != 200 || card == null) return@observe ViewUtils.showMessage(requireActivity(), R.string.card_not_added, true)
            model.saveCreditCard(card)
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra("cardAdded", card))
                finish()
            }
        }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            // The typed number stands as the card's mask until the gateway answers with the card.
            val card = PaymentMethod(text(R.id.etCardNumber).filter { it.isDigit() }).apply {
                cardHolder = text(R.id.etCardHolder)
                expiredDate = text(R.id.etExpiry)
                cvv = text(R.id.etCvv)
                setCrossZone(data.isCrossZone)
            }
            if (!model.isCreditCardValid(card)) return@setOnClickListener ViewUtils.showMessage(requireActivity(), R.string.card_invalid, true)
            model.createCreditToken(JSONObject().put("cardNumber", card.cardMask).put("cardHolder", card.cardHolder)
                .put("expiredDate", card.expiredDate).put("cvv", card.cvv).put("isCrossZone", data.isCrossZone)
                .put("country", model.selectedCountry.value?.mName))
        }
    }

    private fun text(id: Int) = requireView().findViewById<EditText>(id).text.toString().trim()
}
