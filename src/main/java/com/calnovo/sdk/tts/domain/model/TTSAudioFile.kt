package com.calnovo.sdk.tts.domain.model

import android.media.MediaMetadataRetriever
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Data Class for audio file
 */
@Parcelize
data class TTSAudioFile(
    val utteranceKey: String,
    // path to look for audio file
    private val outputDir: File,
    val text: String,
    var status: TTSStatus = TTSStatus.Pending,
) : Parcelable {
    // index taken from the last "_"-separated part of the utterance key
    val position: Int by lazy {
        // Throws NumberFormatException if the key has no "_" or its last part is not an integer,
        // e.g. "page_3" gives 3.
        utteranceKey.split("_")
            .last()
            .toInt()
    }

    val file: File by lazy {
        File(outputDir, "$utteranceKey.mp3")
    }
    /**
     * Reads the file's metadata once, in milliseconds; throws if the file is missing or has no
     * duration.
     */
    val duration: Double by lazy {
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(file.absolutePath)
        val audioDuration: Double =
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toDouble()
        // Released only when extraction succeeds; an exception above skips this.
        metadataRetriever.release()
        audioDuration
    }
}
