/*
 * Shows the vehicle types of the current ride estimate as tabs above a child VehicleListFragment
 * and writes the tapped vehicle into the shared view model. Changes to the estimate, changes to
 * the vehicle types and BookETAResponse events all lead to updateTabs. updateTabs filters the
 * vehicles, rebuilds the tabs only when the filtered list has changed, and then restores the
 * remembered tab. Tab positions must match vehicleList indices, since a selection looks up
 * vehicleList by tab position. suppressTabSelect marks a selection made from code, so the callback
 * it triggers does not overwrite selectedVehicle.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.qupworld.plush.R
import com.squareup.otto.Subscribe
import javax.inject.Inject

class VehicleTabsFragment @Inject constructor() : BaseFragment<RideActivityView>() {

    private lateinit var binding: VehicleFragmentBinding
    private var vehicleFragment: VehicleListFragment? = null
    /**
     * -1 means no tab is remembered; any other value is an index into both vehicleList and the
     * tabs.
     */
    private var selectedTabIndex = -1
    /**
     * One-shot flag that is set before the code selects a tab and is cleared by the next
     * onTabSelected or onTabReselected callback.
     */
    private var suppressTabSelect = false
    private var hasVisibleTabs = false
    private val vehicleList = ArrayList<VehicleInfo>()

    override fun getLayoutId() = R.layout.vehicle_frag

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        binding = VehicleFragmentBinding.inflate(inflater)
        return binding
    }

    private fun setupTabLayout() {
        val context = requireContext()
        val color = blendColor(getColor(context, R.color.colorPrimary), 0.04f)
        binding.tabLayout.setSelectedTabIndicatorColor(color)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (hasVisibleTabs) {
                    handleTabSelected(tab)
                } else {
                    // While the tabs are hidden, a selection only clears the flag and leaves
                    // selectedVehicle unchanged.
                    suppressTabSelect = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Selecting the tab that is already selected fires this callback instead of
                // onTabSelected, so the flag must be cleared here as well; otherwise the user's
                // next tap would be swallowed.
                suppressTabSelect = false
            }
        })
    }

    private fun handleTabSelected(tab: TabLayout.Tab) {
        if (suppressTabSelect) {
            suppressTabSelect = false
            return
        }
        selectedTabIndex = tab.position
        // The bottom sheet is expanded only for tabs after the second one, and only in the full
        // layout for multi-seat bookings.
        if (selectedTabIndex > 1 && viewModel()!!.isSimpleLayout.not()
            && viewModel()!!.bookingState.isMultiSeat()
        ) {
            viewModel()?.bottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // This lookup is correct only because updateTabs rebuilds the tabs in the same order as
        // vehicleList.
        val vehicle = vehicleList[tab.position]
        viewModel()!!.selectedVehicle.value = vehicle
    }

    private fun selectCurrentTabAndRefresh() {
        if (selectedTabIndex != -1) {
            suppressTabSelect = true
            // The flag is set now, before the deferred select, so it is already set when that
            // selection's callback fires.
            runOnReady {
                binding.tabLayout.getTabAt(selectedTabIndex)?.select()
            }
        }
        // The child list is refreshed even when no tab is remembered.
        vehicleFragment?.postVehicleSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabLayout()

        vehicleFragment = VehicleListFragment().also {
            NotificationFlags.instance.addFragment(childFragmentManager, it, R.id.vehicle_frag)
        }

        viewModel()!!.bookingState.estimateLiveData.observe(viewLifecycleOwner) { e ->
            if (e != null) updateTabs(e)
        }

        viewModel()!!.selectedIndexLiveData.observe(viewLifecycleOwner) { index ->
            val first = index?.first
            // A first value of -1 or null leaves the tabs as they are.
            if (first != null && first != -1) {
                suppressTabSelect = true
                selectedTabIndex = first
                binding.tabLayout.getTabAt(first)?.select()
            }
        }

        viewModel()!!.bookingState.vehicleTypesLiveData.observe(viewLifecycleOwner) {
            // A change to the vehicle types reuses the current estimate and does nothing until an
            // estimate exists.
            val e = viewModel()!!.bookingState.estimateLiveData.value

            if (e != null) {
                updateTabs(e)
            }
        }

        if (viewModel()!!.isSimpleLayout) {
            binding.content.setPaddingRelative(0,0,0,0)
        }
    }

    @Subscribe
    fun onBookEtaResponse(bookETAResponse: BookETAResponse) {
        vehicleFragment?.updateBookETAResponse(bookETAResponse)
        // The ETA filter in updateTabs depends on the child's bookETAResponse, so the tabs are
        // recomputed after it is passed down.
        viewModel()!!.bookingState.estimateLiveData.value?.let { updateTabs(it) }
    }

    private fun updateTabs(e: RideEstimate) {
        val isHourly = viewModel()!!.bookingState.isHourly()
        val isMultiSeat = viewModel()!!.bookingState.isMultiSeat()
        val vehicleType = if (isHourly) e.getVehicleType(RideEstimate.RideType.HOURLY)
        else e.vehicleType
        // For example, an hourly multi-seat booking whose estimate has no group hides the tabs.
        hasVisibleTabs = e.hasGroup() || (isHourly && isMultiSeat.not())

        if (hasVisibleTabs) {
            show(binding.tabLayout)
            show(binding.v1)
        } else {
            hide(binding.tabLayout)
            hide(binding.v1)
        }

        val airportRide = viewModel()!!.isAirportRide
        // Update VehicleList
        val previousVehicleList = ArrayList(vehicleList)
        vehicleList.clear()
        vehicleType.forEach { v ->
            // Vehicles failing the ETA filter are kept only for hourly rides with package rates
            if ((vehicleFragment?.bookETAResponse != null || isHourly) && !v.filterETA(airportRide)) {
                if (!isHourly) {
                    return@forEach
                }
                // For Hourly rate
                if (viewModel()!!.bookingState.findPackageRates(v, null).isNullOrEmpty()) {
                    return@forEach
                }
            }
            vehicleList.add(v)
        }

        // Redraw tabs
        if (previousVehicleList != vehicleList) {
            // Adding the first tab auto-selects it; the flag set next makes that callback do
            // nothing, so selectedVehicle is not overwritten.
            selectedTabIndex = -1
            suppressTabSelect = true
            binding.tabLayout.removeAllTabs()
            vehicleList.forEach { v ->
                val tab = binding.tabLayout.newTab().setText(v.displayName ?: "")
                binding.tabLayout.addTab(tab)
            }
        }

        // Restore the selected tab and refresh the vehicle list
        selectCurrentTabAndRefresh()
    }
}
