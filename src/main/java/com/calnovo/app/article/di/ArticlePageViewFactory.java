/*
 * Dagger factory that produces an ExploreView for the current Fragment by delegating to
 * ArticleBindings.Companion.providePageView.
 */
package com.calnovo.app.article.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.article.presentation.view.ExploreView;

import javax.inject.Provider;

public final class ArticlePageViewFactory implements dagger.internal.Factory<ExploreView> {
  private final Provider<Fragment> fragmentProvider;

  public ArticlePageViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExploreView get() {
    // The fragment is read from its provider anew on each get() call.
    return providePageView(fragmentProvider.get());
  }

  public static ArticlePageViewFactory create(Provider<Fragment> fragmentProvider) {
    return new ArticlePageViewFactory(fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws if the binding returns null, so this factory never hands out a
   * null ExploreView.
   */
  public static ExploreView providePageView(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ArticleBindings.Companion.providePageView(fragment));
  }
}
