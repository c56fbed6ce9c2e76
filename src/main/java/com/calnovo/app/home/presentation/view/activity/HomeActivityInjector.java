/*
 * Lets the activity component be cast to a type that injects a HomeActivity.
 */
package com.calnovo.app.home.presentation.view.activity;

public interface HomeActivityInjector {
  void injectHomeActivity(HomeActivity arg0);
}
