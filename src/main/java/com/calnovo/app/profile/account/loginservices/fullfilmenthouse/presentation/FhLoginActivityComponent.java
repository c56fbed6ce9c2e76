/*
 * Declares the component call that fills an FhLoginActivity's injected fields.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation;

public interface FhLoginActivityComponent {
  void injectFhLoginActivity(FhLoginActivity activity);
}
