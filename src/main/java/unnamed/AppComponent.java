package unnamed;

import android.app.Application;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The root Dagger graph (Dagger generates DaggerAppComponent from it). Activity and fragment injectors are mapped in
 * AppBindingModule.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, AppBindingModule.class, ApiModule.class})
public interface AppComponent extends AppComponent2 {
    /** The data layer, as the screens' view models and the tests reach it. */
    AppRepository repository();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
