/*
 * Declares the component call that fills an FhSignInButton's fields.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation;

public interface FhSignInButtonComponent {
  void injectFHSignInButton(FhSignInButton view);
}
