/*
 * Declares the component call that fills a GigyaSignInComponent's fields.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components;

public interface GigyaLoginButtonComponent {
  void injectGigyaLoginButton(GigyaSignInComponent view);
}
