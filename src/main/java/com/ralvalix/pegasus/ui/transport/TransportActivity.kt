/*
 * Hosts the transport screen for a booking pushed by a notification. createIntent stores the
 * PushModel as an extra. onCreate starts the support and vehicle-info calls, adds the injected
 * TransportFragment unless one was restored and wires the back button, then passes the intent's
 * PushModel to the view model.
 */
package com.ralvalix.pegasus.ui.transport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.PushModel
import unnamed.TransportBinding
import unnamed.TransportFragment
import unnamed.VehicleDetailContract
import unnamed.ViewUtils

class TransportActivity : AppActivity2<VehicleDetailContract>() {

    companion object {
        fun createIntent(
            context: Context,
            modelFCM: PushModel?
        ): Intent {
            // putExtra returns the same Intent, so run yields the intent itself.
            return Intent(context, TransportActivity::class.java).run {
                putExtra("modelFCM", modelFCM)
            }
        }
    }

    @JvmField
    @Inject
    var fragmentProvider: Lazy<TransportFragment>? = null

    /**
     * This is lateinit and set only in createBinding, so the reads in onCreate depend on
     * createBinding having run during super.onCreate.
     */
    private lateinit var binding: TransportBinding

    override val layoutRes: Int
        get() = R.layout.transport_act

    override val viewModelClass: Class<VehicleDetailContract>
        get() = VehicleDetailContract::class.java

    override fun createBinding(inflater: LayoutInflater) = TransportBinding.inflate(inflater).run {
        binding = this
        this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel!!.getSupportInformation().callSupportInfoApi()
        viewModel!!.getVehicleInfo().callVehicleInfoApi()
        var fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }
        viewModel!!.setIsTransportScreen(true)

        ViewUtils.setOnClick(binding.imvBackTop) {
            finish()
        }
        // A null or false value hides the back button, and only true shows it.
        viewModel!!.getIsPubNub().observe(this) {
            when {
                it == true -> ViewUtils.show(binding.imvBackTop)
                else -> ViewUtils.hide(binding.imvBackTop)
            }
        }
        // This pads v1 by the status bar height so its content starts below the bar; nothing
        // changes when the height is null.
        ViewUtils.statusBarHeight(resources)?.let { statusHeight ->
            binding.v1.setPadding(0, statusHeight, 0, 0)
        }

        // 8 is the value of View.GONE.
        setHeaderVisibility(8)

        // as? gives null when the extra is missing or is not a PushModel, so the view model may
        // receive null.
        viewModel!!.setCurrentBooking(
            intent?.getSerializableExtra("modelFCM") as? PushModel
        )

    }

    override fun onDestroy() {
        viewModel!!.getSupportInformation().callSupportInfoApi()
        viewModel!!.getVehicleInfo().callVehicleInfoApi()
        super.onDestroy()
    }
}
