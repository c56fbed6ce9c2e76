/*
 * Dagger members injector that sets the articlesPresenter field of ArticlesFragment from a
 * provider. injectMembers fetches a presenter from the provider on each call and passes it to the
 * static injectArticlesPresenter, which writes it into the field. The static method can also be
 * called directly with a presenter already in hand.
 */
package com.calnovo.app.article.presentation.view.fragment;

import com.calnovo.app.article.presentation.view.ArticlesPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticlesFragmentMembersInjector implements MembersInjector<ArticlesFragment> {
  private final Provider<ArticlesPresenter> articlesPresenterProvider;

  public ArticlesFragmentMembersInjector(Provider<ArticlesPresenter> articlesPresenterProvider) {
    this.articlesPresenterProvider = articlesPresenterProvider;
  }

  public static MembersInjector<ArticlesFragment> create(
      Provider<ArticlesPresenter> articlesPresenterProvider) {
    return new ArticlesFragmentMembersInjector(articlesPresenterProvider);
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    injectArticlesPresenter(instance, articlesPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package and is
   * overwritten on each call.
   */
  public static void injectArticlesPresenter(ArticlesFragment instance,
      ArticlesPresenter articlesPresenter) {
    instance.articlesPresenter = articlesPresenter;
  }
}
