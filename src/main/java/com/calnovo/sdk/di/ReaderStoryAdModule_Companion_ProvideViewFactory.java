/*
 * Supplies the StoryAdViewContract.View by passing the current Fragment to
 * ReaderStoryAdModule.Companion.provideView.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderStoryAdModule_Companion_ProvideViewFactory implements Factory<StoryAdViewContract.View> {
  /**
   * The only state. The factory has no module field because the view comes from the Companion
   * object, not from a module instance.
   */
  private final Provider<Fragment> fragmentProvider;

  public ReaderStoryAdModule_Companion_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StoryAdViewContract.View get() {
    return provideView(fragmentProvider.get());
  }

  public static ReaderStoryAdModule_Companion_ProvideViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new ReaderStoryAdModule_Companion_ProvideViewFactory(fragmentProvider);
  }

  public static StoryAdViewContract.View provideView(Fragment fragment) {
    // Throws NullPointerException if the Companion returns null, so get never hands back a missing
    // view.
    return Preconditions.checkNotNullFromProvides(ReaderStoryAdModule.Companion.provideView(fragment));
  }
}
