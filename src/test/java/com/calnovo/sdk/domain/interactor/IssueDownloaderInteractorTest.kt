/*
 * Drives IssueDownloaderInteractor with a hand-written issue repository whose answers change with
 * the mutable fields below. A password repository records which issues it was asked about. Each
 * test sets those fields, asks for a download request and checks either the result or the
 * exception type with assertFails. The last test runs DownloaderEngine on its own, using two
 * latches to stop and restart it while its first queue read is blocked.
 */
package com.calnovo.sdk.domain.interactor

import android.app.Application
import android.content.Context
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.data.configuration.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.PublicationDto
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.download.DownloaderEngine
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncherImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake
import java.util.Date
import java.util.concurrent.CountDownLatch

/**
 * Downloading an issue (job 13): which issues may be downloaded, a cancel while the request is built,
 * and a downloader started again while it is stopping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueDownloaderInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * These fields shape the fakes' answers. The content tests change allowPdf, pages and
     * contentError; the cancel test changes cancelWhileFetching.
     */
    private var allowPdf = true
    private var pages: List<PageDto>? = listOf(PageDto(0, "1", "http://localhost/p0.pdf", null))
    private var contentError: Exception? = null
    private var cancelWhileFetching = false
    private val passwordsAsked = mutableListOf<Int>()

    /**
     * getIssueDetail always returns publication 5, with allowPdf as its PDF flag. getIssueContent
     * throws contentError when one is set and otherwise returns the current pages.
     */
    private val issues = object : IssueRepository {
        override suspend fun getIssueDetail(cydenexId: Int, issueId: Int): IssueDetailsDto {
            // The cancel happens while the interactor is still building the request. That is how a
            // cancel during the build is simulated.
            if (cancelWhileFetching) interactor.cancelDownload(issueId)
            return IssueDetailsDto(issueId, 0, "Issue", "cover", Date(), true, false, 0, PublicationDto(5, "Pub", allowPdf, true))
        }

        override suspend fun getIssueContent(cydenexId: Int, issueId: Int, userId: Long?): IssueMetadataDto =
            contentError?.let { throw it } ?: IssueMetadataDto(pages, null, null, null)
    }

    private val configuration = ReaderConfigurationRepositoryImpl()
    /**
     * issues refers to interactor, but only inside getIssueDetail. That method runs only after
     * both fields are set.
     */
    private val interactor: IssueDownloaderInteractor = IssueDownloaderInteractor(
        issues,
        UserRepositoryImpl(app.getSharedPreferences("reader", Context.MODE_PRIVATE), CalnovoConfiguration.Builder(app).build()),
        DownloadIssueRequestFactory(configuration),
        DownloadServiceInteractor(ConnectivityRepositoryImpl(app), DownloaderLauncherImpl(app), configuration),
        object : PdfPasswordRepository {
            // Each request for a password records its issue id. A test can then check that the
            // password was fetched exactly once, and for which issue.
            override suspend fun getPdfPassword(issueId: Int): List<String> = listOf("pw").also { passwordsAsked += issueId }
        },
    )

    @Test
    fun anAllowedPdfIssueGivesARequestAndItsPasswordIsFetched() = runBlocking {
        val request = interactor.getDownloadIssueRequest(42)

        assertEquals(42, request.issueId)
        // The 5 comes from the PublicationDto returned by getIssueDetail.
        assertEquals(5, request.publicationId)
        assertEquals(listOf(42), passwordsAsked)
    }

    @Test
    fun aCancelWhileTheRequestIsBuiltStopsOnlyThatRequest() = runBlocking {
        cancelWhileFetching = true
        assertFails<CalnovoErrorType.CancellationException> { interactor.getDownloadIssueRequest(42) }

        cancelWhileFetching = false
        // The cancel is not remembered after it fails a request: the next request for issue 42 is
        // built normally.
        assertEquals(42, interactor.getDownloadIssueRequest(42).issueId)
        // Once built, a request can no longer be cancelled.
        interactor.cancelDownload(42)
        assertEquals(42, interactor.getDownloadIssueRequest(42).issueId)
    }

    @Test
    fun contentThatIsNotAllowedOrEmptyOrForbiddenIsRefused() = runBlocking {
        // Each case uses its own issue id. Empty pages give a ContentError. With PDF not allowed,
        // null pages also give a ContentError. A 403 ApiError becomes AccessDenied, while a 500
        // stays an ApiError.
        pages = emptyList()
        assertFails<CalnovoErrorType.ContentError> { interactor.getDownloadIssueRequest(1) }

        allowPdf = false
        pages = null
        assertFails<CalnovoErrorType.ContentError> { interactor.getDownloadIssueRequest(2) }

        contentError = CalnovoErrorType.ApiError(403, "forbidden")
        assertFails<CalnovoErrorType.AccessDenied> { interactor.getDownloadIssueRequest(3) }
        contentError = CalnovoErrorType.ApiError(500, "down")
        assertFails<CalnovoErrorType.ApiError> { interactor.getDownloadIssueRequest(4) }
    }

    @Test
    fun aStartWhileTheDownloaderIsStoppingKeepsItWorkingThroughTheQueue() {
        // reading opens once the engine's first getPriorityDownloads call has begun. That call
        // then waits on release, so stop and start are both called while the read is blocked.
        val reading = CountDownLatch(1)
        val release = CountDownLatch(1)
        var finished = false
        val engine = DownloaderEngine(
            fake<DatabaseRepository>("getPriorityDownloads" to { reading.countDown(); release.await(); emptyList<Any>() }),
            fake(), fake(), fake(),
        )
        engine.setStatusCallback(fake<DownloaderStatusCallback>("onFinished" to { finished = true }))
        engine.startEngine()
        reading.await()
        engine.stopEngine()
        engine.startEngine()
        release.countDown()
        // After release, the blocked read returns an empty queue. The engine must then reach
        // onFinished before waitUntilEngineStops returns.
        engine.waitUntilEngineStops()
        assertTrue("the queue was left after the restart", finished)
    }

    /**
     * Because this function is inline, the block runs inside the caller's runBlocking and can call
     * suspend functions. Being reified lets "is T" check the real type. A block that does not
     * throw leaves error null, so the message reads "got null".
     */
    private inline fun <reified T : Exception> assertFails(block: () -> Unit) {
        val error = runCatching(block).exceptionOrNull()
        assertTrue("expected ${T::class.simpleName}, got $error", error is T)
    }
}
