/*
 * Hosts the fleet screen by placing one injected fragment into contentFrame the first time the
 * activity is created; it reads no intent extras.
 */
package com.ralvalix.pegasus.ui.fleet

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FleetFragment
import unnamed.FleetPresenter
import unnamed.FragmentUtil

class FleetActivity : AppActivity2<FleetPresenter>() {

    @Inject
    @JvmField
    var fragmentProvider: Lazy<FleetFragment>? = null

    override val layoutRes get() = R.layout.fleet_act

    override val viewModelClass: Class<FleetPresenter> get() = FleetPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipping the add when contentFrame already holds a fragment keeps a restored fragment
        // from being doubled after recreation.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }


    }
}
