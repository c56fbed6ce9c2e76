/*
 * Drives a text-to-speech article player screen by reading story details from the launching
 * intent, showing them, and passing them to an injected presenter through loadStory. The presenter
 * drives the rest through the ArticlePlayerContract.View callbacks in this activity: it attaches
 * the ExoPlayer, toggles the loading and error overlay, reports progress, and sets the speed label
 * and reader theme. The playback buttons only log an analytics event and forward the tap to the
 * presenter. The order in onCreate matters: views are bound before the presenter is initialised
 * and the story is loaded. An audio-becoming-noisy receiver is registered there to pause playback
 * and is unregistered in onDestroy before the presenter is destroyed.
 */
package com.calnovo.sdk.tts.presentation.view.activity

import app.analytics2.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.exoplayer2.ExoPlayer
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.toUri
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ActivityArticlePlayerBinding
import com.calnovo.sdk.databinding.ExoPlayerControlViewBinding
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.utils.TintUtils
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * With Hilt, the injected fields are filled during super.onCreate, so presenter can only be used
 * after that call in onCreate.
 */
@AndroidEntryPoint
internal class ArticlePlayerActivity :
    Hilt_ArticlePlayerActivity(),
    ArticlePlayerContract.View {

    @Inject
    lateinit var presenter: ArticlePlayerContract.ViewActions

    /**
     * Each color is resolved lazily on first use, because reading resources from a property
     * initializer would run before the activity has a context.
     */
    private val lightThemeBackground by lazy {
        ContextCompat.getColor(this, android.R.color.white)
    }

    private val sepiaThemeBackground by lazy {
        ContextCompat.getColor(this, R.color.zsdk_sepia_mode_bkg)
    }

    private val greyThemeBackground by lazy {
        ContextCompat.getColor(this, R.color.zsdk_grey_mode_bkg)
    }

    private val darkThemeBackground by lazy {
        ContextCompat.getColor(this, R.color.zsdk_dark_mode_bkg)
    }

    /**
     * White is shared by the GREY and DARK themes, both for primary text and as the base of
     * darkerThemesMutedTextColor.
     */
    private val darkerThemesTextColor by lazy {
        ContextCompat.getColor(this, android.R.color.white)
    }

    private val lightThemeTextColor by lazy {
        ContextCompat.getColor(this, android.R.color.black)
    }

    private val sepiaTextColor by lazy {
        ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia)
    }

    private val greyTextColor by lazy {
        ContextCompat.getColor(this, R.color.zsdk_reader_gray)
    }

    /**
     * setAlphaComponent replaces the alpha byte, and 140 of 255 is about 0.549. For example,
     * opaque black 0xFF000000 becomes 0x8C000000.
     */
    private val sepiaMutedTextColor by lazy {
        ColorUtils.setAlphaComponent(sepiaTextColor, 140) // Opacity 55%
    }
    private val lightThemeMutedTextColor by lazy {
        ColorUtils.setAlphaComponent(lightThemeTextColor, 140) // Opacity 55%
    }
    private val darkerThemesMutedTextColor by lazy {
        ColorUtils.setAlphaComponent(darkerThemesTextColor, 140) // Opacity 55%
    }

    /**
     * Both bindings are assigned in onCreate, so any View callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var articlePlayerActivity: ActivityArticlePlayerBinding
    private lateinit var exoPlayerBinding: ExoPlayerControlViewBinding
    private lateinit var noisyReceiver: AudioNoisyReceiver

    /**
     * The issue, story and publication titles are required, and a missing one throws at the !!
     * operator. The cover URL is optional. The three ids fall back to -1 when absent, and that -1
     * is passed to the presenter unchanged.
     */
    private fun getExtras() {
        intent?.let {
            with(it) {
                val issueTitle = getStringExtra("EXTRA_ISSUE_TITLE")!!
                val storyTitle = getStringExtra("EXTRA_STORY_TITLE")!!
                val publicationTitle = getStringExtra("EXTRA_PUBLICATION_TITLE")!!
                val imageUrl = getStringExtra("EXTRA_COVER_IMAGE")
                val coverImage = imageUrl?.toUri()
                // A missing or non-StoryType extra makes this cast throw, because the cast target
                // is non-nullable.
                val storyType = getSerializableExtra("EXTRA_STORY_TYPE") as StoryType
                val publicationId = getIntExtra("EXTRA_PUBLICATION_ID", -1)
                val issueId = getIntExtra("EXTRA_ISSUE_ID", -1)
                val storyId = getIntExtra("EXTRA_STORY_ID", -1)
                articlePlayerActivity.tvIssueTitle.text = issueTitle
                articlePlayerActivity.tvStoryTitle.text = storyTitle
                // Without a cover URL, ivCover is left with whatever the layout gives it.
                coverImage?.run {
                    articlePlayerActivity.ivCover.loadImage(this)
                }
                setupToolbar(publicationTitle)
                // The same values go to the presenter, including a coverImage that may be null.
                presenter.loadStory(
                    storyType,
                    publicationId,
                    issueId,
                    storyId,
                    storyTitle,
                    issueTitle,
                    publicationTitle,
                    coverImage
                )
            }
        }
    }

    /**
     * Tints the close icon with the theme's text color. invalidateOptionsMenu then makes Android
     * rebuild the options menu, so it is drawn again against the new colors.
     */
    private fun setHomeToolbarColor(color: Int, toolbar: Toolbar) {
        toolbar.navigationIcon =
            TintUtils().tintIcon(this, R.drawable.ic_close, color)
        invalidateOptionsMenu()
    }

    /**
     * Each playback control logs a click event before forwarding to the presenter. The speed
     * button is the only one that logs nothing.
     */
    private fun setupListeners() {
        exoPlayerBinding.exoRew.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_back)
            presenter.onPlayPreviousClicked()
        }

        // Play and pause both call the same toggle; which one was tapped is visible only in the
        // logged event.
        exoPlayerBinding.exoPlay.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_play)
            presenter.onPlayPauseClicked()
        }

        exoPlayerBinding.exoPause.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_pause)
            presenter.onPlayPauseClicked()
        }

        exoPlayerBinding.exoFfwd.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_forward)
            presenter.onPlayNextClicked()
        }

        exoPlayerBinding.exoReplay.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_restart)
            presenter.onReplayClicked()
        }

        // The visible speed text changes only when setSpeedLabel is called.
        exoPlayerBinding.exoVelocity.setOnClickListener {
            presenter.switchToNextSpeed()
        }
    }

    /**
     * Sets up the layout's toolbar with the publication title and uses the close icon as the home
     * indicator.
     */
    private fun setupToolbar(title: String) {
        with(articlePlayerActivity.toolbar) {
            attach(this@ArticlePlayerActivity)
            setHomeAsUp(true)
            setTitle(title)
            setTitleVisible(true)
            setHomeAsUpIndicatorRes(R.drawable.ic_close)
        }
    }

    /**
     * The event name and the attribute key come from the same string resource, and the value is
     * the tapped control's string. For example, rewind logs the event zsdk_an_tts_click_control
     * with that key mapped to the text of zsdk_an_tts_param_control_back.
     */
    private fun trackClick(action: Int) {
        val attributes = HashMap<String, String>()
        attributes[getString(R.string.zsdk_an_tts_click_control)] =
            getString(action)
        Analytics.logEvent(
            getString(R.string.zsdk_an_tts_click_control),
            attributes
        )
    }

    /**
     * Both hide methods only hide the overlay. loadingView and errorView keep the state that
     * showLoading or showError last gave them.
     */
    override fun hideError() {
        articlePlayerActivity.overlay.hide()
    }

    override fun hideLoading() {
        articlePlayerActivity.overlay.hide()
    }

    /**
     * The order is required. super.onCreate injects presenter, the bindings must exist before
     * getExtras writes to them, and initializePresenter runs before loadStory is called from
     * getExtras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        articlePlayerActivity = ActivityArticlePlayerBinding.inflate(layoutInflater)
        // Binds the control view's ids inside the activity's own root instead of inflating a
        // separate layout. bind throws if those ids are not found there.
        exoPlayerBinding = ExoPlayerControlViewBinding.bind(articlePlayerActivity.root)
        setContentView(articlePlayerActivity.root)
        presenter.initializePresenter()
        getExtras()
        setupListeners()
        presenter.resetSpeed()
        noisyReceiver = AudioNoisyReceiver(presenter)
        // The system sends ACTION_AUDIO_BECOMING_NOISY when audio output is about to switch to the
        // device speaker, for example when headphones are unplugged.
        registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
    }

    /**
     * The receiver is unregistered before the presenter is destroyed, so no pauseTrack call can
     * reach a destroyed presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(noisyReceiver)
        presenter.destroyPresenter()
    }

    /**
     * Switches the bar to determinate mode so that the values set in updateProgress are drawn.
     */
    override fun onLoadingFilesFinished() {
        articlePlayerActivity.progressBar.isIndeterminate = false
    }

    override fun setPlayer(exoPlayer: ExoPlayer) {
        articlePlayerActivity.playerView.player = exoPlayer
    }

    override fun setSpeedLabel(newLabel: String) {
        exoPlayerBinding.exoVelocity.text = newLabel
    }

    /**
     * Each call builds fresh mutated copies of the five control icons. mutate gives each copy its
     * own state, so tinting it does not change other drawables loaded from the same resource. A !!
     * throws if a vector resource cannot be created.
     */
    override fun setTheme(newTheme: ReaderTheme) {
        val rewindIconRaw =
            VectorDrawableCompat.create(resources, R.drawable.zsdk_player_control_rewind, null)!!
        val rewindDrawable = DrawableCompat.wrap(rewindIconRaw.mutate())

        val fastForwardIconRaw =
            VectorDrawableCompat.create(resources, R.drawable.zsdk_player_control_fastforward, null)!!
        val fastForwardDrawable = DrawableCompat.wrap(fastForwardIconRaw.mutate())

        val pauseIconRaw = VectorDrawableCompat.create(resources, R.drawable.zsdk_player_control_pause, null)!!
        val pauseDrawable = DrawableCompat.wrap(pauseIconRaw.mutate())

        val playIconRaw = VectorDrawableCompat.create(resources, R.drawable.zsdk_player_control_play, null)!!
        val playDrawable = DrawableCompat.wrap(playIconRaw.mutate())

        val replayIconRaw = VectorDrawableCompat.create(resources, R.drawable.ic_replay, null)!!
        val replayDrawable = DrawableCompat.wrap(replayIconRaw.mutate())
        // The cast throws if the toolbar's toolbar_title view is missing or is not a TextView.
        val toolbarTitleTextView = articlePlayerActivity.toolbar.findViewById(R.id.toolbar_title) as TextView
        when (newTheme) {
            ReaderTheme.LIGHT -> {
                toolbarTitleTextView.setTextColor(lightThemeTextColor)
                setHomeToolbarColor(lightThemeTextColor, articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(lightThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(lightThemeTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(lightThemeMutedTextColor)
                // In LIGHT the overlay uses white at about 55% alpha. SEPIA uses its own muted
                // sepia, and GREY and DARK use black at about 55% alpha.
                articlePlayerActivity.overlay.setBackgroundColor(darkerThemesMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(lightThemeMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(playDrawable, lightThemeMutedTextColor)
                DrawableCompat.setTint(replayDrawable, lightThemeMutedTextColor)
            }
            ReaderTheme.SEPIA -> {
                toolbarTitleTextView.setTextColor(sepiaTextColor)
                setHomeToolbarColor(sepiaTextColor, articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(sepiaThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(sepiaTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(sepiaMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(sepiaMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(sepiaMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(playDrawable, sepiaMutedTextColor)
                DrawableCompat.setTint(replayDrawable, sepiaMutedTextColor)
            }
            // GREY tints the toolbar with greyTextColor but uses white for the story title and
            // muted white for the other text and icons.
            ReaderTheme.GREY -> {
                toolbarTitleTextView.setTextColor(greyTextColor)
                setHomeToolbarColor(greyTextColor, articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(greyThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(darkerThemesTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(darkerThemesMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(lightThemeMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(darkerThemesMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(playDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(replayDrawable, darkerThemesMutedTextColor)
            }
            ReaderTheme.DARK -> {
                toolbarTitleTextView.setTextColor(darkerThemesTextColor)
                setHomeToolbarColor(darkerThemesTextColor, articlePlayerActivity.toolbar)
                articlePlayerActivity.root.setBackgroundColor(darkThemeBackground)
                articlePlayerActivity.tvStoryTitle.setTextColor(darkerThemesTextColor)
                articlePlayerActivity.tvIssueTitle.setTextColor(darkerThemesMutedTextColor)
                articlePlayerActivity.overlay.setBackgroundColor(lightThemeMutedTextColor)
                exoPlayerBinding.exoVelocity.setTextColor(darkerThemesMutedTextColor)
                DrawableCompat.setTint(rewindDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(fastForwardDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(pauseDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(playDrawable, darkerThemesMutedTextColor)
                DrawableCompat.setTint(replayDrawable, darkerThemesMutedTextColor)
            }
        }
        // The icons are set only after tinting, and they replace the images on all five controls
        // whatever the theme is.
        exoPlayerBinding.exoRew.setImageDrawable(rewindDrawable)
        exoPlayerBinding.exoFfwd.setImageDrawable(fastForwardDrawable)
        exoPlayerBinding.exoPlay.setImageDrawable(playDrawable)
        exoPlayerBinding.exoPause.setImageDrawable(pauseDrawable)
        exoPlayerBinding.exoReplay.setImageDrawable(replayDrawable)
    }

    /**
     * Unlike showLoading, this shows errorView and stops the indeterminate animation on the
     * progress bar.
     */
    override fun showError() {
        articlePlayerActivity.overlay.show()
        articlePlayerActivity.loadingView.invisible()
        articlePlayerActivity.errorView.show()
        articlePlayerActivity.progressBar.isIndeterminate = false
    }

    override fun showLoading() {
        articlePlayerActivity.overlay.show()
        articlePlayerActivity.loadingView.show()
        articlePlayerActivity.errorView.invisible()
        articlePlayerActivity.progressBar.isIndeterminate = true
    }

    override fun showVolumeZeroWarning() {
        Toast.makeText(this, R.string.zsdk_tts_turn_volume_up, Toast.LENGTH_LONG).show()
    }

    /**
     * max is set before progress, so progress is clamped against the new maximum rather than the
     * old one. toInt keeps only the low 32 bits, so both values must fit in an Int. For example,
     * 4294967396 becomes 100.
     */
    override fun updateProgress(max: Long, progress: Long) {
        articlePlayerActivity.progressBar.max = max.toInt()
        articlePlayerActivity.progressBar.progress = progress.toInt()
    }

    /**
     * The class is nested, not inner, so it holds only the presenter and no reference to the
     * activity.
     */
    private class AudioNoisyReceiver(
        private val presenter: ArticlePlayerContract.ViewActions
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked so that any other intent delivered to the receiver is ignored.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                presenter.pauseTrack()
            }
        }
    }
}
