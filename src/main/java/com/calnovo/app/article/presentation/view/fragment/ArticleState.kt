/*
 * Closed set of states an article screen can be in, so a when expression over ArticleState has to
 * handle every case listed here.
 */
package com.calnovo.app.article.presentation.view.fragment

import com.calnovo.app.storefront.domain.model.Story

sealed class ArticleState {
  object Idle : ArticleState()
  data class Loading(val isBlocking: Boolean): ArticleState()
  data class Loaded(val isBlocking: Boolean): ArticleState()
  data class Error(
    val errorType: ArticlesUiState,
    val isContentLoaded: Boolean,
  ) : ArticleState()
  data class ArticlesData(val articles: List<Story>) : ArticleState()
  /**
   * Unlike Error, this failure carries the Story it concerns.
   */
  data class GetStoryError(
    val storyView: Story,
    val errorType: ArticlesUiState
  ) : ArticleState()
}
