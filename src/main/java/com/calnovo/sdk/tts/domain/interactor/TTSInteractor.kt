/*
 * Turns a block of text into a sequence of synthesized audio files with Android's TextToSpeech and
 * reports each one as it finishes. recordSpeech splits the text into paragraphs, queues one
 * TTSAudioFile per paragraph in tempAudioList, and asks the engine to synthesize each one. The
 * engine's progress callbacks then update each file's status, looked up by utterance key. Finished
 * files go to the listener in paragraph order, so setOnAudioListeners must be called before
 * recording for results to be delivered.
 */
package com.calnovo.sdk.tts.domain.interactor

import android.speech.tts.TextToSpeech
import android.util.Log

import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.presentation.utils.StringUtils
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.domain.model.TTSStatus

import java.util.Locale

import javax.inject.Inject

val TAG: String = TTSInteractor::class.java.simpleName

class TTSInteractor @Inject constructor(
    private val resourceManager: TTSInteractorResourceManager,
    private val languageIdentifierManager: LanguageIdentifierManager
) {

    private var tts: TextToSpeech? = null
    private var onSuccess: ((List<TTSAudioFile>, Boolean) -> Unit)? = null
    private var onError: ((Int?) -> Unit)? = null
    /**
     * Set once every paragraph has been queued for synthesis; together with an empty list, it
     * marks the last delivery.
     */
    private var finishedPrecreatingFiles: Boolean = false
    /**
     * Holds files still waiting to be delivered, in paragraph order; delivered files are removed
     * from its front.
     */
    var tempAudioList: TTSAudioList = TTSAudioList()

    @Synchronized
    private fun addFileToTempList(file: TTSAudioFile) {
        tempAudioList.add(file)
    }

    // Delivers the leading run of completed files, in order; the flag tells whether everything is done.
    @Synchronized
    private fun sendToSuccessIfNeeded() {
        val completedList = arrayListOf<TTSAudioFile>()
        // Stops at the first file that is not Completed. With [A done, B generating, C done], only
        // A is sent now, and B and C go together once B finishes.
        while (!tempAudioList.list.isEmpty() && tempAudioList.list[0].status == TTSStatus.Completed) {
            completedList.add(tempAudioList.list.removeAt(0))
        }

        if (completedList.isNotEmpty()) {
            onSuccess?.invoke(
                completedList,
                finishedPrecreatingFiles && tempAudioList.list.isEmpty()
            )
        }
    }

    // Creates the engine on first use and keeps it for later calls.
    private suspend fun getTTS(): TextToSpeech {
        if (tts == null) {
            tts = resourceManager.createTTS(
                onUtteranceStart = this::onUtteranceStart,
                onUtteranceError = this::onUtteranceError,
                onUtteranceDone = this::onUtteranceDone
            )
        }
        return tts!!
    }

    suspend fun guessLanguageForText(text: String): Locale? {
        return languageIdentifierManager.identifyLanguage(text)
    }

    suspend fun recordSpeech(text: String) {
        try {
            tts = getTTS()

            splitContentInParagraphs(text).let { chatList ->
                val updatedMd5 = StringUtils.convertToMD5(text) + "_"
                val outDir = resourceManager.outputDir
                chatList.joinToString(". ").let {
                    // The language is guessed once from all paragraphs joined together, and that
                    // same locale is applied before each file is queued.
                    val locale = guessLanguageForText(it)
                    chatList.forEachIndexed { index, chat ->
                        tts?.setLanguage(locale)
                        addFileToTempList(
                            TTSAudioFile(
                                updatedMd5 + "${index.toString().padStart(3, '0')}",
                                outDir!!,
                                chat
                            )
                        )
                    }
                }
                tempAudioList.list.forEach {
                    try {
                        tts?.synthesizeToFile(it.text, null, it.file, it.utteranceKey)
                    } catch (e: Exception) {
                        throw Exception("TTS Errored: Can't synthesize: ${e.message}")
                    }
                }
                // Set only after every synthesis request is queued, so deliveries made earlier
                // report false for the finished flag.
                finishedPrecreatingFiles = true
            }
        } catch (e: Exception) {
            throw Exception("TTS Errored: Can't init")
        }
    }

    // Keeps only non-blank paragraphs that contain word characters, trimmed.
    private fun splitContentInParagraphs(contentText: String): List<String> {
        val contentList = arrayListOf<String>()
        contentText.split("\n\n").forEachIndexed { _, text ->
            if (!text.isBlank() && text.isNotEmpty() && Regex("[\\w\\d]+").containsMatchIn(text)) {
                contentList.add(text)
            }
        }
        // Trimming happens after filtering: "Hi\n\n  \n\n--\n\n Yes " yields ["Hi", "Yes"].
        return contentList.map { it.trim() }
    }

    suspend fun release() {
        tts?.shutdown()
        onError = null
        onSuccess = null
    }

    fun setOnAudioListeners(
        onSuccessCall: (List<TTSAudioFile>, Boolean) -> Unit, onErrorCall: (Int?) -> Unit
    ) {
        onSuccess = onSuccessCall
        onError = onErrorCall
    }

    fun onUtteranceError(utteranceId: String?, code: Int?) {
        // The listener gets the error code before the file is marked Errored. While an Errored
        // file sits at the front of the list, the files after it are not delivered.
        onError?.invoke(code)
        utteranceId?.let {
            tempAudioList.get(utteranceId)?.status = TTSStatus.Errored
            Log.i(TAG, "TTS Errored: $utteranceId, $code")
        }
    }

    fun onUtteranceStart(utteranceId: String?) {
        utteranceId?.let {
            tempAudioList.get(it)?.status = TTSStatus.Generating
            Log.i(TAG, "TTS Started: $it")
        }
    }

    fun onUtteranceDone(utteranceId: String?) {
        utteranceId?.let {
            tempAudioList.get(utteranceId)?.status = TTSStatus.Completed
            // Each completion tries a delivery, since any finished file may be the one that
            // unblocks the front of the list.
            sendToSuccessIfNeeded()
            Log.i(TAG, "TTS Done: $utteranceId")
        }
    }
}
