/*
 * Component contract Hilt casts to when injecting a PartialUserSignUpFragment's members.
 */
package com.calnovo.app.profile.account.partialregister.presentation;

public interface PartialUserSignUpFragmentComponent {
  void injectPartialUserSignUpFragment(PartialUserSignUpFragment partialUserSignUpFragment);
}
