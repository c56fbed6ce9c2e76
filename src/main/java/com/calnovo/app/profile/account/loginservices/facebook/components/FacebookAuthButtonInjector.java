package com.calnovo.app.profile.account.loginservices.facebook.components;

/** Provides injector for {@link FacebookLoginButtonView}. */
public interface FacebookAuthButtonInjector {
  /**
   * Implemented by the generated component so the button can cast it and request field injection.
   */
  void injectFacebookAuthButton(FacebookLoginButtonView view);
}
