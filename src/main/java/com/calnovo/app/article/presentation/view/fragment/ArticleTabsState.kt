/*
 * Sealed tab state: Idle until a tab list arrives, then Loaded carrying it.
 */
package com.calnovo.app.article.presentation.view.fragment

import com.calnovo.app.article.presentation.model.ArticlesTab

sealed class ArticleTabsState {

  object Idle : ArticleTabsState()
  data class Loaded(val tabs: List<ArticlesTab>) : ArticleTabsState()
}
