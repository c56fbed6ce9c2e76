/*
 * Actions the storefront screen sends to its presenter, which answers through StorefrontView.
 * StorefrontFragment calls loadStorefront once its list is wired and again on each refresh. It
 * turns each adapter, banner, category and view-all callback into one of these calls.
 */
package com.calnovo.app.storefront.presentation.contract

import android.view.View
import app.home.banner.ArticleEntity
import app.home.banner.HomeBanner
import app.issue.model.Issue
import com.calnovo.app.storefront.domain.model.Category
import com.calnovo.core.presentation.presenter.Presenter

/**
 * What the storefront screen asks of its presenter.
 */
interface StorefrontContract : Presenter {

    /**
     * Whether the storefront shows the categories row.
     */
    val hasCategories: Boolean

    fun loadStorefront()

    fun onSwipedToRefresh()

    fun onLoadingCancelled()

    fun onClickRetryButton()

    /**
     * sharedView is the tapped item view, and sourceScreen is the screen name that getSourceScreen
     * returns.
     */
    fun onClickIssueItem(sharedView: View, issueView: Issue, sourceScreen: String)

    fun onClickRecommendationItem(sharedView: View, issueView: Issue, sourceScreen: String)

    fun onClickBannerItem(bannerItem: HomeBanner)

    /**
     * Checked again when an authentication screen returns RESULT_OK.
     */
    fun checkIfIsNotActiveSubscription()

    fun onClickCategory(category: Category, adapterPosition: Int)

    fun onClickStoryItem(story: ArticleEntity)

    fun trackActionOpenExploreArticle(story: ArticleEntity)

    fun onViewAllClicked(listCode: String, listTitle: String, listType: String, recyclerViewId: Int)
}
