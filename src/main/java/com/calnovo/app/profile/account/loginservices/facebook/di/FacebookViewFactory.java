/*
 * Dagger factory that yields a FacebookAuthView by passing the View from its provider to
 * FacebookAuthModule's provideView. The static provideView can be used without the factory object.
 * checkNotNullFromProvides turns a null result from the module into a NullPointerException rather
 * than returning it.
 */
package com.calnovo.app.profile.account.loginservices.facebook.di;

import android.view.View;

import com.calnovo.app.profile.account.loginservices.facebook.presentation.FacebookAuthView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Relay factory to delegate view creation to Module. */
public final class FacebookViewFactory implements Factory<FacebookAuthView> {
  private final Provider<View> viewProvider;

  public FacebookViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static FacebookViewFactory create(Provider<View> view) {
    return new FacebookViewFactory(view);
  }

  public static FacebookAuthView provideView(View view) {
    return Preconditions.checkNotNullFromProvides(FacebookAuthModule.Companion.provideView(view));
  }

  @Override
  public FacebookAuthView get() {
    return provideView(viewProvider.get());
  }
}
