package com.calnovo.sdk.tts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * List of TTSAudioFile
 */
@Parcelize
data class TTSAudioList(
    val list: MutableList<TTSAudioFile> = mutableListOf()
) : Parcelable {

    fun add(file: TTSAudioFile) {
        list.add(file)
    }

    fun add(index: Int, file: TTSAudioFile) {
        list.add(index, file)
    }

    fun get(index: Int): TTSAudioFile {
        return list[index]
    }

    fun get(utteranceKey: String): TTSAudioFile? {
        return list.firstOrNull { it.utteranceKey == utteranceKey }
    }

    fun durationUntil(utteranceKey: String): Double {
        var duration = 0.0
        for (file in list) {
            // Sums only the files before the match; an absent key gives the whole list's duration.
            if (file.utteranceKey == utteranceKey) break
            duration += file.duration
        }
        return duration
    }

    /**
     * Returns the file after TTSAudioFile
     * @return The next TTSAudioFile on the list, the first one if [file] is null, or null if there is none
     */
    fun fileAfter(file: TTSAudioFile?): TTSAudioFile? {
        if (file == null) {
            return list.firstOrNull()
        }
        // indexOf uses data class equality, so a file whose status changed no longer matches; -1
        // then makes fileAfter return the first file.
        val index = list.indexOf(file)

        var tempIndex = index + 1

        return list.getOrNull(tempIndex)
    }

    /**
     * Returns the previous TTSAudioFile before the TTSAudioFile
     * @return The TTSAudioFile before on the list, the first one if [file] is null, or null if there is none
     */
    fun fileBefore(file: TTSAudioFile?): TTSAudioFile? {
        if (file == null) {
            return list.firstOrNull()
        }
        val index = list.indexOf(file)

        var tempIndex = index

        // The first file, or a file not in the list, returns itself or the first file rather than
        // null.
        if (index > 0) {
            tempIndex--
        }

        return list.getOrNull(tempIndex)
    }

    /**
     * An empty list counts as complete.
     */
    fun isComplete(): Boolean {
        list.forEach {
            if (it.status != TTSStatus.Completed) {
                return false
            }
        }

        return true
    }

    /**
     * Recomputed on each read, but each file's duration is cached after its first read.
     */
    val duration: Double
        get() {
            var duration = 0.0
            list.forEach {
                duration += it.duration
            }

            return duration
        }

    fun clear() {
        list.clear()
    }

    val containsErrors: Boolean
        get() = list.any { it.status == TTSStatus.Errored }
}
