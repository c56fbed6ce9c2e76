/*
 * Supplies HtmlReaderContract.View for injection. Each time get() is called, it hands the Activity
 * from its provider to HtmlReaderModule.Companion.provideView.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlReaderModule_Companion_ProvideViewFactory implements Factory<HtmlReaderContract.View> {
  private final Provider<Activity> activityProvider;

  public HtmlReaderModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HtmlReaderContract.View get() {
    return provideView(activityProvider.get());
  }

  /**
   * Keeps the provider unqueried until get() runs.
   */
  public static HtmlReaderModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new HtmlReaderModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static HtmlReaderContract.View provideView(Activity activity) {
    // A null view from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HtmlReaderModule.Companion.provideView(activity));
  }
}
