/*
 * Called with an existing ArticlePlayerActivity; Hilt_ArticlePlayerActivity casts its component to
 * this type to inject.
 */
package com.calnovo.sdk.tts.presentation.view.activity;

/**
 * Entry point through which the Hilt components inject ArticlePlayerActivity.
 */
public interface ArticlePlayerActivity_GeneratedInjector {
  void injectArticlePlayerActivity(ArticlePlayerActivity articlePlayerActivity);
}
