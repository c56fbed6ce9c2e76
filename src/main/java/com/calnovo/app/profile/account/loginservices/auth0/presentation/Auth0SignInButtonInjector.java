package com.calnovo.app.profile.account.loginservices.auth0.presentation;

/** Provides injector for {@link Auth0LoginButtonView}. */
public interface Auth0SignInButtonInjector {
  /**
   * Implemented by the generated component so the button can cast it and request field injection.
   */
  void injectAuth0SignInButton(Auth0LoginButtonView view);
}
