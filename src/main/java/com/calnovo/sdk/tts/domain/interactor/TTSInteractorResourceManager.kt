/*
 * Wraps the asynchronous creation of Android's TextToSpeech engine in a suspend function and
 * forwards the engine's per-utterance progress events to the three callbacks the caller passes in.
 * The caller resumes only when the engine reports initialization, and output files go to the app's
 * external cache directory.
 */
package com.calnovo.sdk.tts.domain.interactor

import android.app.Application
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import java.io.File

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TTSInteractorResourceManager @Inject constructor(private val context: Application) {

    private var tts: TextToSpeech? = null
    /**
     * Resolved on first access; externalCacheDir can be null when shared storage is unavailable.
     */
    val outputDir: File? by lazy {
        context.externalCacheDir
    }

    suspend fun createTTS(
        onUtteranceStart: (String?) -> Unit,
        onUtteranceError: (String?, Int?) -> Unit,
        onUtteranceDone: (String?) -> Unit
    ): TextToSpeech {
        return suspendCoroutine { cont ->
            tts = TextToSpeech(context,
                object : TextToSpeech.OnInitListener {
                    override fun onInit(status: Int) {
                        // Any status other than SUCCESS resumes the caller with an exception, so
                        // createTTS throws rather than returning an engine that failed to start.
                        if (status != TextToSpeech.SUCCESS) {
                            cont.resumeWithException(Exception())
                        } else
                            cont.resume(tts!!)
                    }
                }
            )

            // The listener is attached to the same engine instance that is returned on successful
            // initialization.
            tts?.setOnUtteranceProgressListener(
                object : UtteranceProgressListener() {
                    override fun onDone(utteranceId: String?) {
                        onUtteranceDone(utteranceId)
                    }

                    override fun onError(utteranceId: String?) {
                        onUtteranceError(utteranceId, null)
                    }

                    override fun onStart(utteranceId: String?) {
                        onUtteranceStart(utteranceId)
                    }

                    override fun onError(utteranceId: String?, errorCode: Int) {
                        onUtteranceError(utteranceId, errorCode)
                        // The base implementation calls the single-argument onError, so this path
                        // reports the error twice: first with the code, then with null.
                        super.onError(utteranceId, errorCode)
                    }
                }
            )
        }
    }
}
