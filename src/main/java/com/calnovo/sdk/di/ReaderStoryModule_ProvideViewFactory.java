/*
 * Supplies StoryViewContract.View by asking ReaderStoryModule.provideView, on the module instance
 * held here, to build it from a Fragment.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderStoryModule_ProvideViewFactory implements Factory<StoryViewContract.View> {
  private final ReaderStoryModule module;

  private final Provider<Fragment> fragmentProvider;

  public ReaderStoryModule_ProvideViewFactory(ReaderStoryModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StoryViewContract.View get() {
    // The fragment is taken from its provider on each call, so the view is built from whatever
    // Fragment that provider yields at that moment.
    return provideView(module, fragmentProvider.get());
  }

  public static ReaderStoryModule_ProvideViewFactory create(ReaderStoryModule module,
      Provider<Fragment> fragmentProvider) {
    return new ReaderStoryModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static StoryViewContract.View provideView(ReaderStoryModule instance, Fragment fragment) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
