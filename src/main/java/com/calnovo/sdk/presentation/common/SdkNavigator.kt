/*
 * Every call starts a screen or hands off to another app; none returns a value.
 */
package com.calnovo.sdk.presentation.common

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.GalleryImage

/**
 * Opens the SDK's screens and the outside apps the reader hands off to.
 */
interface SdkNavigator {
    fun navigateToExternalArticle(title: String, url: String, authorName: String)
    fun navigateToGalleryActivity(galleryImageArrayList: List<GalleryImage>, imageName: String)
    fun navigateToHowTo()
    /**
     * Both reader calls take the same showError and countdownSent flags alongside the
     * IssueInformation.
     */
    fun navigateToHtmlReader(storyId: Int, issueInformation: IssueInformation, showError: Boolean, countdownSent: Boolean)
    fun navigateToPdfReader(issueInformation: IssueInformation, currentRelativePage: Int, showError: Boolean, countdownSent: Boolean)
    fun navigateToReader(information: IssueInformation)
    /**
     * storyType tells the text-to-speech screen where the story comes from; the ids and titles
     * describe it.
     */
    fun navigateToTextToSpeech(
        storyType: StoryType,
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        publicationTitle: String,
        issueTitle: String,
        storyTitle: String,
        coverImage: String
    )
    fun navigateToUrl(url: String)
    /**
     * vararg: one address, several, or an array spread with *.
     */
    fun sendEmailToRecipients(vararg recipients: String)
}
