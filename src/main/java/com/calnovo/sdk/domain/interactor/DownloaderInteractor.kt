package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.download.DownloaderEngine
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

import java.sql.SQLException

/**
 * File-level tag shared by all logging in this file.
 */
private val TAG = DownloaderInteractor::class.java.simpleName

/**
 * Thin wrapper over DownloaderEngine plus the priority-download queries from DatabaseRepository.
 */
class DownloaderInteractor(private val engine: DownloaderEngine,
                           private val databaseRepository: DatabaseRepository) {

    /**
     * Adds a new Issue to the priority download list
     *
     * @param request the download request for the issue
     */
    fun addNewDownload(request: DownloadIssueRequest): Boolean {
        return engine.addNewDownloads(request)
    }

    /**
     * Returns null when the issue is missing or the query throws SQLException.
     */
    fun getIssueData(issueId : Int): IssuesTable? {
        return try {
            databaseRepository.getIssue(issueId)
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
            null
        }
    }

    /**
     * Gets the list of pending download items on the priority download list
     *
     * @return a List of DownloadPriorityTable objects
     */
    fun getPendingDownloads(): List<DownloadPriorityTable> {
        // A SQLException yields an empty list rather than propagating.
        return try {
            databaseRepository.getPriorityDownloads()
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
            emptyList()
        }
    }

    /**
     * Gets the amount of pending downloads in queue
     */
    fun getPendingDownloadsCount(): Int {
        return try {
            // The count is narrowed to Int; a SQLException yields 0.
            databaseRepository.getPriorityDownloadsCount().toInt()
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
            0
        }
    }

    /**
     * Sets the current issue and changes its mode to HTML
     *
     * @param issueId of the download item to prioritize
     */
    fun prioritizeHtmlDownload(issueId: Int, issueStoryId: Int, storyId: Int) {
        // Mode 1 selects HTML, matching the mode 0 used for PDF below.
        engine.changeCurrentIssueModeAndPage(issueId, issueStoryId, 1, storyId)
    }

    /**
     * Sets the current issue and changes its mode to PDF
     *
     * @param issueId of the download item to prioritize
     */
    fun prioritizePdfDownload(issueId: Int, issueStoryId: Int, storyId: Int) {
        // Mode 0 selects PDF.
        engine.changeCurrentIssueModeAndPage(issueId, issueStoryId, 0, storyId)
    }

    /**
     * Sets the status callback that gets triggerd after a download has completed
     *
     * @param callback The download callback received when downloader task completes
     */
    fun setStatusCallback(callback: DownloaderStatusCallback?) {
        // Passing null is accepted.
        engine.setStatusCallback(callback)
    }

    /**
     * Starts the download process
     */
    fun startDownloads() {
        engine.startEngine()
    }

    /**
     * Stops the current download and waits until its finished.
     *
     * @return the result of stopping the engine
     */
    fun stopCurrentDownload(): Boolean {
        // The stop result is captured before waiting, so the return value reflects the stop
        // request, not the wait.
        val result = engine.stopEngine()
        // Blocks the caller until the engine has actually stopped.
        engine.waitUntilEngineStops()
        return result
    }

}
