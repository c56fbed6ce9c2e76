/*
 * The two sides of the player screen's split: View is what the presenter calls to show loading,
 * errors, progress, the speed label, the theme and the ExoPlayer it hands over, and ViewActions is
 * what the screen calls for its lifecycle and user input.
 */
package com.calnovo.sdk.tts.presentation.view

import android.net.Uri
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed
import com.google.android.exoplayer2.ExoPlayer

/**
 * The article player screen and what it asks of its presenter.
 */
interface ArticlePlayerContract {

    interface View {
        fun hideError()
        fun hideLoading()
        fun onLoadingFilesFinished()
        fun setPlayer(exoPlayer: ExoPlayer)
        fun setSpeedLabel(newLabel: String)
        fun setTheme(newTheme: ReaderTheme)
        fun showError()
        fun showLoading()
        fun showVolumeZeroWarning()
        fun updateProgress(totalDuration: Long, currentPosition: Long)
    }

    interface ViewActions {
        /**
         * Mutable state the screen can read and replace directly, alongside the calls.
         */
        var audioList: TTSAudioList
        var currentSpeed: Speed

        fun initializePresenter()
        fun destroyPresenter()
        fun loadStory(
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            storyTitle: String,
            issueTitle: String,
            publicationTitle: String,
            cover: Uri?
        )
        fun synthFile(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int)
        fun onPlayPauseClicked()
        fun onPlayNextClicked()
        fun onPlayPreviousClicked()
        fun onReplayClicked()
        fun onUpdatedProgress(currentPosition: Long)
        /**
         * The default lets callers omit the flag; in Kotlin an overriding implementation cannot
         * declare its own default, so this false holds for every presenter.
         */
        fun pauseTrack(isTransient: Boolean = false)
        fun lowerVolume()
        fun recoverVolume()
        fun resetSpeed()
        fun switchToNextSpeed()
    }
}
