/*
 * Hosts the add-card screen. onCreate puts the injected fragment into contentFrame unless one is
 * already there, and createIntent builds the launch intent carrying optional card data.
 */
package com.ralvalix.pegasus.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import javax.inject.Inject
import unnamed.AddCardViewModel
import unnamed.CardData
import unnamed.FragmentUtil

class AddCardActivity : AppActivity2<AddCardViewModel>() {
    @Inject
    @JvmField
    var fragment: dagger.Lazy<AddCardFragment>? = null

    override val viewModelClass get() = AddCardViewModel::class.java

    override val layoutRes: Int
        get() = R.layout.add_card_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-empty frame means the fragment manager restored the fragment after recreation, so
        // adding it again would create a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragment?.get() as Fragment, R.id.contentFrame)
        }
    }

    companion object Launcher {
        fun createIntent(context: Context,
                         cardData: CardData?): Intent {
            val intent = Intent(context, AddCardActivity::class.java)
            // A null cardData is still stored under the "cardData" key, and the reader must use
            // this exact key.
            intent.putExtra("cardData", cardData)
            return intent
        }
    }
}
