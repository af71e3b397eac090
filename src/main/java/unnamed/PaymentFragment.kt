/*
 * Shows a payment picker with a personal page and, for business accounts, a business page, plus an
 * optional wallet split section and trip code and description fields. View setup fixes the tab
 * flags first, then builds the pager adapter, which reads those flags when asked for its count.
 * Apply records the old business flag and sets the new one. It then either pushes the chosen item
 * straight into the booking state or waits for verification, which ends in onSheetClosed. Add-card
 * results return through onActivityResult and reach the current page.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity
import com.qupworld.plush.R
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlin.math.abs

class PaymentFragment @Inject constructor() : BaseFragment<PaymentContract.Presenter>() {
    /**
     * Passed to the payment picker in openAddCardScreen; onActivityResult only handles results
     * carrying this code.
     */
    private val eWalletRequestCode = 1
    private lateinit var binding: PaymentBinding
    private var businessEnabled = false
    private var splitPayment = false
    /**
     * The booking's business flag as it was before the last Apply, restored by onSheetClosed when
     * verification fails.
     */
    private var walletChecked = false
    /**
     * True between Apply and the end of verification, so onSheetClosed submits only for an Apply
     * that is still pending.
     */
    private var pendingApply = false
    /**
     * Pager index treated as the business page. It is 1 by default, replaced by a vehicle index
     * when one is found, and 0 in split mode.
     */
    private var selectedTab = 1
    private lateinit var pagerAdapter: PaymentPagerAdapter

    override fun getLayoutId() = R.layout.payment_frag

    override fun createBinding(inflater: LayoutInflater) =
        PaymentBinding.inflate(inflater).also { binding = it }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when {
            // Both extras come from the same result: the e-wallet is added to the booking's
            // methods and the card goes to the visible page. Other results are ignored.
            Activity.RESULT_OK == resultCode && eWalletRequestCode == requestCode -> {
                val eWallet = intent?.getSerializableExtra("eWallet") as? EWallet
                presenter!!.bookingState.paymentMethods?.addEWallet(eWallet)
                val pm = intent?.getSerializableExtra("cardAdded") as? PaymentMethod
                getCurrentWalletPage()?.handleAction(pm)
            }
        }
    }

    @Subscribe
    fun onBookEtaResponse(@Suppress("UNUSED_PARAMETER") bookETAResponse: BookETAResponse) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        businessEnabled = presenter!!.hasBusinessAccount()
        splitPayment = presenter!!.isSplitOnly()
        if (!businessEnabled || splitPayment) {
            hide(binding.tabLayout)
        }
        presenter!!.paymentMethodsLiveData.observe(viewLifecycleOwner) {
            updateWalletSection()
            getCurrentWalletPage()?.refreshAdapter()
        }

        val bookingState = presenter!!.bookingState
        // Resolves to -1 when there is no vehicle type, estimate or matching nearby entry.
        val existingSurgeTabIndex = bookingState.vehicleType?.let { vehicleType ->
            bookingState.estimateLiveData.value?.getVehicleNearByType(vehicleType)
        }?.let { vehicleNearByType ->
            presenter!!.getVehicleIndex(vehicleNearByType, false)
        } ?: -1
        if (existingSurgeTabIndex != -1) {
            // Clearing businessEnabled makes the adapter report a single page.
            businessEnabled = false
            selectedTab = existingSurgeTabIndex
            hide(binding.tabLayout)
        }
        if (businessEnabled && splitPayment) {
            selectedTab = 0
        }

        // Only the listener added below stays attached.
        binding.tabLayout.clearOnTabSelectedListeners()
        // Built after the flags above are settled, because getCount and createFragment read
        // businessEnabled, splitPayment and selectedTab when they are called.
        pagerAdapter = PaymentPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With at most two pages, both stay alive.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = tab!!.position
                val fragment = getCurrentWalletPage() ?: return

                binding.btnApply.isEnabled = fragment.selectedItem != null
                fragment.refreshAdapter()
                // Page 1 is the one titled business, so the trip fields show only there.
                if (binding.viewPager.currentItem == 1) {
                    show(binding.edtTripCode)
                    show(binding.edtTripDescription)
                } else {
                    hide(binding.edtTripCode)
                    hide(binding.edtTripDescription)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        // Width scale is 1.0 at position 0, falls to 0.5 at ±1 (0.5 + 0/2), and returns to 1.0 at
        // ±2.
        binding.viewPager.setPageTransformer(false) { view, position ->
            view.scaleX = 0.5f + abs(abs(position) - 1) / 2
        }

        val bookingPaymentMethod = presenter!!.bookingState.selectedPaymentLiveData.value
        // Cleared first so a selection without a charge code or client id leaves the fields empty.
        binding.edtTripCode.text?.clear()
        binding.edtTripDescription.text?.clear()
        bookingPaymentMethod?.run {
            binding.edtTripCode.setText(chargeCode)
            binding.edtTripDescription.setText(clientId)
        }
        binding.btnApply.setOnClick {
            pendingApply = true
            presenter!!.setSplitEnabled(binding.splitCheckBox.isChecked)
            walletChecked = presenter!!.bookingState.isBusinessPayment
            // The booking counts as business only when the visible page is selectedTab; if that
            // flips, the old selection is cleared.
            presenter!!.bookingState.isBusinessPayment = binding.viewPager.currentItem == selectedTab
            if (walletChecked != presenter!!.bookingState.isBusinessPayment) {
                presenter!!.bookingState.clearSelectedPayment(null)
            }
            // If not verified, the selection is stored at once. Otherwise requestVerification runs
            // and onSheetClosed submits later. The result event is posted in both cases.
            if (!presenter!!.isPaymentVerified) {
                submitSelection()
            } else {
                presenter!!.requestVerification()
            }
            eventBus.post(ResultEvent(Activity.RESULT_OK))
        }
        binding.btnCancel.setOnClick {
            pendingApply = false
            presenter!!.bookingState.pendingState.cancel()
        }
        binding.tvAddCard.setOnClick {
            openAddCardScreen()
        }
        presenter!!.walletLiveData.observe(viewLifecycleOwner) {
            updateApplyButton()
        }
        runWhenReady {
            if (presenter!!.bookingState.isBusinessPayment) {
                binding.viewPager.currentItem = selectedTab
                show(binding.edtTripCode)
                show(binding.edtTripDescription)
            } else {
                binding.viewPager.currentItem = 0
                hide(binding.edtTripCode)
                hide(binding.edtTripDescription)
            }
        }
        // Cards in the booking's methods; null when the booking has none.
        val cardPaymentMethods =
            presenter!!.bookingState.paymentMethods?.run(PaymentMethods::cardsFrom)
        // Both branches refresh the wallet section; only the add-card link's visibility differs.
        if (presenter!!.isCashOnly() || presenter!!.isFleetAccount() || cardPaymentMethods?.isNotEmpty() == true) {
            show(binding.tvAddCard)
            updateWalletSection()
        } else {
            hide(binding.tvAddCard)
            updateWalletSection()
        }
    }

    fun onSheetClosed(success: Boolean) {
        // Read and cleared together, so a second close cannot submit the same Apply twice.
        val pendingApproval = pendingApply
        pendingApply = false
        if (!success) {
            // On failure the business flag goes back to its value from before Apply.
            presenter!!.bookingState.isBusinessPayment = walletChecked
            eventBus.post(ResultEvent(Activity.RESULT_OK))
        } else if (pendingApproval) {
            submitSelection()
        }
    }

    private fun submitSelection() {
        val fragment = getCurrentWalletPage()
        val selectedItem = fragment?.selectedItem

        // The entered trip code and description are copied onto the item. With no page or no
        // selection, null is stored as the selected payment.
        selectedItem?.chargeCode = binding.edtTripCode.text.toString()
        selectedItem?.clientId = binding.edtTripDescription.text.toString()

        presenter!!.bookingState.selectedPaymentLiveData.value = selectedItem
    }

    private fun updateApplyButton() {
        val fragment = getCurrentWalletPage()
        val selectedItem = fragment?.selectedItem
        binding.btnApply.isEnabled = selectedItem != null
    }

    /**
     * Computed on every read from the booking's methods and the default currency; null when the
     * booking has no methods.
     */
    val walletBalance: WalletBalance?
        get() {
            val paymentMethods = presenter!!.bookingState.paymentMethods
            return paymentMethods?.run { balanceFrom(this, presenter!!.defaultCurrency) }
        }

    private fun getCurrentWalletPage(): PaymentItemFragment? {
        val currentItem = binding.viewPager.currentItem
        val item = pagerAdapter.getFragment(currentItem)
        // The nullable cast lets a missing page yield null; createFragment only makes
        // PaymentItemFragment pages.
        return item as PaymentItemFragment?
    }

    private fun updateWalletSection() {
        val bookingState = presenter!!.bookingState
        val partialPayment = presenter!!.partialPayment
        val paymentMethods = presenter!!.getPaymentMethodList()
        val walletBalanceValue = walletBalance

        // A missing balance counts as 0.0, so the flag is false.
        bookingState.isWalletBalancePositive = (walletBalanceValue?.value ?: 0.0) > 0.0

        if (partialPayment?.enable == true) {
            show(binding.llWalletPartial)
            show(binding.tvWalletDescription)
            // type 6 is the wallet payment method
            val walletMethod = paymentMethods.firstOrNull { it.type == 6 }
            binding.cardIcon.setImageResource(
                getCardIcon(
                    walletMethod?.cardType,
                    presenter!!.cardIconProvider
                )
            )
            val paxWallet = presenter!!.paxWallet
            binding.walletName.text = if (paxWallet?.customizeWallet == true)
                paxWallet.walletName  ?: ""
            else
                PaymentMethod.Companion.getDisplayName(walletMethod, requireContext(), true, false)
            binding.walletAmount.text = walletBalance?.run { CurrencyFormatter.format(currencyISO, value) }
            // Set before the listener below. It becomes true only when the wallet is sufficient,
            // so this assignment never hits the listener's revert.
            binding.splitCheckBox.isChecked =
                presenter!!.isWalletPaymentEnabled && bookingState.isWalletSufficient
            // Unchecks itself and shows the warning sheet when the user ticks split while the
            // wallet cannot cover the amount.
            binding.splitCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !bookingState.isWalletSufficient) {
                    binding.splitCheckBox.isChecked = false
                    showWalletWarning()
                }
            }
        } else {
            hide(binding.llWalletPartial)
            hide(binding.tvWalletDescription)
        }
        // Both wallet views get a border from the primary colour passed through blendColor with
        // 0.05, even while hidden.
        val color = resolveColor(requireContext(), R.color.colorPrimary)
        val backgroundColor = blendColor(color, .05f)
        binding.llWalletPartial.setBorder(color = backgroundColor)
        binding.tvWalletDescription.setBorder(color = backgroundColor)
    }

    @SuppressLint("InflateParams")
    private fun showWalletWarning() {
        val dialog = createBottomSheet(requireContext())
        val contentView =
            layoutInflater.inflate(R.layout.wallet_warning_dialog, null)
        val btnTopUpNow: View = contentView.findViewById(R.id.btnTopupNow)
        val btnChange: View = contentView.findViewById(R.id.btnChangeMethod)
        val btnCancel: View = contentView.findViewById(R.id.btnCancel)
        val tvMsg: TextView = contentView.findViewById(R.id.tvMsg)
        // The message and top-up button are set only when top-up is available; the change-method
        // button is always hidden.
        if (presenter!!.isTopUpAvailable()) {
            tvMsg.setText(R.string.error_cannot_on_split_payment)
            show(btnTopUpNow)
            btnTopUpNow.setOnClick {
                dialog.cancel()
                presenter!!.setTopUpAmount(presenter!!.defaultCurrency)
                // The top-up amount is set before the top-up screen opens.
                startActivity(TopupActivity.newIntent(requireActivity(), null, 1))
            }
        }
        hide(btnChange)
        // Cancel closes the fragment as well as the sheet.
        btnCancel.setOnClick {
            close()
            dialog.cancel()
        }
        dialog.setContentView(contentView)
        dialog.show()
        // The content's parent is read after show; if its layout params carry a
        // BottomSheetBehavior, the sheet opens fully expanded.
        val parent = contentView.parent as View?
        val layoutParams = parent?.layoutParams as CoordinatorLayout.LayoutParams?
        val behavior = layoutParams?.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun openAddCardScreen() {
        val cashOnly = presenter!!.isCashOnly()
        val paymentMethods = presenter!!.bookingState.paymentMethods
        val activity = requireActivity()
        val clearanceHouse = presenter!!.clearanceHouse
        val cardMethods = paymentMethods?.run(PaymentMethods::cardsFrom)
        // This fragment and eWalletRequestCode are passed along, matching the check in
        // onActivityResult.
        ViewUtils.openPaymentPicker(
            activity,
            cardMethods,
            cashOnly,
            paymentMethods,
            clearanceHouse,
            eWalletRequestCode,
            this
        )
    }

    private inner class PaymentPagerAdapter(fragmentManager: FragmentManager) : CachingFragmentPagerAdapter<Fragment>(fragmentManager) {
        override fun getCount(): Int {
            // Two pages only for a business account outside split-only mode, giving 1 in every
            // other case.
            return if (businessEnabled && !splitPayment) 2 else 1
        }

        override fun createFragment(position: Int): Fragment {
            return PaymentItemFragment().apply {
                // Only the page at selectedTab gets allowAll.
                allowAll = position == selectedTab
            }
        }

        /**
         * Index 1 is titled business and any other index personal.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 1)
                getString(R.string.business)
            else
                getString(R.string.personal)
        }
    }

}
