/*
 * Screen the thank-you presenter drives: it shows single-issue or subscription content, loading,
 * generic errors, and a forbidden-download error that carries the throwable and optional ids.
 */
package com.calnovo.app.purchases.thankyou.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView

interface ThankYouView : LoadingView, ErrorView {

    fun showSingleIssueData()

    fun showSubscriptionData()

    override fun showLoading(show: Boolean)

    override fun hideLoading()

    override fun onNetworkError()

    override fun onUnexpectedError()

    fun showForbiddenDownloadError(exception: Throwable, publicationId: Int?, issueId: Int?)
}
