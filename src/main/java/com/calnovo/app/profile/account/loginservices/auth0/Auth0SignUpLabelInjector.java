package com.calnovo.app.profile.account.loginservices.auth0;

/** Provides injector for {@link Auth0LoginServiceView}. */
public interface Auth0SignUpLabelInjector {
  /**
   * Implemented by the generated component so a view can cast it and request field injection.
   */
  void injectAuth0SignUpLabel(Auth0LoginServiceView view);
}
