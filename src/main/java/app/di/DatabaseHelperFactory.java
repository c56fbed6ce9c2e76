/*
 * Builds an AppDatabaseHelper from the Application by delegating to
 * AppModule.getDatabaseHelper$app_release. get() pulls the Application from its provider on each
 * call and hands it to the static method. No helper is held in this class, so two get() calls
 * return whatever the module returns on each of those two calls.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import app.database.migration2.AppDatabaseHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseHelperFactory implements Factory<AppDatabaseHelper> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public DatabaseHelperFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabaseHelper get() {
        return getDatabaseHelper$app_release(module, applicationProvider.get());
    }

    public static DatabaseHelperFactory create(AppModule module,
            Provider<Application> applicationProvider) {
        return new DatabaseHelperFactory(module, applicationProvider);
    }

    public static AppDatabaseHelper getDatabaseHelper$app_release(AppModule instance,
            Application application) {
        // A null from the module method ends in a NullPointerException here rather than a null
        // helper being injected.
        return Preconditions.checkNotNullFromProvides(instance.getDatabaseHelper$app_release(application));
    }
}
