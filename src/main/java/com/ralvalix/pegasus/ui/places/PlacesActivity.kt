/*
 * Hosts a single SavedPlacesFragment in contentFrame, with back navigation; all work with the
 * places happens in that fragment.
 */
package com.ralvalix.pegasus.ui.places

import android.os.Bundle
import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import unnamed.FragmentUtil
import unnamed.SavedPlacesFragment
import unnamed.SavedPlacesViewModel

/** The saved places (SavedPlacesFragment): home, work and the others, to add, edit and delete. */
class PlacesActivity : AppActivity2<SavedPlacesViewModel>() {
    override val layoutRes: Int
        get() = R.layout.places_act

    override val viewModelClass: Class<SavedPlacesViewModel>
        get() = SavedPlacesViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackEnabled(true)
        // After recreation the fragment manager restores the fragment already there, so a new one
        // is added only on first creation; otherwise two copies would stack.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, SavedPlacesFragment(), R.id.contentFrame)
        }
    }
}
