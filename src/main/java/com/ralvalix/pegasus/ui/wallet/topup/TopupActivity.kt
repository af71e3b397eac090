package com.ralvalix.pegasus.ui.wallet.topup

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The wallet top-up screen, which issue 13 brings in: here only its intent, which the payment choice opens. */
class TopupActivity : AppCompatActivity() {
    companion object {
        fun newIntent(context: Context, currencyISO: String?, from: Int): Intent =
            Intent(context, TopupActivity::class.java).putExtra("currencyISO", currencyISO).putExtra("from", from)
    }
}
