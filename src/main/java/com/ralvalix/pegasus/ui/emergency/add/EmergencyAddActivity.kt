/*
 * Hosts the screen for adding an emergency contact by placing one injected fragment into
 * contentFrame; callers build its launch intent through the companion factory.
 */
package com.ralvalix.pegasus.ui.emergency.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.EmergencyAddFragment
import unnamed.EmergencyAddPresenter
import unnamed.EmergencyContact
import unnamed.FragmentUtil

class EmergencyAddActivity : AppActivity2<EmergencyAddPresenter>() {

    companion object EmergencyAddIntentFactory {

        /**
         * The contact is stored under the key "contact", and nothing in this class reads it back,
         * so whatever consumes it must use the same key.
         */
        fun createIntent(context: Context, emergencyContact: EmergencyContact): Intent {
            return Intent(context, EmergencyAddActivity::class.java).apply {
                putExtra("contact", emergencyContact)
            }
        }
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<EmergencyAddFragment>? = null

    override val layoutRes get() = R.layout.emergency_add_act

    override val viewModelClass: Class<EmergencyAddPresenter> get() = EmergencyAddPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast needs fragmentProvider to be injected by now, and Lazy creates the fragment
        // only on this get, which runs only when no fragment was restored.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }


    }
}
