package com.calnovo.app;

import android.view.View;

/**
 * View-scoped component with no injection methods of its own, built per View.
 */
public abstract class ViewComponent implements rj.g_2, xj.a_2 {
  interface ViewComponentBuilder extends uj.g_2 {
    @Override
    uj.g_2 view(View view);

    @Override
    rj.g_2 build();
  }
}
