package com.ralvalix.pegasus.ui.rating

import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FragmentUtil
import unnamed.RatingFragment
import unnamed.RatingViewModel

class RatingActivity : AppActivity2<RatingViewModel>() {

    @JvmField
    @Inject
    var fragmentProvider: Lazy<RatingFragment>? = null

    override val layoutRes: Int = R.layout.rating_act

    override val viewModelClass: Class<RatingViewModel> = RatingViewModel::class.java

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Add only on first creation. A recreated activity already has its fragment restored in
        // contentFrame.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragmentProvider!!.get(), R.id.contentFrame)
        }
    }
}
