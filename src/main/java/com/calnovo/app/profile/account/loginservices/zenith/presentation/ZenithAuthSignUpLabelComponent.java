/*
 * Lets a Hilt component inject a ZenithAuthSignUpLabel's members.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation;

public interface ZenithAuthSignUpLabelComponent {
  void injectZenithAuthSignUpLabel(ZenithAuthSignUpLabel authLabel);
}
