/*
 * Keeps a RecyclerView of nearby vehicles in step with the booking view model and sizes the scroll
 * container around it to match the bottom sheet. LiveData observers set up in onViewCreated
 * rebuild the adapter's vehicleNears from the ride estimate, merge per-type ETA info and a cached
 * duration matrix into those items, and scroll to the selected vehicle. The last ETA response and
 * the matrix are kept in fields so a rebuilt list gets them again. onDestroyView clears both and
 * removes the bottom sheet callback. Scrolling the container reports the item under the scroll
 * offset as highlighted through the view model.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qupworld.plush.R
import javax.inject.Inject

/**
 *  Fragment showing the list of nearby vehicles
 */
@SuppressLint(value = ["NotifyDataSetChanged"])
class VehicleListFragment @Inject constructor() :
    BaseFragment<VehicleDetailContract>() {

    /**
     * Last response given to updateBookETAResponse. It is replayed after every list rebuild, and
     * while it is null postVehicleSelection still posts.
     */
    var bookETAResponse: BookETAResponse? = null
        private set

    private var adapter: VehicleAdapter? = null
    /**
     * Maps keys found in each vehicle's di list to durations. It is kept so onVehicleListUpdated
     * can apply it again after clearing and refilling the list.
     */
    private var cacheDistanceMatrix: HashMap<String, Long>? = null

    private lateinit var binding: VehicleListBinding
    /**
     * Held so onDestroyView removes the same instance that onViewCreated added to the shared
     * bottom sheet behavior.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun getLayoutId(): Int = R.layout.vehicle_list_frag

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        binding = VehicleListBinding.inflate(inflater)
        return binding
    }

    /**
     * Stores the response before anything else, so a later rebuild can replay it. The adapter must
     * already exist whenever the matrix or the ETA list is non-empty, because both paths
     * dereference it with !!.
     */
    fun updateBookETAResponse(response: BookETAResponse) {
        bookETAResponse = response
        val matrix = response.cacheDistanceMatrix
        if (matrix != null && matrix.isNotEmpty()) {
            applyCacheDistances(matrix)
        }
        val list = response.response
        if (list == null || list.isEmpty()) {
            // Only a null matrix resets the items. A non-null but empty matrix with an empty list
            // returns and keeps the current ETA and duration values.
            if (response.cacheDistanceMatrix == null) {
                adapter?.vehicleNears?.also { vehicles ->
                    vehicles.forEach { car ->
                        car.apply {
                            bookETA = null
                            duration = null
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            return
        }
        list.forEach { info -> applyBookETA(info) }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Highlight vehicle item in the list
     * @param position - index of highlight item
     */
    private fun highlightVehicle(position: Int) {
        // A failed lookup, such as an out-of-range position, becomes null, so no vehicle type is
        // resolved.
        val model = try {
            adapter?.getItem(position)
        } catch (ex: Throwable) {
            null
        }
        var vehicleType: String? = null
        // Items can be a VehicleInfo, a bare type String or a PriceEstimate. Any other item leaves
        // vehicleType null.
        when (model) {
            is VehicleInfo -> {
                vehicleType = model.vehicleType
            }

            is String -> {
                vehicleType = model
            }

            is PriceEstimate -> {
                vehicleType = model.vehicleNear?.vehicleType
            }
        }
        val estimate = vm()!!.bookingModel().estimateLiveData.value
        // Hourly bookings read the HOURLY list, the same list that onVehicleListUpdated shows, so
        // the index below matches the adapter content.
        val list = if (vm()!!.bookingModel().isHourly) {
            estimate?.getVehicleType(RideEstimate.RideType.HOURLY)
        } else {
            estimate?.vehicleType
        }
        val vehicle = list?.firstOrNull { car -> matchesVehicleType(car, vehicleType) }
        // Posts the match's index in that list together with its display name. When nothing
        // matches, the name is null, and both values are null when the estimate has no list.
        vm()!!.highlightedVehicleLiveData().value = Pair(list?.indexOfFirst { car -> car == vehicle }, vehicle?.displayName)
    }

    /**
     * Apply bookETA information to vehicle
     */
    private fun applyBookETA(info: BookEtaInfo?) {
        if (info == null) {
            return
        }
        // A VehicleInfo holding only the type serves as the lookup key. ETA info for a type that
        // is not listed (NO_POSITION) is dropped.
        val vehicle = VehicleInfo(info.vehicleType)
        val index = adapter!!.positionOfEta(vehicle, info)
        if (index != RecyclerView.NO_POSITION) {
            val car = adapter!!.vehicleNears[index]
            car.bookETA = info
        }
    }

    /**
     * Apply duration cache to vehicle
     */
    private fun applyCacheDistances(matrix: HashMap<String, Long>) {
        cacheDistanceMatrix = matrix
        adapter!!.vehicleNears.forEach { car ->
            val key = car.di?.minByOrNull { matrix[it] ?: Long.MAX_VALUE }
            val duration = matrix[key]
            car.duration = duration?.plus(60)
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Post the listed vehicles while no book ETA response is available
     */
    fun postVehicleSelection() {
        // Posts index -1, null and the current list, and only before any ETA response has been
        // stored.
        if (bookETAResponse == null) {
            eventBus().post(
                VehicleSelectionEvent(
                    -1,
                    null,
                    adapter!!.vehicleNears,
                )
            )
        }
    }

    override fun onDestroyView() {
        // The fragment instance can outlive its view, so the cached response and matrix are
        // cleared and a new view starts without them.
        bookETAResponse = null
        cacheDistanceMatrix = null
        if (bottomSheetCallback != null) {
            vm()?.bottomSheetBehavior()?.removeBottomSheetCallback(bottomSheetCallback!!)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Pads left, right and bottom by the system bar insets, leaves the top at 0 and
            // consumes the insets so children receive none. Any failure is swallowed.
            ViewCompat.setOnApplyWindowInsetsListener(view)
            { v: View, windowInsets: WindowInsetsCompat ->
                val sysInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                try {
                    v.setPadding(sysInset.left, 0, sysInset.right, sysInset.bottom)
                } catch (_: Throwable) { }
                WindowInsetsCompat.CONSUMED
            }
        } catch (_: Throwable) { }


        // The observers use viewLifecycleOwner, so they stop with the view. LiveData only
        // dispatches once that owner is started, which is after the adapter below has been
        // created.
        vm()!!.bookingModel().estimateLiveData.observe(this.viewLifecycleOwner)
        { estimate: RideEstimate? ->
            if (estimate == null || estimate.vehicleType.isEmpty()) {
                return@observe
            }
            onVehicleListUpdated(estimate)
        }

        // A null vehicle makes findVehicleIndex fall back to the booking model's current type.
        vm()!!.selectedVehicleLiveData().observe(this.viewLifecycleOwner)
        { vehicle: VehicleInfo? ->
            scrollToVehicle(findVehicleIndex(vehicle))
        }

        vm()!!.bookEtaLiveData().observe(this.viewLifecycleOwner)
        { bookETA: BookEtaInfo? ->
            onVehicleUpdated(bookETA)
        }

        // A true second value also scrolls to the booking model's current vehicle after the
        // redraw.
        vm()!!.bookingModel().pairLiveData.observe(this.viewLifecycleOwner)
        { pending: Pair<String, Boolean>? ->
            adapter?.notifyDataSetChanged()
            if (pending?.second == true) {
                scrollToVehicle(findVehicleIndex())
            }
        }

        val isHorizontal = vm()!!.isHorizontalList()
        adapter = VehicleAdapter(
            requireActivity(),
            vm()!!.listType(),
            vm()!!.bookingModel(),
            isHorizontal,
            vm()!!.isListOptionEnabled(),
            vm()!!.isListExtraEnabled(),
            vm()!!.listLabel(),
            vm()!!.listStateLiveData(),
        )
        adapter!!.setHasStableIds(true)
        // The outer scrollVehicle container does the scrolling, and findVisiblePosition compares
        // its scrollY with child positions.
        binding.rcvVehicle.isNestedScrollingEnabled = false

        binding.rcvVehicle.layoutManager = LinearLayoutManager(
            requireActivity(),
            if (isHorizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL,
            false
        )
        binding.rcvVehicle.setHasFixedSize(true)
        binding.rcvVehicle.clearOnScrollListeners()

        // Resizes the sheet once items exist. The listener removes itself only when the measured
        // height equals the requested one, so a MATCH_PARENT request (-1) keeps it attached.
        binding.scrollVehicle.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                if (adapter?.vehicleNears?.isNotEmpty() == true) {
                    val height = binding.scrollVehicle.layoutParams.height

                    // Stop listening once the view has reached its requested height
                    if (binding.scrollVehicle.height == height) {
                        binding.scrollVehicle.removeOnLayoutChangeListener(this)
                    }

                    val isHourly = vm()!!.bookingModel().isHourly
                    val isMultiSeat = vm()!!.bookingModel().isMultiSeat

                    // Resizes for hourly lists not already at MATCH_PARENT, or for multi-seat
                    // lists while the sheet is collapsed.
                    if ((isHourly && height != ViewGroup.LayoutParams.MATCH_PARENT) ||
                        (isMultiSeat && vm()?.bottomSheetBehavior()?.state == BottomSheetBehavior.STATE_COLLAPSED)
                    ) {

                        val idx = findVehicleIndex()
                        updateSheetHeight(true, idx)
                        scrollToVehicle(idx)
                    }
                }
            }
        })

        binding.rcvVehicle.adapter = adapter

        if (vm()!!.bookingModel().isHourly) {
            val dividerItemDecoration = DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL
            )
            val divider = ViewUtils.getDrawable(
                requireActivity(),
                R.drawable.line_divider_8
            )
            // Requires the drawable to resolve, otherwise !! throws.
            dividerItemDecoration.setDrawable(divider!!)
            binding.rcvVehicle.addItemDecoration(dividerItemDecoration)
        }

        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

            // A collapsed state shrinks the list to the selected item and scrolls to it. For
            // non-hourly lists, other states restore MATCH_PARENT.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val idx = findVehicleIndex()
                val collapsed = newState == BottomSheetBehavior.STATE_COLLAPSED
                updateSheetHeight(collapsed, idx)
                if (collapsed) scrollToVehicle(idx)

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val idx = findVehicleIndex()
                // Offsets at or below 0.1 count as collapsed, so the height shrinks before the
                // sheet settles. For example, 0.05 shrinks it and 0.5 restores full height.
                updateSheetHeight(slideOffset <= 0.1, idx)
            }
        }

        vm()?.bottomSheetBehavior()?.addBottomSheetCallback(bottomSheetCallback!!)

        adapter!!.notifyDataSetChanged()

        binding.scrollVehicle.setOnScrollChangeListener(View.OnScrollChangeListener { v: View,
                                                                                     scrollX: Int, scrollY: Int,
                                                                                     oldScrollX: Int, oldScrollY: Int
            ->
            val recyclerView = binding.rcvVehicle
            val topPosition = findVisiblePosition(recyclerView, scrollY)
            if (topPosition != RecyclerView.NO_POSITION) {
                highlightVehicle(topPosition)
            }
        })
    }

    /**
     * Scans positions in order and only counts children that are laid out. Edges are inclusive, so
     * a shared boundary returns the earlier item. With no padding and items 100 px tall, scrollY
     * 150 gives 1 and scrollY 100 gives 0.
     */
    private fun findVisiblePosition(view: RecyclerView, scrollY: Int): Int {

        val layoutManager: RecyclerView.LayoutManager = view.layoutManager
            ?: return RecyclerView.NO_POSITION

        val itemCount = layoutManager.itemCount
        for (i in 0..<itemCount) {
            val child = layoutManager.findViewByPosition(i)

            if (child != null) {
                val childTop = child.top - view.paddingTop
                val childBottom = child.bottom - view.paddingTop
                if (childTop <= scrollY && scrollY <= childBottom) {
                    return i
                }
            }
        }

        return RecyclerView.NO_POSITION // If no match is found
    }

    /**
     * Update bottom sheet size based on the sheet state and the selected vehicle
     */
    private fun updateSheetHeight(isCollapsed: Boolean, index: Int?) {
        // Guards against callbacks that arrive after the fragment is detached, when binding and
        // view model may be unusable.
        if (!isAdded) return
        val layoutParams = binding.scrollVehicle.getLayoutParams() ?: return

        val isHourly = vm()!!.bookingModel().isHourly
        val isMultiSeat = vm()!!.bookingModel().isMultiSeat
        // Hourly lists get a fixed 500, which is reported to the view model only when collapsed
        // and multi-seat. Otherwise they get MATCH_PARENT, which is not reported.
        if (isHourly) {
            if (isCollapsed && isMultiSeat) {
                layoutParams.height = 500
                binding.scrollVehicle.setLayoutParams(layoutParams)
                vm()?.setVehicleListHeight(layoutParams.height)
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.scrollVehicle.setLayoutParams(layoutParams)
            }
            return
        }
        val vehicleHeight = if (isCollapsed) {
            var position = 0
            // A null or -1 index falls back to the first item.
            if (index != null && index != -1) {
                position = index
            }
            // If that item is not laid out, the height falls back to MATCH_PARENT, which leaves
            // the list full size.
            binding.rcvVehicle.layoutManager?.findViewByPosition(position)?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The list shows two and a half items when collapsed
        layoutParams.height = if (vehicleHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
            (vehicleHeight * 2.5).toInt()
        } else {
            // MATCH_PARENT is kept as is, because multiplying -1 by 2.5 would give -2, which is
            // WRAP_CONTENT.
            vehicleHeight
        }
        binding.scrollVehicle.setLayoutParams(layoutParams)
        // Only heights derived from a measured item are reported to the view model.
        if (vehicleHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
            vm()?.setVehicleListHeight(layoutParams.height)
        }
    }

    /**
     * With no car given, the booking model's type is resolved through the estimate. Hourly
     * bookings then look up the package position using packageRate. An explicit car always uses
     * positionOf. Returns null when there is no adapter.
     */
    private fun findVehicleIndex(car: VehicleInfo? = null): Int? {
        val vehicle = if (car == null) {
            val model = vm()?.bookingModel()
            val vehicleType = model?.vehicleType
            // Without a chosen type no vehicle is resolved, so the lookup gets null.
            if (vehicleType != null) {
                model?.estimateLiveData?.value?.getVehicleNearByType(vehicleType)
            } else {
                null
            }
        } else {
            car
        }

        return if (vm()!!.bookingModel().isHourly && car == null) {
            adapter?.positionOfPackage(vm()!!.bookingModel().packageRate, vehicle)
        } else {
            adapter?.positionOf(vehicle)
        }
    }

    /**
     * A null index does nothing. Any failure while scrolling, resizing or highlighting is
     * swallowed.
     */
    private fun scrollToVehicle(index: Int?) {
        if (index == null) {
            return
        }
        try {
            val targetView = binding.rcvVehicle.layoutManager?.findViewByPosition(index)
            if (targetView != null) {
                val rect = Rect()
                val p = Point()
                binding.rcvVehicle.getChildVisibleRect(targetView, rect, p)
                // When the target view is laid out, the container is scrolled to the left and
                // bottom of the target's visible rectangle.
                binding.scrollVehicle.smoothScrollTo(rect.left, rect.bottom)
            }
            binding.rcvVehicle.smoothScrollToPosition(index)

            if (vm()?.bottomSheetBehavior()?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                updateSheetHeight(true, index)
            }


            highlightVehicle(index)

        } catch (ignore: Throwable) {
        }
    }

    /**
     * Rebuild the vehicle list from the received estimate
     */
    private fun onVehicleListUpdated(estimate: RideEstimate?) {
        if (estimate == null || estimate.vehicleType.isEmpty()) {
            return
        }
        if (adapter == null) {
            return
        }

        // The list is cleared and refilled from each vehicle type, appending every car that
        // forEachVehicle yields. New items carry no ETA or duration until the replays below.
        adapter!!.vehicleNears.clear()
        // An hourly ride lists the types with package rates, as highlightVehicle reads them.
        val types = if (vm()!!.bookingModel().isHourly) estimate.getVehicleType(RideEstimate.RideType.HOURLY) else estimate.vehicleType
        types.forEach { vehicle ->
            forEachVehicle(vehicle) { car -> adapter!!.vehicleNears.add(car) }
        }
        adapter!!.notifyDataSetChanged()
        // Replaying the stored response also applies its own matrix when it has a non-empty one.
        val response = bookETAResponse
        if (response != null) {
            updateBookETAResponse(response)
        }
        val matrix = cacheDistanceMatrix
        if (matrix != null) {
            applyCacheDistances(matrix)
        }
    }

    /**
     * Update vehicle display from bookETA received
     */
    private fun onVehicleUpdated(bookETA: BookEtaInfo?) {
        // Applies one ETA, then writes it back into the stored response at the index of an equal
        // entry. A later rebuild then replays this instance. A null value still triggers a redraw.
        applyBookETA(bookETA)
        adapter!!.notifyDataSetChanged()
        val listETA = bookETAResponse?.response
        if (listETA != null && listETA.isNotEmpty()) {
            val idx = listETA.indexOfFirst { it == bookETA }
            // NO_POSITION is -1, the same value indexOfFirst returns when nothing matches.
            if (idx != RecyclerView.NO_POSITION) {
                bookETAResponse?.response?.removeAt(idx)
                bookETAResponse?.response?.add(idx, bookETA)
            }
        }
    }

    /**
     * A multi vehicle matches when any child matches by type, parent type or display name, and it
     * must have a non-null child list. A single vehicle matches by type or display name.
     */
    private fun matchesVehicleType(vehicle: VehicleInfo, targetType: String?): Boolean {
        if (vehicle.isMulti) {
            return vehicle.child!!.any { child ->
                child.vehicleType == targetType ||
                        child.parentVehicleType == targetType ||
                        child.displayName == targetType
            }
        } else {
            return vehicle.vehicleType == targetType || vehicle.displayName == targetType
        }
    }
}
