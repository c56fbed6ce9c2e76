/*
 * Supplies SubscriptionModesView instances to Dagger. It takes a Fragment from the stored provider
 * and passes it to provideView on SubscriptionModule's companion.
 */
package com.calnovo.app.issue.subscription.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.subscription.presentation.SubscriptionModesView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionModesViewFactory implements Factory<SubscriptionModesView> {
  private final Provider<Fragment> fragmentProvider;

  public SubscriptionModesViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubscriptionModesView get() {
    return provideView(fragmentProvider.get());
  }

  public static SubscriptionModesViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SubscriptionModesViewFactory(fragmentProvider);
  }

  public static SubscriptionModesView provideView(Fragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so a missing view fails at this
    // provision point rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideView(fragment));
  }
}
