/*
 * Implements Dagger's MembersInjector: injectMembers takes one presenter from presenterProvider
 * per call and writes it through the static injectPresenter, which generated components can also
 * call directly.
 */
package com.calnovo.sdk.tts.presentation.view.activity;

import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the presenter field on ArticlePlayerActivity.
 */
public final class ArticlePlayerActivity_MembersInjector implements MembersInjector<ArticlePlayerActivity> {
  private final Provider<ArticlePlayerContract.ViewActions> presenterProvider;

  public ArticlePlayerActivity_MembersInjector(
      Provider<ArticlePlayerContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticlePlayerActivity> create(
      Provider<ArticlePlayerContract.ViewActions> presenterProvider) {
    return new ArticlePlayerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticlePlayerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ArticlePlayerActivity instance,
      ArticlePlayerContract.ViewActions presenter) {
    // A direct field write, so ArticlePlayerActivity.presenter must be a field visible to this
    // package.
    instance.presenter = presenter;
  }
}
