/*
 * Shows a document's details. createIntent packs the document and a trailNotes flag into the
 * launch intent. onCreate places the injected fragment into contentFrame once. Touches that reach
 * the activity go to the fragment in the frame before default handling.
 */
package com.ralvalix.pegasus.ui.book.document

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.qupworld.plush.R
import javax.inject.Inject
import unnamed.Document
import unnamed.DocumentDetailFragment
import unnamed.DocumentDetailViewModel
import unnamed.FragmentUtil

class DocumentDetailActivity: AppActivity2<DocumentDetailViewModel>()  {
    @Inject
    @JvmField
    var fragment: dagger.Lazy<DocumentDetailFragment>? = null

    override val viewModelClass get() = DocumentDetailViewModel::class.java

    override val layoutRes: Int = R.layout.document_detail_act

    companion object Launcher {
        fun createIntent(context: Context, document: Document?, trailNotes: Boolean): Intent {
            val intent = Intent(context, DocumentDetailActivity::class.java)
            intent.putExtra("Document", document)
            intent.putExtra("trailNotes", trailNotes)
            // If this screen is already in the back stack, the activities above it are closed
            // rather than a new copy being stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            FragmentUtil.addFragment(this, fragment?.get() as Fragment, R.id.contentFrame)
        }
    }

    /**
     * Touches no view consumed go to the fragment first, then default handling; throws if no fragment
     * is shown and none was injected.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Prefer the fragment in the frame: after recreation it is the restored instance, not the
        // unattached one the Lazy would build.
        val shown = supportFragmentManager.findFragmentById(R.id.contentFrame) as? DocumentDetailFragment
        (shown ?: fragment?.get()!!).handleTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
