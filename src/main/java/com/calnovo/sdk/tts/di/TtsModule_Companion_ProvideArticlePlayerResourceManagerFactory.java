/*
 * A Dagger factory: get asks contextProvider for a context on every call and builds through the
 * static provide method, which takes that context's application context and calls the module
 * companion. Nothing here caches the result, so each get yields whatever the companion returns for
 * that call.
 */
package com.calnovo.sdk.tts.di;

import android.app.Application;
import android.content.Context;

import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the player's resource manager from the application context through the module's
 * companion.
 */
public final class TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory implements Factory<ArticlePlayerResourceManager> {
  private final Provider<Context> contextProvider;

  public TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticlePlayerResourceManager get() {
    return provideArticlePlayerResourceManager(contextProvider.get());
  }

  public static TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory create(
      Provider<Context> contextProvider) {
    return new TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory(contextProvider);
  }

  /**
   * The context handed in is the application context.
   */
  public static ArticlePlayerResourceManager provideArticlePlayerResourceManager(Context context) {
    // The cast throws ClassCastException if the application context is not an Application;
    // checkNotNullFromProvides throws if the companion returns null.
    return Preconditions.checkNotNullFromProvides(
        TtsModule.Companion.provideArticlePlayerResourceManager((Application) context.getApplicationContext()));
  }
}
