/*
 * Opens the article reader from the application context by building the reader's Intent from the
 * article ids, selected position, source screen, referrer and optional swipe input, then starting
 * it.
 */
package com.calnovo.sdk.article.navigator

import android.app.Application
import android.content.Intent

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity

import javax.inject.Inject

class ArticleNavigator @Inject constructor(private val application: Application) {

    fun navigateToArticles(
        articles: List<IssueArticleId>,
        selectedPosition: Int,
        sourceScreen: String,
        referrer: String?,
        articleSwipeInput: ArticleSwipeInput?
    ) {
        with(application) {
            val intent = ArticleReaderActivity.getCallingIntent(
                this, articles, selectedPosition, sourceScreen, referrer, articleSwipeInput
            ).apply {
                // An activity started from the Application context has no task to join, so this
                // flag is needed; plain assignment replaces any flags the calling intent already
                // set.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }
}
