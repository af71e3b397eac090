package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.qupworld.plush.R
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity

/**
 * The methods the passenger can add, one button each (tagged with its type): a card when the fleet has a card
 * gateway ("credit", AddCardActivity), else an e-wallet of the fleet's, linked through the wallet's page when the
 * server gives one. What is added goes back to the screen that opened this one ("cardAdded", "eWallet").
 */
class AddPaymentMethodFragment : BaseFragment<AddPaymentMethodViewModel>() {
    override fun getLayoutId() = R.layout.add_payment_method_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel!!
        val from = requireActivity().intent.getIntExtra("from", 0)
        for (method in model.repository().vehicleList.filter { it.type != "PaxWallet" }) {
            (view as ViewGroup).addView(Button(requireContext()).apply {
                text = if (method.type == "credit") getString(R.string.add_card) else method.label ?: method.type
                tag = method.type
                setOnClickListener {
                    if (method.type == "credit") return@setOnClickListener this@AddPaymentMethodFragment.startActivityForResult(AddCardActivity.createIntent(requireContext(), CardData()), 1)
                    val channel = method.gateway ?: method.type.orEmpty()
                    model.linkToWallet(channel).observe(viewLifecycleOwner) { result ->
                        val url = result.url ?: return@observe done(Intent().putExtra("eWallet", EWallet(channel)))
                        startActivity(ThirdPartyActivity.createIntent(requireContext(), url, method.type, from))
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) done(data)
    }

    private fun done(data: Intent?) = requireActivity().run {
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
