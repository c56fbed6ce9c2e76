/*
 * Builds analytics parameters for article events and hands them to the injected analytics
 * repository. Each public method fills a SparseArray keyed by string resource ids with string
 * values, then calls trackEvent or trackAction with an event or action resource id. Two private
 * helpers build the parameters for the open-article and paywall calls. No state is kept between
 * calls.
 */
package com.calnovo.sdk.article.analytics

import android.util.SparseArray

import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

import javax.inject.Inject

import analytics.CalnovoAnalyticsRepository as AnalyticsRepository

class ArticleAnalytics @Inject constructor(
  private val analyticsRepository: AnalyticsRepository
) {

  /**
   * Booleans are sent as "true" or "false", because every parameter value in the array is a
   * String.
   */
  private fun initActionOpenArticleParams(
    isFeaturedArticle: Boolean,
    isPreview: Boolean,
    isSwipeToArticles: Boolean
  ) =
    SparseArray<String>().apply {
      put(R.string.zsdk_an_param_featured_article, isFeaturedArticle.toString())
      put(R.string.zsdk_an_param_paywall, isPreview.toString())
      put(R.string.zsdk_an_param_swipe, isSwipeToArticles.toString())
    }

  /**
   * Used only by trackEventPaywall; it sends the ids and names for the preview's publication and
   * article, but only the id for its issue.
   */
  private fun obtainIssueTocInformationParams(preview: ArticleInformation.Preview): SparseArray<String> {
    return SparseArray<String>().apply {
      put(R.string.zsdk_an_param_publication_id, preview.publicationId.toString())
      put(R.string.zsdk_an_param_publication_name, preview.publicationName)

      put(R.string.zsdk_an_param_issue_id, preview.issueId.toString())

      put(R.string.zsdk_an_param_article_id, preview.id.toString())
      put(R.string.zsdk_an_param_article_name, preview.title)
    }
  }

  fun trackEventArticleRead(full: ArticleInformation.Full, readingTimeInSeconds: Long) {
    val params = SparseArray<String>().apply {
      put(R.string.zsdk_an_param_article_id, full.id.toString())
      put(R.string.zsdk_an_param_issue_id, full.issueId.toString())
      put(R.string.zsdk_an_param_issue_name, full.issueName)
      put(R.string.zsdk_an_param_publication_id, full.publicationId.toString())
      put(R.string.zsdk_an_param_publication_name, full.publicationName)
      // Reading time is sent exactly as the caller measured it; no unit conversion happens here.
      put(R.string.zsdk_an_param_reading_time, readingTimeInSeconds.toString())
    }
    analyticsRepository.trackEvent(R.string.zsdk_an_event_article_read, params)
  }

  fun trackEventPaywall(previewArticleInformation: ArticleInformation.Preview) {
    val params = obtainIssueTocInformationParams(previewArticleInformation)
    analyticsRepository.trackAction(R.string.zsdk_an_action_event_paywall, params)
  }

  fun trackOnTextToolsClicked(
    articleId: Int,
    issueId: Int,
    publicationId: Int,
    pageNumber: Int? = null
  ) {
    // The id keys here use the an_param_ resources, while reading mode and page use zsdk_an_param_
    // keys; the mode is always the string form of ReadMode.TEXT.
    val params = SparseArray<String>().apply {
      put(R.string.an_param_article_id, articleId.toString())
      put(R.string.an_param_issue_id, issueId.toString())
      put(R.string.an_param_publication_id, publicationId.toString())
      put(R.string.zsdk_an_param_reading_mode, ReadMode.TEXT.toString())
      // The page is added only when pageNumber is non-null, so the default call sends four
      // parameters and leaves the page key out.
      pageNumber?.let { page ->
        put(R.string.zsdk_an_param_page, page.toString())
      }
    }
    analyticsRepository.trackEvent(R.string.zsdk_an_click_text_tools, params)
  }

  fun trackOpenArticleEvent(
    isStaticArticle: Boolean,
    isPreview: Boolean,
    isSwipeToArticles: Boolean
  ) {
    // isStaticArticle is stored under the featured-article parameter key.
    val params = initActionOpenArticleParams(isStaticArticle, isPreview, isSwipeToArticles)
    analyticsRepository.trackAction(R.string.zsdk_an_action_open_article, params)
  }

  /**
   * Accepts any ArticleInformation and sends only its three ids; the result of trackAction is
   * returned through the expression body.
   */
  fun trackOpenExploreArticle(articleInformation: ArticleInformation) =
    SparseArray<String>().apply {
      put(R.string.an_param_article_id, articleInformation.id.toString())
      put(R.string.an_param_issue_id, articleInformation.issueId.toString())
      put(R.string.an_param_publication_id, articleInformation.publicationId.toString())
    }.let { params ->
      analyticsRepository.trackAction(R.string.zsdk_an_action_explore_change_contrast_mode, params)
    }
}
