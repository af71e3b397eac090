package unnamed;

import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;

import dagger.Module;
import dagger.Provides;

/** What BookUpdateActivity is given: its "displayMode" (1, the editor, when absent) and its booking ("bookId"). */
@Module
public abstract class BookUpdateModule {
    @Provides
    static int displayMode(BookUpdateActivity activity) {
        return activity.getIntent().getIntExtra("displayMode", 1);
    }

    @Provides
    static String targetBookId(BookUpdateActivity activity) {
        String bookId = activity.getIntent().getStringExtra("bookId");
        return bookId == null ? "" : bookId;
    }
}
