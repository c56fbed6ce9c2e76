/*
 * Interface that ArticlesPageFragmentBase casts its Hilt component to in order to inject an
 * ArticlesPageFragment.
 */
package com.calnovo.app.article.presentation.view.fragment;

public interface ArticlesPageFragmentComponent {
  void injectArticlesPageFragment(ArticlesPageFragment articlesPageFragment);
}
