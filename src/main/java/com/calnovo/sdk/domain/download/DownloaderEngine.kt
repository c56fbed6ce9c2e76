/*
 * Keeps a stored queue of issues to download and works through it on one background thread.
 * addNewDownloads writes an issue's rows, folders and queue entry. startEngine then runs runQueue,
 * which takes the first queued entry and lets downloadIssue fetch its pending pages, stories and
 * ads one file at a time. When that ends, the issue is marked DOWNLOADED or ERROR and its entry is
 * removed. changeCurrentIssueModeAndPage can steer a running download, because the entry is read
 * again after every file. Callers and the engine thread share the lock, the volatile stopRequested
 * flag and statusCallback.
 */
package com.calnovo.sdk.domain.download

import android.util.Log
import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.DownloadStatus
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

private val TAG = DownloaderEngine::class.java.simpleName

/** Download mode of a queued issue: PDF pages first. */
private const val MODE_PDF = 0
/** Download mode of a queued issue: HTML stories first. */
private const val MODE_HTML = 1

/**
 * Downloads the queued issues one after another on its own thread. The queue is the
 * DownloadPriorityTable, so it survives restarts; each file's state is kept on its row, so a
 * stopped issue resumes with what is still missing.
 */
class DownloaderEngine(
    private val databaseRepository: DatabaseRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val searchRepository: ReaderSearchRepository
) {

    /**
     * Guards engineThread, so the alive checks in startEngine and stopEngine cannot interleave.
     */
    private val lock = Object()

    /**
     * Set from caller threads and read on the engine thread. A null value turns off all
     * notifications, since each call goes through ?.
     */
    @Volatile
    private var statusCallback: DownloaderStatusCallback? = null

    /**
     * Written under the lock but read without it by the engine thread between files, so it must be
     * volatile.
     */
    @Volatile
    private var stopRequested = false

    /**
     * Read and written only under the lock. A finished thread stays here until the next
     * startEngine replaces it.
     */
    private var engineThread: Thread? = null

    fun setStatusCallback(callback: DownloaderStatusCallback?) {
        statusCallback = callback
    }

    /**
     * Stores the issue, its content rows and a queue entry. An issue stored before gets its content
     * rows again, so a new download starts from its current content list.
     *
     * @return false when the request could not be stored
     */
    fun addNewDownloads(request: DownloadIssueRequest): Boolean {
        // Any exception while storing is logged and reported as false.
        return try {
            // The issue rows and the queue entry are written in one callInTransaction block.
            databaseRepository.callInTransaction(Callable {
                storeIssue(request)
                // The new entry goes one past the priority of the last listed entry. For example,
                // entries 0, 1 and 4 give 5, and an empty queue gives 0.
                val priority = databaseRepository.getPriorityDownloads().lastOrNull()?.priority?.plus(1) ?: 0L
                // An issue already queued keeps its entry, with its priority, mode and position. A
                // new entry starts in PDF mode when the request has no stories, and in HTML mode
                // otherwise.
                val queued = databaseRepository.getPriorityDownload(request.publicationId, request.issueId)
                    ?: DownloadPriorityTable(request.publicationId, request.issueId, priority,
                        if (request.stories.isNullOrEmpty()) MODE_PDF else MODE_HTML)
                databaseRepository.createOrUpdatePriorityDownload(queued)
            })
            true
        } catch (exception: Exception) {
            Log.e(TAG, exception.message, exception)
            false
        }
    }

    private fun storeIssue(request: DownloadIssueRequest) {
        val publicationId = request.publicationId
        val issueId = request.issueId
        // Old metadata of an issue stored before is deleted, so the rows written below come only
        // from this request.
        if (databaseRepository.getIssue(issueId) != null) {
            databaseRepository.deleteIssueMetadata(publicationId, issueId)
        }
        val publication = PublicationsTable(publicationId, request.publicationName)
        databaseRepository.createOrUpdatePublication(publication)
        val stories = request.stories.orEmpty()
        // The issue and story folders are created before any file is written into them.
        fileSystemRepository.createIssueStructure(publicationId, issueId, stories)
        // The row records the issue folder and the owner. The Long sdkUserId is narrowed to Int
        // here.
        val issue = IssuesTable(
            issueId, request.legacyIssueId, publication, request.issueName, request.coverUrl,
            request.publishDate, request.hasPdfLatestVersion, request.hasXmlLatestVersion,
            request.allowPdf, request.allowXml, request.useLegacyDatabase,
            fileSystemRepository.getIssueDir(publicationId, issueId).absolutePath,
            request.sdkUserId.toInt(), request.sdkUserAuthType
        )
        // If a stored row is still found, its last read position and reader mode carry over, so a
        // new download does not reset the reader.
        databaseRepository.getIssue(issueId)?.let { stored ->
            issue.lastReadPosition = stored.lastReadPosition
            issue.lastReaderMode = stored.lastReaderMode
        }
        // The issue stays DOWNLOADING until finishIssue sets DOWNLOADED or ERROR.
        issue.downloadStatus = DownloadStatus.DOWNLOADING.ordinal
        databaseRepository.createOrUpdateIssue(issue)

        // Pages are saved first and kept in a list, so the story-page links below can point at the
        // same PdfTable objects by index.
        val pages = request.pages.orEmpty().map { page ->
            PdfTable(issue, page.index, page.folioNumber, page.url, page.thumbnail)
                .also { databaseRepository.createOrUpdatePage(it) }
        }
        // Each story's thumbnail is its first image URL. Its section name comes from the request
        // section with the same id, or null when none matches. A pdfPages index that matches no
        // page gets no link.
        stories.forEach { storyDto ->
            val story = StoriesTable(storyDto.id, issue, storyDto.title, storyDto.index,
                storyDto.sectionId, storyDto.images?.firstOrNull()?.url)
            story.section = request.sections?.firstOrNull { it.id == storyDto.sectionId }?.name
            databaseRepository.createOrUpdateStory(story)
            fileSystemRepository.createStoryHtmlFile(publicationId, issueId, storyDto)
            storyDto.images?.forEach { image ->
                databaseRepository.createOrUpdateStoryImage(StoriesImageTable(issueId, story, image.url))
            }
            storyDto.pdfPages?.forEach { pageIndex ->
                pages.firstOrNull { it.index == pageIndex }?.let { page ->
                    databaseRepository.createOrUpdateStoryPage(StoryPdfTable(issueId, story, page))
                }
            }
        }
        // Ads attach to stories read back from the database by storyId. An ad whose storyId
        // matches no story is skipped.
        val storedStories = databaseRepository.getIssueStories(issueId)
        request.ads.orEmpty().forEach { ad ->
            storedStories.firstOrNull { it.storyId == ad.storyId }?.let { story ->
                databaseRepository.createOrUpdateAd(AdsTable(ad.id, story, ad.index, ad.url, null))
            }
        }
    }

    /**
     * Starts working through the queue unless the engine already runs; a running engine asked to
     * stop keeps going.
     */
    fun startEngine() {
        synchronized(lock) {
            // Clearing the flag before the alive check lets a start cancel a pending stop on a
            // running thread.
            stopRequested = false
            if (engineThread?.isAlive == true) return
            engineThread = Thread({ runQueue() }, "calnovo-downloader").apply { start() }
        }
    }

    /**
     * Asks the engine to stop after the file it is downloading.
     *
     * @return true if the engine was running
     */
    fun stopEngine(): Boolean {
        // The check and the flag change happen under the same lock as startEngine, so a start
        // cannot slip between them.
        synchronized(lock) {
            val running = engineThread?.isAlive == true
            stopRequested = true
            return running
        }
    }

    fun waitUntilEngineStops() {
        // Returns at once when no thread was ever started, or when called on the engine thread
        // itself, which cannot join itself. An interrupt ends the wait early and keeps the
        // interrupt flag set.
        val thread = synchronized(lock) { engineThread }
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join()
            } catch (exception: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Moves the issue to the front of the queue and makes it download the given mode's content
     * first, starting at position (a page index for PDF, a story index for HTML).
     */
    fun changeCurrentIssueModeAndPage(publicationId: Int, issueId: Int, mode: Int, position: Int) {
        // Errors are logged and swallowed. An issue that is not queued is left alone.
        try {
            databaseRepository.getPriorityDownload(publicationId, issueId)?.let { queued ->
                val first = databaseRepository.getPriorityDownloads().firstOrNull()?.priority ?: 0L
                // With the front at priority 3 and this entry at 7, the entry becomes 2. An entry
                // already at the front keeps its priority.
                if (first < queued.priority) queued.priority = first - 1
                queued.mode = mode
                queued.position = position
                databaseRepository.createOrUpdatePriorityDownload(queued)
            }
        } catch (exception: Exception) {
            Log.e(TAG, exception.message, exception)
        }
    }

    /**
     * Each pass takes the first listed entry, so entries moved by changeCurrentIssueModeAndPage
     * run next.
     */
    private fun runQueue() {
        while (!stopRequested) {
            // A failed queue read is logged and treated like an empty queue, which ends the loop.
            val queued = try {
                databaseRepository.getPriorityDownloads().firstOrNull()
            } catch (exception: Exception) {
                Log.e(TAG, exception.message, exception)
                null
            } ?: break
            val publicationId = queued.publicationId
            val issueId = queued.issueId
            // With no connection the engine reports a pause and exits without onFinished. The
            // entry stays queued for the next startEngine.
            if (!connectivityRepository.isConnected()) {
                statusCallback?.onPaused(publicationId, issueId,
                    DownloaderStatusCallback.PausedStatus.NO_INTERNET_CONNECTION)
                return
            }
            try {
                statusCallback?.onIssueStarted(publicationId, issueId, databaseRepository.getPriorityDownloadsCount())
                // false means a stop was requested. The entry and its file states stay, so the
                // next start resumes with what is missing.
                if (downloadIssue(queued)) {
                    finishIssue(publicationId, issueId, DownloadStatus.DOWNLOADED)
                    statusCallback?.onIssueCompleted(publicationId, issueId, databaseRepository.getPriorityDownloadsCount())
                } else {
                    statusCallback?.onIssueStopped(publicationId, issueId)
                    return
                }
            } catch (exception: Exception) {
                Log.e(TAG, exception.message, exception)
                // A failure while offline counts as a pause and leaves the issue queued. Otherwise
                // the issue is marked ERROR and dequeued, and the loop goes on to the next one.
                if (!connectivityRepository.isConnected()) {
                    statusCallback?.onPaused(publicationId, issueId,
                        DownloaderStatusCallback.PausedStatus.NO_INTERNET_CONNECTION)
                    return
                }
                try {
                    finishIssue(publicationId, issueId, DownloadStatus.ERROR)
                } catch (ignored: Exception) {
                    Log.e(TAG, ignored.message, ignored)
                }
                statusCallback?.onError(publicationId, issueId, exception)
            }
        }
        // onFinished fires only when the queue ran empty, or could not be read, without a stop
        // request.
        if (!stopRequested) statusCallback?.onFinished()
    }

    private fun finishIssue(publicationId: Int, issueId: Int, status: DownloadStatus) {
        // The status is set only if the issue row still exists, but the queue entry is always
        // deleted.
        databaseRepository.getIssue(issueId)?.let {
            it.downloadStatus = status.ordinal
            databaseRepository.createOrUpdateIssue(it)
        }
        databaseRepository.deletePriorityDownload(publicationId, issueId)
    }

    /**
     * Downloads what the issue still misses, one file at a time, re-reading the queue entry after
     * each file so a change of mode or position takes effect at once.
     *
     * @return false when a stop was requested before the issue was complete
     */
    private fun downloadIssue(queued: DownloadPriorityTable): Boolean {
        val publicationId = queued.publicationId
        val issueId = queued.issueId
        // A missing issue row counts as complete, so runQueue simply dequeues it.
        val issue = databaseRepository.getIssue(issueId) ?: return true
        val issueDir = fileSystemRepository.getIssueDir(publicationId, issueId)
        issue.coverImage?.let { cover ->
            val coverFile = File(issueDir, fileSystemRepository.getFileNameFromUrl(URL(cover)))
            // The cover is fetched only when its file is absent.
            if (!coverFile.exists()) downloadFile(cover, coverFile)
        }
        // The total is counted once at the start. A story counts as one file, whatever its images.
        // coerceAtLeast(1) avoids a division by zero. For example, 10 pages, 5 stories and 3 ads
        // give 18, and 9 files done report 50%.
        val total = (databaseRepository.getPendingPages(issueId).size +
            databaseRepository.getPendingStories(issueId).size +
            databaseRepository.getPendingAds(issueId).size).coerceAtLeast(1)
        var done = 0
        // These flags record whether stories and pages were already complete at the start. That
        // way indexing and the completion callbacks fire only when the last one finishes during
        // this run.
        var storiesWereDone = databaseRepository.getPendingStoriesCount(publicationId, issueId) == 0L
        var pagesWereDone = databaseRepository.getPendingPagesCount(publicationId, issueId) == 0L

        while (true) {
            // The flag is checked before each file, so a stop waits for the current file to end.
            if (stopRequested) return false
            // If the entry was deleted meanwhile, the entry passed in is used.
            val current = databaseRepository.getPriorityDownload(publicationId, issueId) ?: queued
            val pages = databaseRepository.getPendingPages(issueId)
            val stories = databaseRepository.getPendingStories(issueId)
            val ads = databaseRepository.getPendingAds(issueId)
            // The current mode's content goes first, starting at the entry's position, and then
            // stories, ads and pages in that order. For example, in PDF mode with position 12 and
            // pending pages 3, 14 and 20, page 14 comes next. With position 25 it would be page 3.
            val file = when {
                current.mode == MODE_HTML && stories.isNotEmpty() ->
                    downloadStory(publicationId, issueId, pickFrom(stories, current.position) { it.index })
                current.mode == MODE_PDF && pages.isNotEmpty() ->
                    downloadPage(publicationId, issueId, pickFrom(pages, current.position) { it.index })
                stories.isNotEmpty() -> downloadStory(publicationId, issueId, stories.first())
                ads.isNotEmpty() -> downloadAd(publicationId, issueId, ads.first())
                pages.isNotEmpty() -> downloadPage(publicationId, issueId, pages.first())
                else -> null
            }
            // Searchable content is built once all stories are on disk.
            if (!storiesWereDone && databaseRepository.getPendingStoriesCount(publicationId, issueId) == 0L) {
                storiesWereDone = true
                searchRepository.createSearchableContentFromIssue(issueId, publicationId)
                statusCallback?.onAllStoriesCompleted(publicationId, issueId)
            }
            if (!pagesWereDone && databaseRepository.getPendingPagesCount(publicationId, issueId) == 0L) {
                pagesWereDone = true
                statusCallback?.onAllPdfPagesCompleted(publicationId, issueId)
            }
            // These checks run before this return, so the completion callbacks also fire on the
            // final pass.
            if (file == null) return true
            done++
            statusCallback?.onProgressChanged(publicationId, issueId,
                (done * 100f / total).coerceAtMost(100f), file)
        }
    }

    /**
     * The first item at or after position, else the first one.
     */
    private fun <T> pickFrom(items: List<T>, position: Int, index: (T) -> Int): T =
        items.firstOrNull { index(it) >= position } ?: items.first()

    /**
     * The page is marked downloaded only after its file and thumbnail both arrive. A failure
     * leaves it pending for a later attempt.
     */
    private fun downloadPage(publicationId: Int, issueId: Int, page: PdfTable): String {
        val file = fileSystemRepository.getPdfFile(publicationId, issueId, page.index)
        downloadFile(page.url, file)
        page.thumbnail?.let { downloadFile(it, fileSystemRepository.getPdfThumbFile(publicationId, issueId, page.index)) }
        page.isDownloaded = true
        databaseRepository.createOrUpdatePage(page)
        statusCallback?.onPdfPageCompleted(publicationId, issueId, page.index)
        return file.name
    }

    /**
     * Images are marked one by one, so a retry skips the finished ones. The story is marked only
     * after all its pending images arrive. Its HTML file was already written by storeIssue.
     */
    private fun downloadStory(publicationId: Int, issueId: Int, story: StoriesTable): String {
        val storyDir = fileSystemRepository.getStoryDir(publicationId, issueId, story.storyId)
        databaseRepository.getPendingStoryImages(issueId)
            .filter { it.story?.id == story.id }
            .forEach { image ->
                downloadFile(image.imageUrl, File(storyDir, fileSystemRepository.getFileNameFromUrl(URL(image.imageUrl))))
                image.isDownloaded = true
                databaseRepository.createOrUpdateStoryImage(image)
            }
        story.isDownloaded = true
        databaseRepository.createOrUpdateStory(story)
        statusCallback?.onStoryCompleted(publicationId, issueId, story.storyId, story.index)
        return storyDir.name
    }

    private fun downloadAd(publicationId: Int, issueId: Int, ad: AdsTable): String {
        val file = fileSystemRepository.getAdsFile(publicationId, issueId,
            fileSystemRepository.getFileNameFromUrl(URL(ad.url)))
        downloadFile(ad.url, file)
        ad.isDownloaded = true
        databaseRepository.createOrUpdateAd(ad)
        // An ad with no story reports story id 0.
        statusCallback?.onStoryAdCompleted(publicationId, issueId, ad.story?.id ?: 0, ad.adId, ad.index)
        return file.name
    }

    /**
     * Writes to a temporary file first, so an interrupted download never leaves a partial file
     * under the final name.
     */
    private fun downloadFile(url: String, target: File) {
        target.parentFile?.let { fileSystemRepository.createDirs(it) }
        val partial = File(target.path + ".part")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Connecting and each read may each take up to 30 seconds before a timeout exception.
            connection.connectTimeout = 30_000
            connection.readTimeout = 30_000
            // Any non-2xx status becomes an IOException, which runQueue handles as an issue error
            // or a pause.
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            connection.inputStream.use { input ->
                partial.outputStream().use { output -> input.copyTo(output) }
            }
        } finally {
            connection.disconnect()
        }
        // File.renameTo may fail when the target exists, so an older copy is deleted first.
        if (target.exists()) target.delete()
        if (!partial.renameTo(target)) throw IOException("Cannot write $target")
    }
}
