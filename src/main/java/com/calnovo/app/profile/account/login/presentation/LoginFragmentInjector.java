/*
 * HiltLoginFragment casts its component to this type to inject itself.
 */
package com.calnovo.app.profile.account.login.presentation;

public interface LoginFragmentInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
