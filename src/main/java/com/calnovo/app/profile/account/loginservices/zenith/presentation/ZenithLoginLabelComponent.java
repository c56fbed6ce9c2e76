/*
 * Lets a Hilt component inject a ZenithLoginLabel's members.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation;

public interface ZenithLoginLabelComponent {
  void injectZenithLoginLabel(ZenithLoginLabel authLabel);
}
