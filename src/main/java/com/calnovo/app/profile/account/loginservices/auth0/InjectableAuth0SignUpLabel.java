/*
 * Base for an NNAuthLabel view that gets its dependencies from the view's Dagger Hilt component as
 * soon as it is built. The constructor calls inject(), which looks up the component through a
 * ViewComponentManager created on first use. It then casts that component to
 * Auth0SignUpLabelInjector and passes itself in as an Auth0LoginServiceView.
 */
package com.calnovo.app.profile.account.loginservices.auth0;

import android.content.Context;

import com.calnovo.app.profile.account.base.presentation.customview.NNAuthLabel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableAuth0SignUpLabel extends NNAuthLabel implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    @Override
    public abstract int getViewType();

    InjectableAuth0SignUpLabel(Context context, String text) {
        // Injection happens only after the parent constructor returns, so code run inside
        // NNAuthLabel's constructor sees no injected fields.
        super(context, text);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        // The flag makes repeated inject() calls do nothing; the cast of this is unchecked, so
        // only an instance that really is an Auth0LoginServiceView injects correctly.
        if (!injected) {
            injected = true;
            ((Auth0SignUpLabelInjector) generatedComponent()).injectAuth0SignUpLabel(
                    UnsafeCasts.<Auth0LoginServiceView>unsafeCast(this));
        }
    }
}
