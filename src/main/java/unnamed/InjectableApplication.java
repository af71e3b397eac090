package unnamed;

import dagger.android.DaggerApplication;

/** dagger.android's DaggerApplication under its renamed name. */
public abstract class InjectableApplication extends DaggerApplication {
}
