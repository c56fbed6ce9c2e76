/*
 * Component contract Hilt casts to when injecting a RegisterFragment's members.
 */
package com.calnovo.app.profile.account.register.presentation;

public interface RegisterFragmentComponent {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
