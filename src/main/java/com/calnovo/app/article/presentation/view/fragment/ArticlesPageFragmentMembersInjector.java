/*
 * Dagger members injector that fills the articlesPagePresenter field of ArticlesPageFragment,
 * whose type is ExploreArticlesPresenter, from a provider. injectMembers takes one presenter from
 * the provider per call and passes it to the static injectArticlesPagePresenter, which assigns the
 * field. That static method can also be used directly when a presenter is already available.
 */
package com.calnovo.app.article.presentation.view.fragment;

import com.calnovo.app.article.presentation.view.ExploreArticlesPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticlesPageFragmentMembersInjector implements MembersInjector<ArticlesPageFragment> {
  private final Provider<ExploreArticlesPresenter> articlesPagePresenterProvider;

  public ArticlesPageFragmentMembersInjector(
      Provider<ExploreArticlesPresenter> articlesPagePresenterProvider) {
    this.articlesPagePresenterProvider = articlesPagePresenterProvider;
  }

  public static MembersInjector<ArticlesPageFragment> create(
      Provider<ExploreArticlesPresenter> articlesPagePresenterProvider) {
    return new ArticlesPageFragmentMembersInjector(articlesPagePresenterProvider);
  }

  @Override
  public void injectMembers(ArticlesPageFragment instance) {
    injectArticlesPagePresenter(instance, articlesPagePresenterProvider.get());
  }

  public static void injectArticlesPagePresenter(ArticlesPageFragment instance,
      ExploreArticlesPresenter articlesPagePresenter) {
    // Plain field assignment, so each call replaces any presenter set earlier, and the field must
    // be visible from this package.
    instance.articlesPagePresenter = articlesPagePresenter;
  }
}
