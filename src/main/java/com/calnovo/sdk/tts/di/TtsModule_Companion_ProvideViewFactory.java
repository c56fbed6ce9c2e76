/*
 * get fetches the activity from activityProvider on every call and passes it to the companion's
 * provideView; create and the constructor only store the provider, so no activity is touched until
 * get runs.
 */
package com.calnovo.sdk.tts.di;

import android.app.Activity;

import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the player screen as the presenter's view through the module's companion.
 */
public final class TtsModule_Companion_ProvideViewFactory implements Factory<ArticlePlayerContract.View> {
  private final Provider<Activity> activityProvider;

  public TtsModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ArticlePlayerContract.View get() {
    return provideView(activityProvider.get());
  }

  public static TtsModule_Companion_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new TtsModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static ArticlePlayerContract.View provideView(Activity activity) {
    // checkNotNullFromProvides turns a null from the companion into an immediate exception instead
    // of a null view.
    return Preconditions.checkNotNullFromProvides(TtsModule.Companion.provideView(activity));
  }
}
