/*
 * Supplies ArticleNavigator objects to Dagger, each built from the Application that the provider
 * returns at the moment get is called.
 */
package com.calnovo.sdk.article.navigator;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArticleNavigator_Factory implements Factory<ArticleNavigator> {
  private final Provider<Application> applicationProvider;

  public ArticleNavigator_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ArticleNavigator get() {
    return newInstance(applicationProvider.get());
  }

  public static ArticleNavigator_Factory create(Provider<Application> applicationProvider) {
    return new ArticleNavigator_Factory(applicationProvider);
  }

  /**
   * Static entry point that skips the provider, letting callers that already hold an Application
   * build a navigator directly.
   */
  public static ArticleNavigator newInstance(Application application) {
    return new ArticleNavigator(application);
  }
}
