/*
 * Declares the one method through which Hilt fills ArticleReaderActivity's injected members.
 */
package com.calnovo.sdk.article.presentation.activity;

/**
 * Entry point through which the Hilt components inject ArticleReaderActivity.
 */
public interface ArticleReaderActivity_GeneratedInjector {
  void injectArticleReaderActivity(ArticleReaderActivity articleReaderActivity);
}
