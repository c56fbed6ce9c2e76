/*
 * The actions work from ids: loadIssueInformation takes an issue id, and the tap callback a
 * publication and issue id. The view receives the issue name, publication name and cover URL as
 * plain strings.
 */
package com.calnovo.sdk.presentation.reader.view

/**
 * Closing page of an issue read in the text reader.
 */
interface ThankYouForReadingContract {
    interface View {
        fun closeScreen()
        fun showButtonInfo()
        fun showIssueInformation(issueName: String, publicationName: String, coverUrl: String)
        fun showThankYouMessage()
    }

    interface ViewActions {
        fun loadButtonInfo()
        fun loadIssueInformation(issueId: Int)
        fun onClickThankYouForReadingCallback(publicationId: Int, issueId: Int)
    }
}
