/*
 * Dagger module that supplies the cancel screen's booking id and delivery flag, both read from the
 * Intent that started the CancelActivity. The static provider methods forward to the shared
 * Providers instance held in companion, so both routes give the same result.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CancelActivityModule {
    public static final Providers companion = new Providers(null);

    @Provides
    public static final String provideBookId(CancelActivity activity) {
        return companion.provideBookId(activity);
    }

    @Provides
    public static final boolean provideIsDelivery(CancelActivity activity) {
        return companion.provideIsDelivery(activity);
    }

    @Module
    public static final class Providers {
        private Providers() {
        }

        public Providers(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Provides
        public final String provideBookId(CancelActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            String stringExtra = activity.getIntent().getStringExtra("bookId");
            // A missing "bookId" extra makes checkNotNull throw NullPointerException, so the
            // activity has to be started with it.
            Intrinsics.checkNotNull(stringExtra);
            return stringExtra;
        }

        @Provides
        public final boolean provideIsDelivery(CancelActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Without the extra the flag is false.
            return activity.getIntent().getBooleanExtra("isDelivery", false);
        }
    }
}
