/*
 * Sits between the singleton and activity components: SingletonInjector.retainedComponentBuilder
 * creates it, and activities get their child components from activityComponentBuilder.
 */
package com.calnovo.app;

/**
 * Component that survives configuration changes and creates activity components.
 */
public abstract class ActivityRetainedInjector
        implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * Reached through ActivityComponentBuilderEntryPoint; the builder it returns must receive an
     * activity before build.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the lifecycle object tied to this retained component's lifetime.
     */
    @Override
    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();

    interface ActivityRetainedComponentBuilder
            extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        dagger.hilt.android.components.ActivityRetainedComponent build();
    }
}
