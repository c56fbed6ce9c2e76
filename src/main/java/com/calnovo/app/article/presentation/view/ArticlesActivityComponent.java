/*
 * Interface that ArticlesActivityBase casts the activity's Hilt component to in order to inject an
 * ArticlesActivity.
 */
package com.calnovo.app.article.presentation.view;

public interface ArticlesActivityComponent {
  void injectArticlesActivity(ArticlesActivity articlesActivity);
}
