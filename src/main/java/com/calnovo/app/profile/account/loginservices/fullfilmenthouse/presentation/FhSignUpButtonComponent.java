/*
 * Declares the component call that fills an FhPartialSignInButton's fields.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation;

public interface FhSignUpButtonComponent {
  void injectFHSignUpButton(FhPartialSignInButton view);
}
