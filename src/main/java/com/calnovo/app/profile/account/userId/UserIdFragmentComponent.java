/*
 * Component contract Hilt casts to when injecting a UserIdFragment's members.
 */
package com.calnovo.app.profile.account.userId;

public interface UserIdFragmentComponent {
  void injectUserIdFragment(UserIdFragment userIdFragment);
}
