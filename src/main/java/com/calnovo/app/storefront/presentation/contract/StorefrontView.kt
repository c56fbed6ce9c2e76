/*
 * Calls the storefront presenter makes on its screen, implemented by StorefrontFragment: loading
 * states, list contents and errors. A whole-screen error gets a retry view, while a story error
 * gets a snackbar whose retry reopens that same story.
 */
package com.calnovo.app.storefront.presentation.contract

import androidx.annotation.StringRes
import app.home.banner.ArticleEntity
import com.calnovo.app.base.domain.model.BaseListItem

/**
 * What the storefront presenter asks of its screen.
 */
interface StorefrontView {

    fun showGhostMode()

    fun showLoading(cancelable: Boolean)

    fun hideLoading()

    fun loadStorefrontLists(storefrontEntities: List<BaseListItem>)

    fun onNetworkError()

    fun onUnexpectedError()

    fun onGetStoryNetworkError(story: ArticleEntity)

    fun onGetStoryUnexpectedError(story: ArticleEntity)

    fun showSnackbar(@StringRes message: Int)

    fun getSignInTitle(): String

    fun getSourceScreen(): String
}
