/*
 * Lets the component inject an Auth0AuthenticationActivity that hands itself over.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation;

/** Provides injector for {@link Auth0AuthenticationActivity}. */
public interface Auth0AuthenticationActivityInjector {
  void injectAuth0AuthenticationActivity(Auth0AuthenticationActivity activity);
}
