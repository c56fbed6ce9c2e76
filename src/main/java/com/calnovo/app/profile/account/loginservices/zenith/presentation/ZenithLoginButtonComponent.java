/*
 * Lets a Hilt component inject a ZenithLoginButton's members.
 */
package com.calnovo.app.profile.account.loginservices.zenith.presentation;

public interface ZenithLoginButtonComponent {
  void injectZenithLoginButton(ZenithLoginButton authButton);
}
