/*
 * Declares one injection method that fills the activity's injected members from this component's
 * bindings.
 */
package com.calnovo.app.profile.account.base.presentation.activity;

/**
 * The component Hilt produces for the activity; HiltAuthenticationActivity casts its generated
 * component to it to inject the activity.
 */
public interface AuthenticationActivityComponent {
  void injectAuthenticationActivity(AuthenticationActivity activity);
}
