/*
 * Declares the @Singleton Hilt component: it injects CalnovoApplication, exposes app-wide objects
 * through its entry-point interfaces, and hands out builders for the retained and service child
 * components.
 */
package com.calnovo.app;

import com.calnovo.auth.data.AuthStateListener;
import com.calnovo.auth.data.TokenCallbackProvider;
import com.calnovo.sdk.SdkManagerEntryPoint;

import app.database.migration2.DatabaseMigration;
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
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * Supplies the DatabaseMigration that DatabaseMigrationProvider requires.
     */
    @Override
    public abstract DatabaseMigration databaseMigrationCallback();

    /**
     * The Boolean set Hilt reads through FragmentGetContextFixEntryPoint.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    @Override
    public abstract void injectCalnovoApplication(CalnovoApplication application);

    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();

    /**
     * An Optional, so it is empty when no AuthStateListener is bound; callers must check before
     * use.
     */
    @Override
    public abstract Optional<AuthStateListener> tokenCallback();
}
