/*
 * Parcelable wrapper around one list of strings, so it fits in a Bundle or Intent.
 */
package com.calnovo.sdk.article.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Template(
    val cssList: List<String>
) : Parcelable
