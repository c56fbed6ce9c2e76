/*
 * Follows an article from Home into the reader, through its text tools, to the audio player, then
 * plays the text-to-speech engine's part by hand through Robolectric's shadows. The test waits for
 * the app to create an engine and register its progress listener, then reports initialisation and
 * checks the text sent for synthesis. It gives the synthesised file a duration in the shadow
 * metadata retriever and reports the utterance done. The player is then expected to hide its
 * overlay and hold exactly that file in its audio list.
 */
package com.calnovo.sdk.tts.presentation.view.activity

import android.media.MediaMetadataRetriever
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.sdk.R as SdkR
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowTextToSpeech
import testing.AccountRun
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted

/**
 * Listening to an article (job 14): Listen in the article reader's text tools opens the player, which
 * has the article's text spoken into audio files and hands them to its player.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticlePlayerActivityTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun listeningToAnArticleSpeaksItsTextIntoThePlayer() {
        val backend = AppRun.startBackend()
        try {
            AccountRun.home(R.id.menu_shop)
            launch(HomeActivity.getCallingIntentFeaturedArticle(app, 101, 1011))
            // The cast gives access to the fragment manager that holds the text tools.
            val reader = launch(nextStarted()) as FragmentActivity
            assertTrue("article not loaded", idleUntil { reader.findViewById<TextView>(SdkR.id.html_toolbar_title).text.isNotEmpty() })
            reader.findViewById<View>(SdkR.id.text_tools).performClick()
            assertTrue("no text tools", idleUntil { reader.supportFragmentManager.fragments.any { it.view?.findViewById<View>(SdkR.id.text_tools_tts)?.isShown == true } })
            // The listen button lives inside a fragment's view, so each fragment is searched;
            // firstNotNullOf throws if none holds it.
            reader.supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(SdkR.id.text_tools_tts) }.performClick()
            val player = launch(nextStarted()) as ArticlePlayerActivity

            // The engine answers once the app has taken it and set its progress listener, as a real one answers later.
            assertTrue("no speech engine", idleUntil { ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).utteranceProgressListener } != null })
            val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            // Success is reported only after the listener check above, so the app has already set
            // up everything the callback may use.
            engine.onInitListener.onInit(TextToSpeech.SUCCESS)
            assertTrue("nothing synthesised", idleUntil { engine.lastSynthesizeToFile != null })
            assertEquals("Six decks tested side by side.", engine.lastSynthesizeToFileText)
            // The engine reports the audio file done; the player takes it with its length.
            val audio = engine.lastSynthesizeToFile
            // Registers a 2000 ms duration for the file's path, which the player can read back as
            // the audio's length.
            ShadowMediaMetadataRetriever.addMetadata(audio.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
            // The utterance id passed is the file's base name, which the test expects the app to
            // have used when it asked for synthesis.
            engine.utteranceProgressListener.onDone(audio.nameWithoutExtension)
            assertTrue("audio not handed to the player", idleUntil { !player.findViewById<View>(SdkR.id.overlay).isShown })
            // The list must hold that one file and nothing else.
            assertEquals(listOf(audio), player.presenter.audioList.list.map { it.file })
            AppRun.screenshot(player.window.decorView, "article-player")
        } finally {
            backend.stop()
        }
    }
}
