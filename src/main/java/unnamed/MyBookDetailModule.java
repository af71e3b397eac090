package unnamed;

import dagger.Module;
import dagger.Provides;

/** What MyBookDetailActivity is given: its defaultText, empty. */
@Module
public abstract class MyBookDetailModule {
    @Provides
    static String defaultText() {
        return "";
    }
}
