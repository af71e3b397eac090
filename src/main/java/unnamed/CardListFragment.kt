/*
 * Lists the saved payment cards of one zone (cross-zone or not), where a tap makes a card the
 * default and a long press starts a multi-selection that the delete menu item removes. Arguments,
 * or saved state, supply crossZone and addCard. onViewCreated observes the view model's cards
 * result and calls loadCards after a one-second delay; loadCards builds the CardAdapter and
 * attaches it to the RecyclerView. The adapter field and selectedCards are shared by every
 * handler: selection fills selectedCards, deleteSelectedCards sends their tokens, and
 * handleCardsResponse removes them and picks a new default.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.viewbinding.ViewBinding
import com.qupworld.lib.ui.CustomLayoutManager
import com.qupworld.plush.R
import com.squareup.otto.Subscribe
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CardListFragment @Inject constructor() : 
    BaseFragment<VehicleDetailContract>(), 
    ItemTouchListener.OnItemClickListener {

    companion object {
        /**
         * Both values go into one serializable under "cardData", the same key that onViewCreated
         * reads and onSaveInstanceState writes.
         */
        fun newInstance(crossZone: Boolean, addCard: PaymentMethods.AddCardOption): CardListFragment {
            return CardListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "cardData",
                        IntentAddCardModel(addCard, crossZone)
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.list_cards_frag

    private lateinit var binding: CardListBinding
    /**
     * Holds the cards marked for deletion. Only type 0 cards enter it, through toggleSelection,
     * and a long press that starts a new selection clears it.
     */
    private val selectedCards = ArrayList<PaymentMethod>()
    private var adapter: CardAdapter? = null
    private var crossZone: Boolean = false
    private var addCard: PaymentMethods.AddCardOption? = null
    private var deleteMenuItem: MenuItem? = null
    /**
     * Stays true while any card is selected, so taps toggle selection instead of setting the
     * default. toggleSelection resets it once the last card is deselected.
     */
    private var selectionMode: Boolean = false
    /**
     * Set in onPause so that onResume reloads the list only when coming back from a pause, not on
     * the first resume.
     */
    private var wasPaused: Boolean = false

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        binding = CardListBinding.inflate(inflater)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        ViewUtils.hide(binding.tvNoMethod)
        ViewUtils.hide(binding.addCard)

        arguments?.let {
            val model = it.getSerializable("cardData") as IntentAddCardModel
            crossZone = model.isCrossZone
            addCard = model.getAddCard()
        }

        // Read after the arguments, so saved values win when both are present.
        savedInstanceState?.let {
            val model = it.getSerializable("cardData") as IntentAddCardModel
            crossZone = model.isCrossZone
            addCard = model.getAddCard()
        }

        ViewUtils.setOnClick(binding.addCard) { showAddCardDialog() }

        // handleCardsResponse treats this result as the outcome of deleting the cards in
        // selectedCards.
        viewModel()!!.getCardsResult().observe(viewLifecycleOwner) { handleCardsResponse(it) }

        // Load the cards after a short delay
        binding.tvNoMethod.postDelayed({
            // The runnable can fire after the fragment is detached; in that case it neither loads
            // nor dismisses the progress dialog.
            if (isAdded) {
                loadCards()
                Dialogs.dismissProgress()
            }
        }, 1000)
    }


    /**
     * Creates a new adapter on every call. If no card survives filtering, the adapter field and
     * the RecyclerView are left as they were, and only the empty view reflects the state.
     */
    private fun loadCards() {

        updateEmptyView()

        val cards = viewModel()!!.getCreditCards(crossZone)
        val partialEnabled = viewModel()!!.partialPayment
            ?.enable == true

        // Exclude type 6 methods when partial payment is enabled
        val filteredCards = if (partialEnabled)
            // Example: cards of types 0, 6 and 0 with partial payment enabled leave two cards in
            // the list.
            ArrayList(cards.filter { it.type != 6 })
        else
            ArrayList(cards)

        if (filteredCards.isNotEmpty()) {

            adapter = CardAdapter(viewModel()!!, false, false).apply {
                setItems(filteredCards)
            }


            // Get balance from last LiveData value

            val holder = viewModel()!!
                .paymentMethodsLiveData
                .value

            // A balance is passed to the adapter only when the holder has exactly one pax wallet
            // entry.
            holder?.paxWallet
                ?.takeIf { it.size == 1 }
                ?.get(0)
                ?.let { adapter!!.setBalance(it) }


            // Setup RecyclerView

            binding.recyclerView.apply {

                // Inside apply, adapter refers to the RecyclerView's own property, not the
                // fragment field, so this is true only before the first assignment below.
                val firstLoad = adapter == null

                layoutManager = CustomLayoutManager(context)

                adapter = this@CardListFragment.adapter


                // Touch listener, added once: a reload (after a resume) only swaps the adapter
                if (firstLoad)
                    addOnItemTouchListener(
                        ItemTouchListener(context, this@CardListFragment, this)
                    )
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {

        // A position of -1 means the touch did not map to an item.
        if (position == -1) return

        if (selectionMode)
            toggleSelection(position)
        else
            setDefaultCard(position)
    }

    override fun onItemLongClick(view: View, position: Int) {

        if (position == -1) return

        val card = adapter?.getCard(position) ?: return

        // Only type 0 cards can be selected for deletion.
        if (card.type != 0) return

        // Shown before toggling. toggleSelection hides it again if the toggle leaves nothing
        // selected.
        deleteMenuItem?.isVisible = true

        // The first long press starts a fresh selection; later long presses toggle just like taps
        // do.
        if (!selectionMode) {
            selectedCards.clear()
            selectionMode = true
        }

        toggleSelection(position)
    }

    /**
     * Clears the default flag on every other card. For the tapped card it sends the local token,
     * or the cross token for a cross-zone card, which must be non-null. It then marks the card
     * with action 3, stores its id, and posts CardsUpdatedEvent so other subscribers refresh.
     */
    private fun setDefaultCard(position: Int) {

        adapter?.getCards()?.let { cards ->

            cards.forEachIndexed { index, card ->

                if (index == position) {

                    card.isDefault = true

                    if (!card.isCrossZone)
                        viewModel()!!.setSelectedToken(card.localToken!!, false)
                    else
                        viewModel()!!.setSelectedToken(card.crossToken!!, true)

                    card.action = 3

                    adapter!!.resetCheckboxes()

                    viewModel()!!.setDefaultCardId(card.getID)

                } else {
                    card.isDefault = false
                }
            }

            adapter?.notifyDataSetChanged()

            eventBus.post(CardsUpdatedEvent())
        }
    }

    private fun toggleSelection(position: Int) {

        if (position == -1) return

        val card = adapter?.getCard(position)

        if (card == null || card.type != 0)
            return

        // Relies on PaymentMethod equality, so a second toggle of the same card removes it.
        if (selectedCards.contains(card))
            selectedCards.remove(card)
        else
            selectedCards.add(card)

        (binding.recyclerView.adapter as CardAdapter)
            .setSelectedCards(selectedCards)

        deleteMenuItem?.isVisible = selectedCards.isNotEmpty()

        selectionMode = selectedCards.isNotEmpty()
    }

    /**
     * Request code 1 is the one onActivityResult checks for.
     */
    private fun showAddCardDialog() {

        val isCrossEnabled = viewModel()!!.isPaymentEnabled()

        val holder = viewModel()!!.getPaymentMethodsHolder().value

        val cards = holder?.let { CardMapper.toCards(it) }

        val clearance = viewModel()!!.clearanceHouse

        ViewUtils.openPaymentPicker(
            requireActivity(),
            cards,
            isCrossEnabled,
            holder,
            clearance,
            1,
            this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK &&
            requestCode == 1) {

            val eWallet = data?.getSerializableExtra("eWallet") as? EWallet

            // The wallet is added to the holder even when no card comes back, so addEWallet may
            // receive null.
            viewModel()!!.getPaymentMethodsHolder()
                .value
                ?.addEWallet(eWallet)

            applyNewCard(data?.getSerializableExtra("cardAdded") as? PaymentMethod)

            eventBus.post(CardsUpdatedEvent())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyNewCard(paymentMethod: PaymentMethod?) {

        // A card from the other zone does not belong to this list.
        if (paymentMethod == null ||
            crossZone != paymentMethod.isCrossZone) {
            return
        }

        // With no adapter yet, the list was empty, so a full load builds it instead of patching
        // it.
        if (adapter == null) {
            loadCards()
            return
        }

        // Action 0 appends the card. Action 3 appends it as the new default after clearing the
        // others. Any other action changes nothing, but the list is still refreshed.
        when (paymentMethod.action) {

            0 -> {

                adapter?.addCard(paymentMethod)
            }

            3 -> {

                adapter?.getCards()?.forEach {
                    it.isDefault = false
                }

                adapter?.addCard(paymentMethod)

                viewModel()!!.setDefaultCardId(paymentMethod.getID)
            }
        }

        ViewUtils.hide(binding.tvNoMethod)

        requireActivity().runOnUiThread {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.action_delete, menu)

        deleteMenuItem = menu.findItem(R.id.actionDelete)
        // Stays hidden until a long press selects a card.
        deleteMenuItem?.isVisible = false

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.actionDelete) {

            deleteSelectedCards()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun deleteSelectedCards() {

        if (selectedCards.isEmpty()) return

        val clearance = viewModel()!!.clearanceHouse
        // Falls back to "Stripe" when there is no clearance house.
        val gateway = if (clearance != null) clearance.gateway else "Stripe"

        val tokens = JSONArray()

        selectedCards.forEach {

            val json = JSONObject()

            try {

                json.put("gateway", gateway)
                json.put("localToken", it.localToken)
                json.put("crossToken", it.crossToken)

                tokens.put(json)

            } catch (e: JSONException) {
                // A card whose put fails is left out of the array, and the rest are still sent.
                e.printStackTrace()
            }
        }

        viewModel()!!.sendDeleteCards(tokens)
    }

    override fun onPause() {
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {

        super.onResume()

        if (wasPaused) {
            try {
                // Errors from the reload are swallowed, so resuming never crashes here.
                loadCards()
            } catch (ignored: Throwable) {}
        }

        wasPaused = false
    }

    @Subscribe
    fun onWalletUpdated(paymentMethods: PaymentMethods) {

        // Loads only when the list was empty at build time; later wallet updates do not rebuild an
        // existing adapter.
        if (1 == paymentMethods.returnCode && adapter == null) {

            loadCards()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        outState.putSerializable(
            "cardData",
            IntentAddCardModel(addCard, crossZone)
        )

        super.onSaveInstanceState(outState)
    }

    private fun handleCardsResponse(response: ApiResponse) {

        // Only 200 counts as success. Anything else keeps the selection and shows a connection
        // error.
        if (response.returnCode == 200) {

            var defaultCard: PaymentMethod? = null

            // Each deleted card is reported to the view model; the default one carries its local
            // token, which must be non-null.
            selectedCards.forEach {

                if (it.isDefault) {
                    viewModel()!!.updateCard(it, it.localToken!!)
                    defaultCard = it
                } else {
                    viewModel()!!.updateCard(it, null)
                }

                adapter?.setCard(it)
            }

            // A copy is passed so the adapter does not share the selectedCards list.
            adapter!!.removeCards(ArrayList(selectedCards))

            deleteMenuItem?.isVisible = false

            selectionMode = false

            updateEmptyView()


            // The new default is the first remaining card with the deleted default's gateway. If
            // no deleted card was default, the default stays as it was.
            adapter?.getCards()?.firstOrNull {

                // Example: if the deleted default used gateway A and the remaining cards are B, A1
                // and A2, then A1 becomes the new default.
                defaultCard != null && it.gateway == defaultCard?.gateway

            }?.let {

                it.isDefault = true

                val cross = it.isCrossZone

                viewModel()!!.setDefaultCardId(it.id)

                if (!cross)
                    viewModel()!!.setSelectedToken(it.localToken!!, false)
                else
                    viewModel()!!.setSelectedToken(it.crossToken!!, true)
            }


            // The default flag was changed on an adapter item directly, so a full refresh is
            // needed for it to show.
            adapter!!.notifyDataSetChanged()

            eventBus.post(CardsUpdatedEvent())

        } else {

            activity?.let {

                ViewUtils.showMessage(
                    it,
                    R.string.error_connection,
                    false
                )
            }
        }
    }

    private fun updateEmptyView() {

        // Checks the unfiltered card list from the view model, not the adapter's contents.
        val cards = viewModel()?.getCreditCards(crossZone)

        if (cards.isNullOrEmpty())
            ViewUtils.show(binding.tvNoMethod)
        else
            ViewUtils.hide(binding.tvNoMethod)
    }
}
