/*
 * Four parcelable singleton states for an audio file; the other code compares them by identity
 * with == and !=.
 */
package com.calnovo.sdk.tts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TTSStatus : Parcelable {
    @Parcelize
    object Pending : TTSStatus()

    @Parcelize
    object Generating : TTSStatus()

    @Parcelize
    object Completed : TTSStatus()

    /**
     * Any file in this state makes TTSAudioList report containsErrors as true.
     */
    @Parcelize
    object Errored : TTSStatus()
}
