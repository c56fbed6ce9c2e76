/*
 * Owns the platform objects behind article playback, all built from one Application. Most are
 * lazy, so the player, media session and audio manager are created on first use and then reused
 * for this manager's life. Audio focus needs an order: prepareAudioFocusRequestIfPossible stores
 * the listener, and from Android O a request, that requestAudioFocus and abandonAudioFocus later
 * use. createNotificationManager and cancelNotification share one notification id, so the second
 * clears what the first shows.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.calnovo.sdk.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

private const val NOTIFICATION_ID = 5
private const val NOTIFICATION_CHANNEL = "calnovo_tts_channel"
private const val MEDIA_SESSION_TAG = "calnovo_article_player"

/**
 * The Android pieces the article player needs: the player, its media session and notification,
 * audio focus and the device volume.
 */
class ArticlePlayerResourceManager(private val application: Application) {

    private val audioManager: AudioManager by lazy {
        application.getSystemService(Application.AUDIO_SERVICE) as AudioManager
    }

    /**
     * First built by mediaToken or a session call; after releaseMediaSession the lazy keeps the
     * released session and builds no new one.
     */
    private val mediaSession: MediaSessionCompat by lazy {
        MediaSessionCompat(application, MEDIA_SESSION_TAG)
    }

    /**
     * Both set by prepareAudioFocusRequestIfPossible; the request stays null below Android O,
     * where only the listener is used.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null

    val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSource.Factory(application) }

    val player: ExoPlayer by lazy { ExoPlayer.Builder(application).build() }

    val mediaToken: MediaSessionCompat.Token
        get() = mediaSession.sessionToken

    /**
     * The music stream's volume as a fraction of its maximum, 0 when muted.
     */
    val currentVolume: Float
        get() {
            // Example: volume 7 of a maximum 15 gives about 0.467; the max check keeps a zero
            // maximum from producing NaN.
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            return if (max > 0) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max else 0f
        }

    /**
     * decodeResource returns null when the resource cannot be decoded, hence the nullable type.
     */
    val coverPlaceholder: Bitmap? by lazy {
        BitmapFactory.decodeResource(application.resources, R.drawable.placeholder)
    }

    /**
     * Each call builds a new notification manager, but all post under NOTIFICATION_ID, so their
     * notifications replace one another.
     */
    fun createNotificationManager(
        descriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter
    ): PlayerNotificationManager =
        PlayerNotificationManager.Builder(application, NOTIFICATION_ID, NOTIFICATION_CHANNEL)
            .setChannelNameResourceId(R.string.zsdk_text_tools_listen)
            .setMediaDescriptionAdapter(descriptionAdapter)
            .build()

    fun cancelNotification() {
        NotificationManagerCompat.from(application).cancel(NOTIFICATION_ID)
    }

    fun setMediaSession(player: ExoPlayer) {
        mediaSession.isActive = true
    }

    fun unsetMediaSession() {
        mediaSession.isActive = false
    }

    fun releaseMediaSession() {
        mediaSession.isActive = false
        mediaSession.release()
    }

    /**
     * Prepares the focus handling: onGain when focus comes back after a loss, onLoss(isTransient)
     * when it goes, onDuck when others may play over us and onUnduck when that ends.
     */
    fun prepareAudioFocusRequestIfPossible(
        onGain: () -> Unit,
        onLoss: (isTransient: Boolean) -> Unit,
        onUnduck: () -> Unit,
        onDuck: () -> Unit
    ) {
        // Local to this call and captured by the listener, so each prepare starts undocked and a
        // new listener never inherits an old duck state.
        var ducked = false
        val listener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                // A gain that ends a duck is reported as onUnduck; any other gain, such as one
                // after a transient loss, goes to onGain.
                AudioManager.AUDIOFOCUS_GAIN -> if (ducked) {
                    ducked = false
                    onUnduck()
                } else {
                    onGain()
                }
                AudioManager.AUDIOFOCUS_LOSS -> onLoss(false)
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onLoss(true)
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    ducked = true
                    onDuck()
                }
            }
        }
        // Kept for the pre-O request and abandon calls, which take the listener instead of a
        // request object.
        audioFocusListener = listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                .setOnAudioFocusChangeListener(listener)
                .build()
        }
    }

    /**
     * Runs onGranted only when the system grants the focus.
     */
    fun requestAudioFocus(onGranted: () -> Unit) {
        // The request object is used only on O or later and only when it exists; otherwise the
        // deprecated stream-based call takes the stored listener.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            audioManager.requestAudioFocus(audioFocusRequest!!)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        // Any other result leaves onGranted uncalled and is not reported to the caller.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) onGranted()
    }

    fun abandonAudioFocus() {
        // Chooses its branch the same way as requestAudioFocus, so focus is given back through the
        // same request or listener that took it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest!!)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

    /**
     * Loads the cover on the calling (background) thread.
     */
    suspend fun getCover(cover: Uri): Bitmap =
        Glide.with(application).asBitmap().load(cover).submit().get()
}
