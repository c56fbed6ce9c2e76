/*
 * HiltForgotPasswordFragment casts its component to this type to inject itself.
 */
package com.calnovo.app.profile.account.forgotpassword.presentation;

public interface ForgotPasswordFragmentInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
