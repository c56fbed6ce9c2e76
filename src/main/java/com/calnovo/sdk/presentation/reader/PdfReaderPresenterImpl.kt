/*
 * Sits between the page reader view and the interactors, repositories and navigator. Each view
 * action updates the view, stores a preference through UserRepository, or runs background work
 * with launchTask and reports the outcome to the view. Bookmark lookup, saving and removal come
 * from BookmarksPresenter, which this class extends. The issue is read from its Provider on every
 * use and never cached, so each call sees whatever the provider returns at that moment. Errors
 * become view states: a forbidden mobile-data download gets its own message, and any other failure
 * gets a retry or a generic error.
 */
package com.calnovo.sdk.presentation.reader

import analytics.CalnovoAnalyticsRepository
import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import com.calnovo.sdk.presentation.utils.StringUtils
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider

/**
 * Log tag for the thumbnail error below. It is top level, so it is computed once rather than per
 * presenter.
 */
private val TAG = PdfReaderPresenterImpl::class.java.simpleName

/**
 * Presenter of the page reader: opens the issue, keeps the reading position, bookmarks pages,
 * switches to the text reader on the stories of a page, and styles the reader.
 */
internal class PdfReaderPresenterImpl @Inject constructor(
    private val issueInformationProvider: Provider<IssueInformation>,
    private val view: PdfReaderContract.View,
    private val interactor: PdfReaderInteractor,
    bookmarkInteractor: BookmarkInteractor,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
    private val sdkNavigator: SdkNavigator,
    private val engineManager: CalnovoProEngine,
    private val userRepository: UserRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : PdfReaderContract.ViewActions, BookmarksPresenter(bookmarkInteractor, coroutineDispatchers) {

    private fun getIssueInformation(): IssueInformation = issueInformationProvider.get()

    override fun loadIssue() {
        view.setTitle(getIssueInformation().publicationName, getIssueInformation().issueName)
        view.openIssue()
    }

    override fun loadViewMode() {
        view.loadTextToolsPreferences(
            getReaderTheme(userRepository.getReaderTheme()),
            userRepository.getReaderScreenBrightness()
        )
    }

    override fun navigateToHowTo() = sdkNavigator.navigateToHowTo()

    /**
     * Pages are 1-based here; the bookmark of a page is stored under its 0-based index.
     */
    override fun onBookmarkClicked(page: Int) {
        // The issue is fetched once, so the lookup and a new bookmark use the same publication and
        // issue ids.
        val issue = getIssueInformation()
        val bookmark = getPdfBookmark(issue.publicationId, issue.issueId, page)
        // There are three cases. With no bookmark yet, one is created. A soft-deleted bookmark is
        // passed back to the save call as the same object, with only isDeleted changed. A live
        // bookmark is flagged deleted and removed. The bookmark menu follows in each case.
        when {
            bookmark == null -> {
                // The inner call is the private factory below; the outer one is
                // BookmarksPresenter's save.
                createPdfBookmark(createPdfBookmark(issue, page))
                view.toggleBookmarkMenu(true)
            }
            bookmark.isDeleted -> {
                bookmark.isDeleted = false
                createPdfBookmark(bookmark)
                view.toggleBookmarkMenu(true)
            }
            else -> {
                // isDeleted is set before removal, so the object handed to removePdfBookmark
                // already carries the deleted flag.
                bookmark.isDeleted = true
                removePdfBookmark(bookmark)
                view.toggleBookmarkMenu(false)
            }
        }
    }

    private fun createPdfBookmark(issue: IssueInformation, page: Int): PdfBookmark {
        // One timestamp serves both createdAt and updatedAt, so a new bookmark has them equal.
        val now = Calendar.getInstance().time
        // Converts the 1-based page to a 0-based index: page 5 gives 4. A page of 0 or below is
        // kept as is, so page 1 and page 0 both give index 0.
        val pageIndex = if (page > 0) page - 1 else page
        return PdfBookmark().apply {
            pdfBookmarkId = -1
            publicationId = issue.publicationId
            issueId = issue.issueId
            pdfIndex = pageIndex
            publicationName = issue.publicationName
            issueName = issue.issueName
            issueCover = issue.coverImage
            createdAt = now
            updatedAt = now
            publishDate = issue.publishDate
            isDeleted = false
            ownerId = userRepository.getUserId()
            // The fingerprint is built from the same 0-based index that is stored in pdfIndex.
            fingerprint = getBookmarkFingerprint(pageIndex)
        }
    }

    // MD5 of user, read mode, project, publication, issue and page identifiers
    private fun getBookmarkFingerprint(pageIndex: Int): String = StringUtils.convertToMD5(
        "${userRepository.getUserId()}PDF${userRepository.getProjectId()}" +
            "${getIssueInformation().publicationId}${getIssueInformation().issueId}$pageIndex"
    )

    override fun onContentsClicked() {
        // Thumbnails are fetched through launchTask with the shared dispatchers. On failure the
        // error is only logged and the view is left unchanged.
        launchTask(
            block = { interactor.getThumbnails() },
            onSuccess = { view.showThumbnails(it) },
            onError = { Log.e(TAG, "Error loading the page thumbnails", it) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onDownloadError(exception: Exception) {
        // Only a MobileDataDownloadNotAllowed error is shown as such; every other exception shows
        // the retry view.
        if (exception is CalnovoErrorType.MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(exception)
        } else {
            view.showRetryView()
        }
    }

    override fun onHyperLinkClicked(url: String) {
        // Empty, null or relative URLs are ignored silently; only an absolute URL is navigated to.
        if (!StringUtils.isEmptyOrNull(url) && StringUtils.isAbsoluteUrl(url)) {
            sdkNavigator.navigateToUrl(url)
        }
    }

    override fun onMailToLinkClicked(recipient: String) {
        // A recipient that StringUtils does not accept as an email address is ignored silently.
        if (StringUtils.isEmail(recipient)) {
            sdkNavigator.sendEmailToRecipients(recipient)
        }
    }

    override fun onPageChanged(page: Int) {
        val issue = getIssueInformation()
        // The page and mode are saved on every change, and the bookmark menu is refreshed to match
        // the new page.
        interactor.saveCurrentPageAndMode(issue, page)
        view.toggleBookmarkMenu(isPdfBookmark(issue.publicationId, issue.issueId, page))
    }

    override fun onReaderThemeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) {
        // The theme is stored before the view switches. Both themes are passed so the view can
        // move from the old one to the new one.
        userRepository.setReaderTheme(newTheme.value)
        view.changeThemeMode(oldTheme, newTheme)
    }

    override fun onStorySelected(storyId: Int, countDownEventSent: Boolean) {
        // closeReader runs first. view.isShowingError() is evaluated after it, as an argument of
        // the navigation call.
        view.closeReader()
        sdkNavigator.navigateToHtmlReader(storyId, getIssueInformation(), view.isShowingError(), countDownEventSent)
    }

    /**
     * A page with one story opens it in the text reader; with several the reader is asked which
     * one. A page without stories has no text to show.
     */
    override fun onTextReaderModeClicked(page: Int, countDownEventSent: Boolean) {
        // Uses the same 1-based to 0-based conversion as the bookmarks: page 3 asks for the
        // stories on index 2.
        launchTask(
            block = { interactor.getStoriesOnPage(if (page > 0) page - 1 else page) },
            onSuccess = { stories ->
                when {
                    // Exactly one story skips the chooser and opens at once. An empty list matches
                    // neither branch, so nothing happens and no message is shown.
                    stories.size == 1 -> onStorySelected(stories[0].storyId, countDownEventSent)
                    stories.isNotEmpty() -> view.showStoriesOnPage(stories, page)
                }
            },
            onError = { view.showUnexpectedError() },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The brightness is stored exactly as given; there is no range check here.
     */
    override fun saveScreenBrightnessValue(brightness: Int) = userRepository.setReaderScreenBrightness(brightness)

    /**
     * The callback receives an error. A mobile-data refusal shows its own message; anything else
     * shows a generic error.
     */
    override fun startDownloader() = engineManager.startDownloader { error ->
        if (error is CalnovoErrorType.MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(error)
        } else {
            view.showUnexpectedError()
        }
    }
}
