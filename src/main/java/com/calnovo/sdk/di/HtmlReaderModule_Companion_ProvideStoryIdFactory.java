/*
 * Supplies an Integer story id for injection. On each get() call it passes the Activity from its
 * provider to HtmlReaderModule.Companion.provideStoryId.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HtmlReaderModule_Companion_ProvideStoryIdFactory implements Factory<Integer> {
  private final Provider<Activity> activityProvider;

  public HtmlReaderModule_Companion_ProvideStoryIdFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed; as a primitive it cannot be null, so no null check is made.
    return provideStoryId(activityProvider.get());
  }

  public static HtmlReaderModule_Companion_ProvideStoryIdFactory create(
      Provider<Activity> activityProvider) {
    return new HtmlReaderModule_Companion_ProvideStoryIdFactory(activityProvider);
  }

  public static int provideStoryId(Activity activity) {
    return HtmlReaderModule.Companion.provideStoryId(activity);
  }
}
