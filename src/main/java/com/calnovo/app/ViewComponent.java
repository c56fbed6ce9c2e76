/*
 * Abstract Hilt component for views attached through a fragment, typed as
 * ViewWithFragmentComponent. Its nested builder takes the View through view() and then creates the
 * component with build().
 */
package com.calnovo.app;

import android.view.View;

public abstract class ViewComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
  interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);

    @Override
    dagger.hilt.android.components.ViewWithFragmentComponent build();
  }
}
