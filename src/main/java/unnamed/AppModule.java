package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.qupworld.lib.library.LifecycleTracker;
import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/** What the whole app shares: its context, the event bus, Gson and the lifecycle tracker. */
@Module
public abstract class AppModule {
    @Binds
    abstract Context context(Application application);

    @Provides
    @Singleton
    static Bus bus() {
        return new Bus();
    }

    @Provides
    @Singleton
    static Gson gson() {
        return new Gson();
    }

    @Provides
    @Singleton
    static LifecycleTracker lifecycleTracker(Context context) {
        return new LifecycleTracker(context);
    }
}
