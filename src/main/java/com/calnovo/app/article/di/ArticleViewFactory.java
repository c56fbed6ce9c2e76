/*
 * Dagger factory that builds an ArticlesView from the current Fragment through
 * ArticleBindings.Companion.provideView.
 */
package com.calnovo.app.article.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.article.presentation.view.ArticlesView;

import javax.inject.Provider;


public final class ArticleViewFactory implements dagger.internal.Factory<ArticlesView> {
  private final Provider<Fragment> fragmentProvider;

  public ArticleViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ArticlesView get() {
    // Each call fetches the fragment from the provider before building the view.
    return provideView(fragmentProvider.get());
  }

  public static ArticleViewFactory create(Provider<Fragment> fragmentProvider) {
    return new ArticleViewFactory(fragmentProvider);
  }

  /**
   * A null result from the binding makes checkNotNullFromProvides throw instead of returning.
   */
  public static ArticlesView provideView(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ArticleBindings.Companion.provideView(fragment));
  }
}
