/*
 * Supplies the storefront's StorefrontView by taking a Fragment from its provider and passing it
 * to StorefrontViewModule.Companion.provideView. The static create and provideView let a component
 * build the factory or run the module step directly.
 */
package com.calnovo.app.storefront.di;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import com.calnovo.app.storefront.presentation.contract.StorefrontView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorefrontViewFactory implements Factory<StorefrontView> {
  private final Provider<Fragment> fragmentProvider;

  public StorefrontViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StorefrontView get() {
    // The Fragment provider is read on each get(), and no view is kept here.
    return provideView(fragmentProvider.get());
  }

  public static StorefrontViewFactory create(Provider<Fragment> fragmentProvider) {
    return new StorefrontViewFactory(fragmentProvider);
  }

  /**
   * The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static StorefrontView provideView(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(StorefrontViewModule.Companion.provideView(fragment));
  }
}
