/*
 * Holds only a static setter and a private constructor, so it cannot be instantiated from outside;
 * the analytics value reaches the activity through its public setArticleAnalytics.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.article.analytics.ArticleAnalytics;

/**
 * Sets the injected fields of BaseHtmlReaderActivity; the components call these after building each value.
 */
public final class BaseHtmlReaderActivity_MembersInjector {
  private BaseHtmlReaderActivity_MembersInjector() {
  }

  public static void injectArticleAnalytics(BaseHtmlReaderActivity instance, ArticleAnalytics articleAnalytics) {
    instance.setArticleAnalytics(articleAnalytics);
  }
}
