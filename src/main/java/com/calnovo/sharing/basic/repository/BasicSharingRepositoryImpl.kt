/*
 * Builds plain-text share intents for a single article or a whole magazine issue, opens the system
 * chooser with them and reports each share to analytics. Article shares run through a
 * ShareArticleListener callback: deepLinkForArticle sends the analytics event and fills the
 * configured article redirect URL, createArticleShareIntent wraps the link with a localized
 * subject and body, and startShareChooser launches it. Magazine shares follow the same path from
 * setSharingListener, using the application context and the issue redirect URL, and are tracked
 * after the chooser starts. Beyond its three injected dependencies the class keeps no state, so
 * clear has nothing to release.
 */
package com.calnovo.sharing.basic.repository

import analytics.CalnovoAnalyticsRepository
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.SparseArray
import configuration.ConfigurationRepository
import share.ShareArticleData
import share.ShareArticleListener
import share.SharingListener
import app.sharing.SharingMenu
import app.resources.StringResourceIds

open class BasicSharingRepositoryImpl(
    private val configurationRepository: ConfigurationRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val application: Application
) : SharingMenu {

    /**
     * Each read returns a new listener object; its handler builds the deep link, which also logs
     * the article share, then opens the chooser with the article intent.
     */
    override val emailOptions: ShareArticleListener
        get() = object : ShareArticleListener {
            override fun onSharingEmailOptionClicked(context: Context, shareArticleData: ShareArticleData) {
                val deepLinkUrl = deepLinkForArticle(shareArticleData)
                startShareChooser(
                    context,
                    createArticleShareIntent(
                        context,
                        deepLinkUrl,
                        shareArticleData.articleName(),
                        shareArticleData.issueName(),
                        shareArticleData.publicationName()
                    )
                )
            }
        }

    /**
     * Also returns a new listener on each read, and its handler does the same work as
     * emailOptions: the same link, the same intent and the same chooser.
     */
    override val linkOptions: ShareArticleListener
        get() = object : ShareArticleListener {
            override fun onSharingEmailOptionClicked(context: Context, shareArticleData: ShareArticleData) {
                val deepLinkUrl = deepLinkForArticle(shareArticleData)
                startShareChooser(
                    context,
                    createArticleShareIntent(
                        context,
                        deepLinkUrl,
                        shareArticleData.articleName(),
                        shareArticleData.issueName(),
                        shareArticleData.publicationName()
                    )
                )
            }
        }

    /**
     * Shares the described issue at once rather than storing the argument: both IDs become strings
     * and are substituted into the configured issue redirect URL, the intent is built against the
     * application context, and the chooser starts before the analytics event is sent.
     */
    override fun setSharingListener(shareMagazineData: SharingListener) {
        startShareChooser(
            application,
            createMagazineShareIntent(
                application,
                buildMagazineDeepLink(
                    configurationRepository.shareIssueRedirectUrl(),
                    shareMagazineData.issueId().toString(),
                    shareMagazineData.publicationId().toString()
                ),
                shareMagazineData.publicationName(),
                shareMagazineData.issueName()
            )
        )
        // Runs only after startActivity returns, so if starting the chooser throws, no share event
        // is logged.
        trackShareMagazineEvent(shareMagazineData)
    }

    /**
     * No listeners or resources are held, so there is nothing to release here.
     */
    override fun clear() {}

    /**
     * The chooser title comes from the send_button string of whichever context is passed in.
     */
    protected fun startShareChooser(context: Context, intent: Intent) {
        val chooserIntent =
            Intent.createChooser(
                intent,
                context.resources.getText(StringResourceIds.send_button)
            )
        // Needed because callers may pass the Application context, as setSharingListener does, and
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from outside an Activity.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooserIntent)
    }

    // The configured URL carries "ISSUEID" and "PUBLICATIONID" placeholders
    protected fun buildMagazineDeepLink(redirectUrl: String, issueId: String, publicationId: String): String =
        redirectUrl.replace("ISSUEID", issueId).replace("PUBLICATIONID", publicationId)

    /**
     * The subject formats the article name and the app name through zsdk_share_article_subject,
     * the body comes from buildArticleShareBody, and the text/plain type lets text-sharing apps
     * appear in the chooser.
     */
    protected fun createArticleShareIntent(
        context: Context,
        deepLink: String,
        articleName: String,
        issueName: String,
        publicationName: String
    ): Intent {
        val res = context.resources
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            res.getString(
                StringResourceIds.zsdk_share_article_subject,
                articleName,
                res.getString(StringResourceIds.application_name)
            )
        )
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            buildArticleShareBody(
                res,
                deepLink,
                articleName,
                issueName,
                publicationName
            )
        )
        sendIntent.type = "text/plain"
        return sendIntent
    }

    /**
     * Same shape as createArticleShareIntent, but the subject is keyed on the publication name and
     * the body comes from buildMagazineShareBody.
     */
    protected fun createMagazineShareIntent(
        context: Context,
        deepLink: String,
        publicationName: String,
        issueName: String
    ): Intent {
        val res = context.resources
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            res.getString(
                StringResourceIds.share_magazine_subject,
                publicationName,
                res.getString(StringResourceIds.application_name)
            )
        )
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            buildMagazineShareBody(res, deepLink, issueName, publicationName)
        )
        sendIntent.type = "text/plain"
        return sendIntent
    }

    // The configured URL carries "ISSUE_ID" and "ARTICLE_ID" placeholders
    protected fun appendArticleParams(
        redirectUrl: String,
        issueId: String,
        articleId: String
    ): String {
        // Every occurrence of each token is replaced, and a URL without the tokens comes back
        // unchanged; for example "?issue=ISSUE_ID&article=ARTICLE_ID" with issueId 12 and
        // articleId 345 becomes "?issue=12&article=345".
        return redirectUrl.replace("ISSUE_ID", issueId)
            .replace("ARTICLE_ID", articleId)
    }

    /**
     * Four lines joined by single newlines: the intro text with the app name, the issue line, the
     * publication line, and the link last.
     */
    private fun buildMagazineShareBody(
        resources: android.content.res.Resources,
        deepLinkUrl: String,
        issueName: String,
        publicationName: String
    ): String = buildString {
        append(
            resources.getString(
                StringResourceIds.share_magazine_text,
                resources.getString(StringResourceIds.application_name)
            )
        )
        append("\n")
        append(resources.getString(StringResourceIds.share_magazine_issue, issueName))
        append("\n")
        append(resources.getString(StringResourceIds.share_magazine_publication, publicationName))
        append("\n")
        append(deepLinkUrl)
    }

    /**
     * Has a side effect: each call sends the share-article analytics event before the link is
     * returned, so a click is logged even if the chooser is later cancelled.
     */
    private fun deepLinkForArticle(shareArticleEntity: ShareArticleData): String {
        trackShareArticleEvent(shareArticleEntity)
        return appendArticleParams(
            configurationRepository.shareArticleRedirectUrl(),
            shareArticleEntity.issueId().toString(),
            shareArticleEntity.articleId().toString()
        )
    }

    /**
     * Unlike the magazine body, a blank line follows the intro, the publication name comes before
     * the issue name, and the names are appended raw rather than through format strings.
     */
    private fun buildArticleShareBody(
        resources: android.content.res.Resources,
        deepLinkUrl: String,
        articleName: String,
        issueName: String,
        publicationName: String
    ): String {
        return resources.getString(
            StringResourceIds.zsdk_share_article_body,
            resources.getString(StringResourceIds.application_name)
        ) + "\n\n" + articleName + "\n" + publicationName + "\n" + issueName + "\n" + deepLinkUrl
    }

    /**
     * Capacity 3 matches the three puts; the keys are string resource IDs used as parameter names,
     * and the values are the stringified IDs and the publication name.
     */
    protected fun trackShareMagazineEvent(shareMagazineEntity: SharingListener) {
        val params = SparseArray<String>(3)
        params.put(
            StringResourceIds.an_param_publication_id,
            shareMagazineEntity.publicationId().toString()
        )
        params.put(
            StringResourceIds.an_param_issue_id,
            shareMagazineEntity.issueId().toString()
        )
        params.put(
            StringResourceIds.an_param_publication_name,
            shareMagazineEntity.publicationName()
        )
        calnovoAnalyticsRepository.trackEvent(
            StringResourceIds.zsdk_an_action_share_issue_profile,
            params
        )
    }

    /**
     * Same pattern with four parameters, including the article ID and name, sent through
     * trackArticleEvent instead of trackEvent.
     */
    protected fun trackShareArticleEvent(articleData: ShareArticleData) {
        val params = SparseArray<String>(4)
        params.put(
            StringResourceIds.an_param_publication_id,
            articleData.publicationId().toString()
        )
        params.put(
            StringResourceIds.an_param_issue_id,
            articleData.issueId().toString()
        )
        params.put(
            StringResourceIds.an_param_article_id,
            articleData.articleId().toString()
        )
        params.put(
            StringResourceIds.an_param_article_name,
            articleData.articleName()
        )
        calnovoAnalyticsRepository.trackArticleEvent(
            StringResourceIds.zsdk_an_action_share_single_article,
            params
        )
    }
}
