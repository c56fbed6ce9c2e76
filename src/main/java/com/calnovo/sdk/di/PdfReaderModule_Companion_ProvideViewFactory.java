/*
 * Supplies PdfReaderContract.View for injection. Every get() fetches the Activity from its
 * provider and passes it to PdfReaderModule.Companion.provideView.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfReaderModule_Companion_ProvideViewFactory implements Factory<PdfReaderContract.View> {
  private final Provider<Activity> activityProvider;

  public PdfReaderModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PdfReaderContract.View get() {
    return provideView(activityProvider.get());
  }

  /**
   * Stores the activity provider without querying it.
   */
  public static PdfReaderModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new PdfReaderModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static PdfReaderContract.View provideView(Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so
    // injected views are never null.
    return Preconditions.checkNotNullFromProvides(PdfReaderModule.Companion.provideView(activity));
  }
}
