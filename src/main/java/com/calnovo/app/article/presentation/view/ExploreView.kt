/*
 * Declares a view that renders article states and reports whether content is loaded.
 */
package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.view.fragment.ArticleState

interface ExploreView {

    fun render(state: ArticleState)

    fun isContentLoaded(): Boolean
}
