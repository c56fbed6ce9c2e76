package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Subscribes to download finished events while the activity is resumed.
 *
 * @param readerActivity the HtmlReaderActivity
 */
internal class HtmlReaderActivityOnSubscribeDownloadFinishedInlined(
    private val activity: BaseReaderActivity,
    private val readerActivity: HtmlReaderActivity
) {
    /**
     * Invoke method where collection starts.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the activity is destroyed, starting the block on each
        // resume and cancelling it on pause, so events are not handled while paused.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // A new scope object is created on every resume, so no state carries over between
            // resumes.
            HtmlReaderActivityOnSubscribeDownloadFinishedInlinedScope(
                activity,
                readerActivity,
            ).invoke(this)
        }
    }
}
