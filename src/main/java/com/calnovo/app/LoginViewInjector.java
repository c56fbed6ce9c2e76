/*
 * Hilt view-scoped component that gathers, in one abstract type, the injection entry points for
 * login and sign-up widgets of several sign-in services, a progress button and two reader views.
 * It implements every per-view injector interface together with Hilt's ViewComponent, so a single
 * component instance can inject any of these views. The nested LoginViewBuilder describes how that
 * instance is made: the View is supplied through view(), then build() creates the component. Each
 * abstract method only redeclares an inherited one, so the actual injection is done by a concrete
 * subclass.
 */
package com.calnovo.app;

import android.view.View;

import com.calnovo.app.profile.account.loginservices.auth0.Auth0LoginServiceView;
import com.calnovo.app.profile.account.loginservices.auth0.Auth0SignUpLabelInjector;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginButtonView;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0SignInButtonInjector;
import com.calnovo.app.profile.account.loginservices.facebook.components.FacebookAuthButtonInjector;
import com.calnovo.app.profile.account.loginservices.facebook.components.FacebookLoginButtonView;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInButton;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInButton;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInButtonComponent;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignUpButtonComponent;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaAlreadyHaveAccountComponent;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaAuthSignUpLabelComponent;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaLoginButtonComponent;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaLoginLabelComponent;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaSignInComponent;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaSignUpComponent;
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClauseAuthView;
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClauseSignUpLabelComponent;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithAuthSignUpLabel;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithAuthSignUpLabelComponent;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginButton;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginButtonComponent;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginLabel;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginLabelComponent;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.ProgressButton;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.ProgressButtonInjector;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout_GeneratedInjector;

/**
 * Whatever injection methods ReaderWebView_GeneratedInjector and TocLayout_GeneratedInjector
 * declare are inherited here without being redeclared, and they stay abstract like the rest.
 */
public abstract class LoginViewInjector implements Auth0SignUpLabelInjector,
 FacebookAuthButtonInjector, FhSignInButtonComponent, Auth0SignInButtonInjector,
 FhSignUpButtonComponent, GigyaAuthSignUpLabelComponent, GigyaLoginButtonComponent,
 GigyaLoginLabelComponent, ReaderClauseSignUpLabelComponent, ZenithAuthSignUpLabelComponent,
 ZenithLoginButtonComponent, ZenithLoginLabelComponent, ProgressButtonInjector,
 ReaderWebView_GeneratedInjector, TocLayout_GeneratedInjector, dagger.hilt.android.components.ViewComponent,
 dagger.hilt.internal.GeneratedComponent {
  @Override
  public abstract void injectZenithAuthSignUpLabel(ZenithAuthSignUpLabel zenithAuthSignUpLabel);

  @Override
  public abstract void injectZenithLoginLabel(ZenithLoginLabel zenithLoginLabel);

  @Override
  public abstract void injectZenithLoginButton(ZenithLoginButton zenithLoginButton);

  /**
   * This method takes a GigyaSignInComponent, so a caller must pass that type to reach it despite
   * the button wording of its name.
   */
  @Override
  public abstract void injectGigyaLoginButton(GigyaSignInComponent gigyaSignInComponent);

  /**
   * Accepts a GigyaAlreadyHaveAccountComponent, the type whose fields this entry point fills.
   */
  @Override
  public abstract void injectGigyaLoginLabel(GigyaAlreadyHaveAccountComponent signInComponent);

  /**
   * Takes an Auth0LoginButtonView, so Auth0 sign-in buttons of that view type are injected here.
   */
  @Override
  public abstract void injectAuth0SignInButton(
      Auth0LoginButtonView auth0LoginButtonComponent);

  /**
   * The sign-up label entry point for Auth0 receives an Auth0LoginServiceView.
   */
  @Override
  public abstract void injectAuth0SignUpLabel(Auth0LoginServiceView signUpComponent);

  /**
   * Facebook's entry point receives the FacebookLoginButtonView being injected.
   */
  @Override
  public abstract void injectFacebookAuthButton(FacebookLoginButtonView
      facebookLoginButtonComponent);

  /**
   * Takes the full FhSignInButton; the sign-up entry point below takes the partial variant.
   */
  @Override
  public abstract void injectFHSignInButton(FhSignInButton fhSignInButtonComponent);

  /**
   * The parameter is an FhPartialSignInButton, so that view type is injected through the sign-up
   * entry point.
   */
  @Override
  public abstract void injectFHSignUpButton(FhPartialSignInButton fhPartialSignInButtonComponent);

  @Override
  public abstract void injectGigyaAuthSignUpLabel(GigyaSignUpComponent gigyaSignUpComponent);

  /**
   * The sync-library progress button is injected through this same login view component.
   */
  @Override
  public abstract void injectProgressButton(ProgressButton progressButtonComponent);

  /**
   * Receives a ReaderClauseAuthView for the reader-clause sign-up label.
   */
  @Override
  public abstract void injectReaderClauseSignUpLabel(ReaderClauseAuthView signUpComponent);

  /**
   * view() binds the View the component is built for and returns the builder for chaining. build()
   * must come after it, because Dagger builders reject a missing bound instance.
   */
  interface LoginViewBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);

    @Override
    dagger.hilt.android.components.ViewComponent build();
  }
}
