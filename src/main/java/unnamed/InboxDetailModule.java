package unnamed;

import androidx.annotation.Nullable;

import com.ralvalix.pegasus.ui.home.tab_inbox.inbox_detail.InboxDetailActivity;

import dagger.Module;
import dagger.Provides;

/** The inbox message that InboxDetailActivity shows: the item of its "notification" extra, if one came. */
@Module
public abstract class InboxDetailModule {
    @Provides
    @Nullable
    static InboxItem inboxItem(InboxDetailActivity activity) {
        Object item = activity.getIntent().getSerializableExtra("notification");
        return item instanceof InboxItem ? (InboxItem) item : null;
    }
}
