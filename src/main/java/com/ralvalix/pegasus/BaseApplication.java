/*
 * Sets up the process when the app starts, working with Dagger, Maps, SQLCipher, analytics and the
 * Facebook SDK. attachBaseContext runs first: it wraps the locale, installs a TLS socket factory
 * and MultiDex. onCreate then runs Dagger injection through applicationInjector, which fills
 * session and lifecycleTracker. Later steps in onCreate read those fields: the tracker is added as
 * an observer of the whole process lifecycle. getTrackedContext and isSessionActive read the
 * injected fields and return null or false when they are unset.
 */
package com.ralvalix.pegasus;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.qupworld.lib.library.LifecycleTracker;

import dagger.android.DaggerApplication;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import net.sqlcipher.database.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppComponent2;
import unnamed.AppDataManager;
import unnamed.AnalyticsInitializer;
import unnamed.DaggerAppComponent;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LocaleWrapper;
import unnamed.Logger;
import unnamed.PointSubcomponent;
import unnamed.Reporting;
import unnamed.TlsSocketFactory;

public final class BaseApplication extends DaggerApplication implements OnMapsSdkInitializedCallback {
    @Inject
    @Nullable
    public AppDataManager session;
    @Inject
    @Nullable
    public LifecycleTracker lifecycleTracker;

    @Override
    @NotNull
    public PointSubcomponent<? extends DaggerApplication> applicationInjector() {
        // The component is built with this application, and inject fills the @Inject fields. It is
        // then returned as the injector, so the fields are set before onCreate reads
        // lifecycleTracker.
        AppComponent2 component = DaggerAppComponent.builder()
                .application(this)
                .build();
        component.inject(this);
        return component;
    }

    @Override
    public void attachBaseContext(@NotNull Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The base context is replaced by the one LocaleWrapper returns, so resources read through
        // this application come from the wrapped context.
        super.attachBaseContext(LocaleWrapper.Companion.wrapContext(newBase, "plush"));
        try {
            // If building the factory throws SSLException, the previous default factory stays and
            // startup goes on.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
        } catch (SSLException e) {
        }
        try
        {
            // Installing here, the earliest point the application has a context, makes secondary
            // dex classes loadable before onCreate runs.
            MultiDex.install(this);
        }
        catch (Throwable e)
        {
        }
    }

    @Nullable
    public final Context getTrackedContext() {
        LifecycleTracker tracker = this.lifecycleTracker;
        // Returns null when injection has not set the tracker, instead of throwing.
        return tracker != null ? tracker.getContext() : null;
    }

    public final boolean isSessionActive() {
        AppDataManager manager = this.session;
        // With no injected manager this reports false, the same as an unregistered session.
        return manager != null ? manager.isRegistered() : false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passing this as the callback routes the chosen renderer to onMapsSdkInitialized, which
        // logs its name.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, this);
        // Loads the SQLCipher native libraries, which must happen before any encrypted database is
        // opened.
        SQLiteDatabase.loadLibs(this);
        Logger.setLevel(4, false);

        AnalyticsInitializer.init(this);
        Reporting.Companion.start(this);

        LifecycleOwner owner = ProcessLifecycleOwner.get();
        Lifecycle lifecycle = owner.getLifecycle();
        // checkNotNull throws if injection left the tracker null, rather than registering a null
        // observer.
        LifecycleTracker tracker = this.lifecycleTracker;
        Intrinsics.checkNotNull(tracker);
        lifecycle.addObserver(tracker);

        // A device's FacebookInitProvider has done this already; a host that starts no providers has not.
        FacebookSdk.sdkInitialize(this);
        // Only an existing token that has expired is refreshed; with no logged-in token nothing
        // happens.
        AccessToken token = AccessToken.Companion.getCurrentAccessToken();
        if (token != null) {
            if (token.isExpired()) {
                AccessToken.Companion.refreshCurrentAccessTokenAsync();
            }
        }
    }

    @Override
    public void onMapsSdkInitialized(@NotNull MapsInitializer.Renderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        String rendererName = renderer.name();

        Logger.log("BaseApplication", "MapsInitializer", rendererName);

    }
}
