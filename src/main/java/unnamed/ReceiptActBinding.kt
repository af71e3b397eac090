package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.qupworld.plush.R

/** The views of receipt_act: the receipt's page goes in contentFrame, below it the report-issues button. */
class ReceiptActBinding(private val rootView: View, @JvmField val btnReportIssues: Button) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ReceiptActBinding =
            inflater.inflate(R.layout.receipt_act, null, false).let { ReceiptActBinding(it, it.findViewById(R.id.btnReportIssues)) }
    }
}
