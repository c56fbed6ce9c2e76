/*
 * Declares the component call that fills a GigyaAlreadyHaveAccountComponent's fields.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components;

public interface GigyaLoginLabelComponent {
  void injectGigyaLoginLabel(GigyaAlreadyHaveAccountComponent view);
}
