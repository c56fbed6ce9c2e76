package com.calnovo.app;

/**
 * Component that survives configuration changes and creates activity components.
 */
public abstract class ActivityRetainedInjector
        implements
        rj.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        xj.a_2 {
    /**
     * Creates a new activity component for each activity instance while this component survives
     * configuration changes.
     */
    @Override
    public abstract uj.a_2 activityComponentBuilder();

    /**
     * Lifecycle that ends when the retained scope is cleared.
     */
    @Override
    public abstract qj.a_2 getActivityRetainedLifecycle();

    /**
     * Built by the singleton component, once per retained scope.
     */
    interface ActivityRetainedComponentBuilder
            extends uj.b_2 {
        @Override
        rj.b_2 build();
    }
}
