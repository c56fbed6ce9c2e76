package com.calnovo.app;

import com.calnovo.auth.data.TokenCallback;
import com.calnovo.auth.data.TokenCallbackProvider;
import com.calnovo.sdk.SdkManagerEntryPoint;

import database.DatabaseMigrationCallback;
import app.database.migration2.DatabaseMigrationProvider;

import java.util.Optional;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Application-wide component; root of the retained and service components.
 */
@Singleton
public abstract class SingletonInjector
        implements
        ApplicationInjector,
        TokenCallbackProvider,
        DatabaseMigrationProvider,
        SdkManagerEntryPoint,
        sj.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.g_2.a_2,
        xj.a_2 {
    /**
     * Single callback shared by every database migration for the whole process.
     */
    @Override
    public abstract DatabaseMigrationCallback databaseMigrationCallback();

    /**
     * Empty set means the fragment context fix stays enabled; a true entry switches it off.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * Called once from InjectableApplication.hiltInternalInject.
     */
    @Override
    public abstract void injectCalnovoApplication(CalnovoApplication application);

    /**
     * Root of every retained component, so retained scopes share these singletons.
     */
    @Override
    public abstract uj.b_2 retainedComponentBuilder();

    /**
     * Root of every service component.
     */
    @Override
    public abstract uj.d_2 serviceComponentBuilder();

    /**
     * Empty when no token callback is bound; callers must handle absence.
     */
    @Override
    public abstract Optional<TokenCallback> tokenCallback();
}
