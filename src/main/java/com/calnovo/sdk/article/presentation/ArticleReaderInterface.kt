package com.calnovo.sdk.article.presentation

/**
 * What a story page asks of the article reader hosting it.
 */
interface ArticleReaderInterface {

    /**
     * Hands the open article to the host app's conversion box action.
     */
    fun clickOnNavigateToIssueProfile(isArticle: Boolean)

    /**
     * The conversion box's buy action was tapped on an article page; url is where the box points.
     * The article reader hands it to the host app's conversion box action.
     */
    fun notifyBuyNow(url: String) = clickOnNavigateToIssueProfile(true)
}
