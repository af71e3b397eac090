/*
 * Hosts the booking cancel screen: on first creation it adds the injected fragment to contentFrame
 * and names BookCancelPresenter as the base class's view model type.
 */
package com.ralvalix.pegasus.ui.book.cancel

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import javax.inject.Inject
import unnamed.BookCancelFragment
import unnamed.BookCancelPresenter
import unnamed.FragmentUtil

class CancelActivity: AppActivity2<BookCancelPresenter>() {
    @Inject @JvmField var fragment: dagger.Lazy<BookCancelFragment>? = null

    override val viewModelClass get() = BookCancelPresenter::class.java

    override val layoutRes: Int
        get() = R.layout.cancel_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            // The Lazy field must be injected before onCreate runs; if it is null, the cast to
            // Fragment throws.
            FragmentUtil.addFragment(this, fragment?.get() as Fragment, R.id.contentFrame)
        }
    }
}
