/*
 * Plays a story as synthesized speech: it asks the TTS interactor to record the story's plain
 * contents, and each batch of audio files it delivers is appended to one concatenated ExoPlayer
 * playlist. Audio focus, the media session, the notification and volume ducking are all handled
 * through the resource manager. initializePresenter must run before loadStory, because loadStory's
 * initializeNotification hands the lateinit player to the notification manager. A once-per-second
 * coroutine turns the position inside the current file into a position across the whole story,
 * using the start offset of each file.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri

import com.google.android.exoplayer2.PlaybackParameters

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.core.presentation.extension.toUri
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.Tracks

import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.C

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


import com.google.android.exoplayer2.ui.PlayerNotificationManager

class ArticlePlayerPresenter @Inject constructor(
    view: ArticlePlayerContract.View,
    private val ttsInteractor: TTSInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resourceManager: ArticlePlayerResourceManager,
    private val storyPlainContentsInteractor: StoryPlainContentsInteractor,
    private val userRepository: UserRepository
) : TaskPresenter(), ArticlePlayerContract.ViewActions {

    private lateinit var player: ExoPlayer
    /**
     * Held weakly so the presenter does not keep the view alive; once it is cleared, every view
     * call becomes a no-op.
     */
    private val view = WeakReference(view)
    /**
     * Set when the player reports STATE_ENDED, so the next play request restarts from the first
     * file instead of doing nothing at the end.
     */
    private var playbackFinished = false

    private val audioAttributes: AudioAttributes by lazy {
        AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
    }

    // Reports the playback position once per second while the player is playing
    private val updateProgressJob by lazy {
        // launch starts eagerly, so the loop begins the first time the lazy value is read and runs
        // until destroyPresenter cancels it.
        CoroutineScope(coroutineDispatchers.mainDispatcher).launch {
            while (true) {
                if (player.isPlaying) {
                    updateProgressCallbackTask()
                }
                delay(1_000L)
            }
        }
    }

    override var audioList = TTSAudioList()

    private val dataSourceFactory by lazy { resourceManager.dataSourceFactory }

    /**
     * The player is given this playlist in initPlayer, and it keeps growing as loadMediaFiles
     * appends sources.
     */
    private val playlist = ConcatenatingMediaSource()

    // Start offset of each audio file within the whole story
    private val cumulativeDurations = mutableListOf<Long>()
    /**
     * Sum of all file durations, sent to the view as the length of the progress bar.
     */
    private var totalDuration = 0L
    override var currentSpeed: Speed = Speed.Normal
    /**
     * Volume saved before ducking so that recoverVolume can restore it.
     */
    private var previousVolume = 0f

    private var notificationManager: PlayerNotificationManager? = null

    private lateinit var notificationDescription: ArticlePlayerPresenter.DescriptionAdapter

    private val playerListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                playbackFinished = true
            }
        }

        // New tracks, such as the first synthesized file arriving, clear the finished flag and
        // start playback automatically if the player is idle.
        override fun onTracksChanged(tracks: Tracks) {
            playbackFinished = false
            if (!player.isPlaying) {
                playTrack()
            }
        }
    }

    private fun checkVolume() {
        if (0 >= resourceManager.currentVolume) {
            onVolumeIsZero()
        }
    }

    /**
     * The listener, audio attributes and playlist are attached before prepare() so that the
     * sources added later are picked up without preparing again.
     */
    private fun initPlayer() {
        player = resourceManager.player.apply {
            addListener(playerListener)
            setAudioAttributes(audioAttributes, false)
            repeatMode = Player.REPEAT_MODE_OFF
            setMediaSource(playlist)
            prepare()
        }
        view.get()?.setPlayer(player)
        view.get()?.setTheme(userRepository.getReaderTheme().getReaderTheme())
    }

    private fun initializeNotification() {
        notificationManager = resourceManager.createNotificationManager(notificationDescription).apply {
            setUsePlayPauseActions(true)
            setUseStopAction(false)
            setPlayer(player)
            setMediaSessionToken(resourceManager.mediaToken)
        }
    }

    /**
     * map also appends each file to audioList, so audioList and the playlist keep the same order
     * and indexes; the offsets are then recalculated for the whole list.
     */
    private fun loadMediaFiles(ttsAudioFiles: List<TTSAudioFile>) {
        playlist.addMediaSources(
            ttsAudioFiles.map { audioFile ->
                audioList.add(audioFile)
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(audioFile.file.toUri()))
            }
        )
        updateTotalDuration()
    }

    private fun onVolumeIsZero() {
        view.get()?.showVolumeZeroWarning()
    }

    /**
     * Restarts from the beginning if playback had ended, then sets playWhenReady only inside the
     * lambda given to requestAudioFocus, so playback starts only when the resource manager calls
     * it back.
     */
    internal fun playTrack() {
        startUpdatingCallbackWithPosition()

        if (!player.isPlaying) {
            if (playbackFinished) {
                onReplayClicked()
                playbackFinished = false
            }

            resourceManager.setMediaSession(player)
            resourceManager.requestAudioFocus {
                player.playWhenReady = true
            }
            checkVolume()
        }
    }

    private fun prepareAudioFocusRequest() {
        // The callbacks map focus gain to playTrack, focus loss to pauseTrack with its transient
        // flag, and ducking to lowerVolume and recoverVolume.
        resourceManager.prepareAudioFocusRequestIfPossible(
            { playTrack() },
            { isTransient -> pauseTrack(isTransient) },
            { recoverVolume() },
            { lowerVolume() }
        )
    }

    /**
     * The notification is detached from the player before the player is stopped and released, and
     * audio focus is abandoned between those two steps.
     */
    private fun release() {
        releaseNotification()
        resourceManager.releaseMediaSession()
        player.stop()
        resourceManager.abandonAudioFocus()
        player.release()
    }

    private fun releaseNotification() {
        notificationManager?.setPlayer(null)
        resourceManager.cancelNotification()
    }

    private fun setNewSpeed() {
        // For example, a speed of 1.5 shows the label "1.5x", and the same value becomes the
        // player's playback speed.
        view.get()?.setSpeedLabel(currentSpeed.speed.toString() + "x")
        player.setPlaybackParameters(PlaybackParameters(currentSpeed.speed))
    }

    private fun startUpdatingCallbackWithPosition() {
        // The isActive check keeps repeated play requests from starting the loop a second time.
        if (!updateProgressJob.isActive) {
            updateProgressJob.start()
        }
    }

    /**
     * Adds the current file's start offset to the position inside that file; for example, index 1
     * at 1200 with offsets [0, 3000] reports 4200. A missing offset counts as 0.
     */
    internal fun updateProgressCallbackTask() {
        onUpdatedProgress(
            currentPosition = player.currentPosition + (cumulativeDurations.getOrNull(player.currentMediaItemIndex) ?: 0L)
        )
    }

    /**
     * For durations 3000, 5000 and 2000, the offsets become 0, 3000 and 8000, and the total
     * becomes 10000.
     */
    private fun updateTotalDuration() {
        var previousDuration = 0L
        audioList.list.forEachIndexed { index, ttsAudioFile ->
            cumulativeDurations.add(index, previousDuration)
            previousDuration += ttsAudioFile.duration.toLong()
        }
        totalDuration = previousDuration
    }

    /**
     * The interactor is released in a background task while the player, focus and notification are
     * released right away, and the view is cleared before the progress loop stops.
     */
    override fun destroyPresenter() {
        launchTask(block = { ttsInteractor.release() })
        release()
        view.clear()
        updateProgressJob.cancel()
    }

    override fun initializePresenter() {
        // These listeners are registered before any synthesis starts, so every batch of files
        // reaches loadMediaFiles; shouldFinishLoading marks the last batch.
        ttsInteractor.setOnAudioListeners(
            onSuccessCall = { files, shouldFinishLoading ->
                loadMediaFiles(files)
                view.get()?.hideLoading()

                if (shouldFinishLoading) {
                    view.get()?.onLoadingFilesFinished()
                }
            },
            onErrorCall = {
                view.get()?.showError()
            }
        )
        initPlayer()
        // Saved before ducking can happen, so recoverVolume has a value to restore even if
        // lowerVolume never ran.
        previousVolume = resourceManager.currentVolume
        prepareAudioFocusRequest()
        playTrack()
    }

    override fun loadStory(
        storyType: StoryType,
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        storyTitle: String,
        issueTitle: String,
        publicationTitle: String,
        cover: Uri?
    ) {
        // This must be set before initializeNotification reads it, because the field is lateinit.
        notificationDescription = DescriptionAdapter(
            publicationTitle,
            issueTitle,
            storyTitle,
            cover
        )
        synthFile(storyType, publicationId, issueId, storyId)
        initializeNotification()
    }

    /**
     * With a volume of 0.5 it ducks to 0.2; with 0.2 or less it mutes, because 0.2 - 0.2 is not
     * above 0.
     */
    override fun lowerVolume() {
        previousVolume = resourceManager.currentVolume
        // Ducks to a fixed level, or mutes when the volume is already at or below it
        player.setVolume(
            if (previousVolume - 0.2f > 0f) 0.2f else 0f
        )
    }

    override fun onPlayNextClicked() {
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem()
        }
        updateProgressCallbackTask()
    }

    override fun onPlayPauseClicked() {
        if (player.isPlaying) {
            pauseTrack()
        } else {
            playTrack()
        }
    }

    /**
     * When there is no earlier file, this rewinds the current file to its start instead.
     */
    override fun onPlayPreviousClicked() {
        if (player.hasPreviousMediaItem()) {
            player.seekToPreviousMediaItem()
        } else {
            player.seekTo(0)
        }
        updateProgressCallbackTask()
    }

    override fun onReplayClicked() {
        // Seeks to the first file at position 0; playTrack relies on this to replay the story
        // after it has ended.
        player.seekTo(0, 0)
        updateProgressCallbackTask()
    }

    override fun onUpdatedProgress(currentPosition: Long) {
        view.get()?.updateProgress(
            totalDuration = totalDuration,
            currentPosition = currentPosition
        )
    }

    /**
     * A transient loss keeps audio focus so that a later focus gain can resume playback through
     * playTrack; nothing happens if the player is already paused.
     */
    override fun pauseTrack(isTransient: Boolean) {
        if (player.isPlaying) {
            resourceManager.unsetMediaSession()
            player.playWhenReady = false
            if (!isTransient) {
                resourceManager.abandonAudioFocus()
            }
        }
    }

    override fun recoverVolume() {
        player.setVolume(previousVolume)
    }

    override fun resetSpeed() {
        currentSpeed = Speed.Normal
        setNewSpeed()
    }

    override fun switchToNextSpeed() {
        currentSpeed = currentSpeed.next
        setNewSpeed()
    }

    override fun synthFile(
        storyType: StoryType,
        publicationId: Int,
        issueId: Int,
        storyId: Int
    ) {
        view.get()?.showLoading()
        // Loads the story's plain contents and passes them to recordSpeech; the resulting files
        // come back through the listeners set in initializePresenter.
        runTask(
            task = {
                ttsInteractor.recordSpeech(
                    storyPlainContentsInteractor.getContents(storyType, publicationId, issueId, storyId)
                )
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Declared inner so it can use the presenter's resourceManager, coroutineDispatchers and
     * launchTask to load the cover.
     */
    inner class DescriptionAdapter(
        private val publicationName: String,
        private val issueName: String,
        private val storyName: String,
        private val cover: Uri?
    ) : PlayerNotificationManager.MediaDescriptionAdapter {

        private var readyCover: Bitmap? = null

        /**
         * Returning null sets no intent for a tap on the notification.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return null
        }

        override fun getCurrentContentText(player: Player): String {
            return issueName
        }

        override fun getCurrentContentTitle(player: Player): String {
            return storyName
        }

        // Returns the placeholder until the cover has been loaded, then hands the cover to the callback
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? =
            readyCover ?: let {
                // If cover is null, the placeholder is always returned. Otherwise, each call made
                // before the load finishes launches another load, and the first success is cached
                // in readyCover.
                cover?.let {
                    launchTask(
                        onError = { it.printStackTrace() },
                        onSuccess = {
                            readyCover = it
                            callback.onBitmap(it)
                        },
                        coroutineDispatchers = coroutineDispatchers,
                        block = { resourceManager.getCover(cover) }
                    )
                }
                resourceManager.coverPlaceholder
            }

        override fun getCurrentSubText(player: Player): String {
            return publicationName
        }
    }
}
