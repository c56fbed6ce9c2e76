package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.common.util.WeakRefWithEquals
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Listeners are held weakly, so registering here does not keep them alive; collected listeners are
 * skipped rather than removed.
 */
open class DownloaderListenerInteractor {

    /**
     * Guarded by its own monitor in add, remove and every notify method.
     */
    private val listeners = mutableListOf<WeakRefWithEquals<DownloaderListener>>()

    fun add(downloaderListener: DownloaderListener) {
        synchronized(listeners) {
            // WeakRefWithEquals lets contains and remove match a new wrapper against an existing
            // one.
            val listenerRef = WeakRefWithEquals(downloaderListener)
            // Prevents the same listener being registered twice.
            if (!listeners.contains(listenerRef)) {
                listeners.add(listenerRef)
            }
        }
    }

    /**
     * Whenever all PDF pages of an issue were downloaded this method is called for each listener
     *
     */
    fun notifyOnAllPagesCompleted(issueId: Int, pdfPagesCompleted: Int) {
        // Iterates a snapshot taken under the lock, so listeners are called outside it and may add
        // or remove themselves during a callback without a ConcurrentModificationException.
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            // Skips listeners that have already been garbage collected.
            weakRef.get()?.onAllPdfPagesCompleted(issueId, pdfPagesCompleted)
        }
    }

    /**
     * Whenever all stories of an issue were downloaded this method is called for each listener
     *
     */
    fun notifyOnAllStoriesCompleted(issueId: Int, issueItemId: Int) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }

        for (weakRef in listenersCopy) {
            weakRef.get()?.onAllStoriesCompleted(issueId, issueItemId)
        }
    }

    /**
     * Whenever an error occurred during the issue download this method is called for each listener
     *
     * @param exception exception that triggered the event
     */
    fun notifyOnError(issueId: Int, pageIndex: Int, exception: Exception) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onError(issueId, pageIndex, exception)
        }
    }

    /**
     * Whenever all downloads from the priority list finish this method is called for each listener
     */
    fun notifyOnFinished() {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onFinished()
        }
    }

    /**
     * Whenever an issue download is completed this method is called for each listener
     */
    fun notifyOnIssueCompleted(issueId: Int, issueItemId: Int) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onIssueCompleted(issueId, issueItemId)
        }
    }

    /**
     * Whenever an issue begins to be downloaded this method is called for each listener
     */
    fun notifyOnIssueStarted(issueId: Int, issueItemId: Int) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onIssueStarted(issueId, issueItemId)
        }
    }

    /**
     * Whenever an issue stop being downloaded this method is called for each listener
     */
    fun notifyOnIssueStopped(issueId: Int, issueItemId: Int) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onIssueStopped(issueId, issueItemId)
        }
    }

    /**
     * Whenever download process is paused this method is called for each listener
     */
    fun notifyOnPause(issueId: Int, issueItemId: Int) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onPause(issueId, issueItemId)
        }
    }

    /**
     * Whenever a PDF page is downloaded this method is called for each listener
     *
     * @param pageIndex index of downloaded PDF page
     */
    fun notifyOnPdfPageCompleted(issueId: Int, storyId: Int, pageIndex: Int) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onPdfPageCompleted(issueId, storyId, pageIndex)
        }
    }

    /**
     * Whenever download progress increases this method is called for each listener
     */
    fun notifyOnProgressChanged(issueId: Int, issueItemId: Int, subProgress: Float, file: String) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onProgressChanged(issueId, issueItemId, subProgress, file)
        }
    }

    /**
     * Listeners receive downloadIndex and storyId in this order.
     */
    fun notifyOnStoryCompleted(issueId: Int, downloadIndex: Int, storyId: Int, pdfPagesCompleted: Int) {
        val listenersCopy = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (weakRef in listenersCopy) {
            weakRef.get()?.onStoryCompleted(issueId, downloadIndex, storyId, pdfPagesCompleted)
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    fun remove(downloaderListener: DownloaderListener) {
        synchronized(listeners) {
            val listenerRef = WeakRefWithEquals(downloaderListener)
            listeners.remove(listenerRef)
        }
    }
}
