package com.ralvalix.pegasus.ui.wallet.topup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity
import unnamed.CurrencyFormatter
import unnamed.PaymentMethods
import unnamed.TopupViewModel
import unnamed.ViewUtils

/**
 * Tops up the wallet from the passenger's default card: the balance, the amount, and the top-up. When the answer
 * brings a page (3-D Secure, e-wallet), the page is passed first; the balance is read again after each top-up.
 */
class TopupActivity : AppActivity2<TopupViewModel>() {
    companion object {
        /** cards: the passenger's payment methods when the caller has them (until the current ones are loaded); from: who opens it. */
        fun newIntent(context: Context, cards: PaymentMethods?, from: Int): Intent =
            Intent(context, TopupActivity::class.java).putExtra("cards", cards).putExtra("from", from)
    }

    override val layoutRes get() = R.layout.topup_act

    override val viewModelClass get() = TopupViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        val model = viewModel!!
        model.getWalletInfo().observe(this) { info ->
            val balance = info?.response?.firstOrNull() ?: return@observe
            findViewById<TextView>(R.id.tvBalance).text = CurrencyFormatter.format(balance.currencyISO, balance.value)
        }
        model.getTopupResult().observe(this) { result ->
            when {
                result == null -> Unit
                result.returnCode != 200 -> ViewUtils.showMessage(this, R.string.topup_not_done, true)
                result.url != null -> startActivityForResult(ThirdPartyActivity.createIntent(this, result.url, "topup", intent.getIntExtra("from", 0)), 1)
                else -> model.fetchWalletInfo()
            }
        }
        findViewById<TextView>(R.id.btnTopup).setOnClickListener {
            val amount = findViewById<EditText>(R.id.etAmount).text.toString().toDoubleOrNull()
                ?: return@setOnClickListener ViewUtils.showMessage(this, R.string.topup_amount_hint, true)
            val cards = model.getCardList().value?.credits.orEmpty()
            val card = cards.firstOrNull { it.isDefault } ?: cards.firstOrNull()
                ?: return@setOnClickListener ViewUtils.showMessage(this, R.string.topup_no_card, true)
            model.topup("", "credit", amount, card.localToken.orEmpty())
        }
        model.getCardList().value = intent.getSerializableExtra("cards") as? PaymentMethods
        model.fetchCardList(null)
        model.fetchWalletInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel!!.fetchWalletInfo()
    }
}
