/*
 * HiltChangePasswordFragment casts its component to this type to inject itself.
 */
package com.calnovo.app.profile.account.changepassword.presentation.view;

public interface ChangePasswordFragmentInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
