/*
 * Interface that ArticlesFragmentBase casts its Hilt component to in order to inject an
 * ArticlesFragment.
 */
package com.calnovo.app.article.presentation.view.fragment;

public interface ArticlesFragmentComponent {
  void injectArticlesFragment(ArticlesFragment articlesFragment);
}
