/*
 * Supplies the ArticleReaderContract.View for injection. On each get() call it passes the Activity
 * from its provider to ArticleReaderModule.Companion.provideView.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.article.presentation.ArticleReaderContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleReaderModule_Companion_ProvideViewFactory implements Factory<ArticleReaderContract.View> {
  private final Provider<Activity> activityProvider;

  public ArticleReaderModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ArticleReaderContract.View get() {
    return provideView(activityProvider.get());
  }

  /**
   * Only stores the provider; the activity is not fetched until get().
   */
  public static ArticleReaderModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new ArticleReaderModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static ArticleReaderContract.View provideView(Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injectors never receive a null view.
    return Preconditions.checkNotNullFromProvides(ArticleReaderModule.Companion.provideView(activity));
  }
}
