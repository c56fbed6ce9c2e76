/*
 * Declares the component call that fills a GigyaSignUpComponent's fields.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components;

public interface GigyaAuthSignUpLabelComponent {
  void injectGigyaAuthSignUpLabel(GigyaSignUpComponent view);
}
