package unnamed

import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import dagger.Module
import dagger.Provides

/** The receipt that ReceiptActivity shows: its "model" extra (a push's holds only the booking id), else an empty one. */
@Module
object ReceiptModule {
    @Provides
    fun receipt(activity: ReceiptActivity): Receipt = activity.intent.getSerializableExtra("model") as? Receipt ?: Receipt()
}
