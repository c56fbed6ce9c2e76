/*
 * Turns SDK navigation requests into Android intents and starts them from the stored Context. Most
 * methods pack their arguments as string-keyed extras, which the target activity reads back under
 * the same keys. Every method sets FLAG_ACTIVITY_NEW_TASK on the intent it starts, because Android
 * needs that flag to start an activity from a Context that is not an Activity. navigateToReader
 * picks between the HTML and PDF reader activities from three inputs: the issue's saved reader
 * mode, the formats the issue allows and the SDK's default mode. The Context is the only state
 * kept, so the methods can be called in any order.
 */
package com.calnovo.sdk.presentation.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.activity.ExternalArticleActivity
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity

/**
 * Every start goes through this Context. With the new-task flag it may be an application context
 * as well as an Activity.
 */
class SdkNavigatorImpl(private val context: Context) : SdkNavigator {

    override fun navigateToExternalArticle(title: String, url: String, authorName: String) {
        val externalArticle = Intent(context, ExternalArticleActivity::class.java)
        externalArticle.putExtra("EXTRA_TITLE", title)
        externalArticle.putExtra("EXTRA_AUTHOR", authorName)
        externalArticle.putExtra("EXTRA_URL", url)
        externalArticle.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(externalArticle)
    }

    override fun navigateToGalleryActivity(galleryImageArrayList: List<GalleryImage>, imageName: String) {
        val galleryActivity = Intent(context, GalleryActivity::class.java)
        galleryActivity.putExtra("EXTRA_IMAGE_NAME", imageName)
        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // ArrayList, not the read-only List it receives.
        galleryActivity.putParcelableArrayListExtra(
            "EXTRA_GALLERY_IMAGE_LIST",
            ArrayList(galleryImageArrayList)
        )
        galleryActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(galleryActivity)
    }

    override fun navigateToHowTo() {
        val howToIntent = Intent(context, HowToNavigateActivity::class.java)
        howToIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(howToIntent)
    }

    override fun navigateToHtmlReader(
        storyId: Int,
        issueInformation: IssueInformation,
        showError: Boolean,
        countdownSent: Boolean
    ) {
        context.startActivity(
            Intent(context, HtmlReaderActivity::class.java).apply {
                putExtra("EXTRA_STORY_ID", storyId)
                putExtra("EXTRA_ISSUE_INFORMATION", issueInformation)
                putExtra("EXTRA_SHOW_ERROR", showError)
                // Both direct reader methods always send EXTRA_SWITCH_MODE as true.
                // navigateToReader sends EXTRA_OPEN as true instead, so the same activities
                // receive different flags depending on the path.
                putExtra("EXTRA_SWITCH_MODE", true)
                putExtra("EXTRA_COUNTDOWN_SENT", countdownSent)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    override fun navigateToPdfReader(
        issueInformation: IssueInformation,
        currentRelativePage: Int,
        showError: Boolean,
        countdownSent: Boolean
    ) {
        context.startActivity(
            Intent(context, PdfReaderActivity::class.java).apply {
                putExtra("EXTRA_ISSUE_INFORMATION", issueInformation)
                // The PDF path passes a relative page number where the HTML path passes a story
                // id. The issue information, error and countdown extras are shared by both.
                putExtra("EXTRA_CURRENT_RELATIVE_PAGE", currentRelativePage)
                putExtra("EXTRA_SHOW_ERROR", showError)
                putExtra("EXTRA_SWITCH_MODE", true)
                putExtra("EXTRA_COUNTDOWN_SENT", countdownSent)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    override fun navigateToReader(information: IssueInformation) {
        // A saved lastReaderMode takes priority: PDF opens the PDF reader, and any other non-null
        // mode opens the HTML reader. Only when it is null do the issue's allowed formats decide.
        val intent =
            when (information.lastReaderMode) {
                null -> {
                    when {
                        // When both formats are allowed, the SDK-wide default decides, and any
                        // value other than ReadMode.PDF picks HTML. For example, HTML and PDF both
                        // allowed with the default set to PDF gives PdfReaderActivity. The same
                        // issue with any other default gives HtmlReaderActivity.
                        information.isAllowHtml && information.isAllowPdf -> {
                            if (CalnovoPro.sdk().preferences.defaultReaderMode != ReadMode.PDF) {
                                Intent(context, HtmlReaderActivity::class.java)
                            } else {
                                Intent(context, PdfReaderActivity::class.java)
                            }
                        }
                        information.isAllowHtml && !information.isAllowPdf -> Intent(
                            context,
                            HtmlReaderActivity::class.java
                        )
                        // With exactly one format allowed, that format's reader opens whatever the
                        // default mode is. With neither allowed, the else branch leaves the intent
                        // null.
                        information.isAllowPdf && !information.isAllowHtml -> Intent(
                            context,
                            PdfReaderActivity::class.java
                        )
                        else -> null
                    }
                }
                ReadMode.PDF -> {
                    Intent(context, PdfReaderActivity::class.java)
                }
                else -> Intent(context, HtmlReaderActivity::class.java)
            }
        // The ?. calls skip the extras and the flag when the null branch produced no intent.
        intent?.putExtra("EXTRA_ISSUE_INFORMATION", information)
        intent?.putExtra("EXTRA_OPEN", true)
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToTextToSpeech(
        storyType: StoryType,
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        publicationTitle: String,
        issueTitle: String,
        storyTitle: String,
        coverImage: String
    ) {
        val intent = Intent(context, ArticlePlayerActivity::class.java)
        intent.putExtra("EXTRA_STORY_TYPE", storyType)
        intent.putExtra("EXTRA_PUBLICATION_ID", publicationId)
        intent.putExtra("EXTRA_ISSUE_ID", issueId)
        intent.putExtra("EXTRA_STORY_ID", storyId)
        intent.putExtra("EXTRA_PUBLICATION_TITLE", publicationTitle)
        intent.putExtra("EXTRA_ISSUE_TITLE", issueTitle)
        intent.putExtra("EXTRA_STORY_TITLE", storyTitle)
        intent.putExtra("EXTRA_COVER_IMAGE", coverImage)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToUrl(url: String) {
        // This is an implicit ACTION_VIEW intent, so the system picks the handling app from the
        // parsed URI's scheme.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun sendEmailToRecipients(vararg recipients: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // EXTRA_EMAIL expects a String array, which the vararg recipients already is. The chooser
        // wrapped around this intent lets the user pick which app sends it.
        intent.type = "vnd.android.cursor.item/email"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        val chooser = Intent.createChooser(intent, context.getString(R.string.zsdk_send_email_using))
        // The flag goes on the chooser rather than the inner intent, because the chooser is what
        // gets started.
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooser)
    }
}
