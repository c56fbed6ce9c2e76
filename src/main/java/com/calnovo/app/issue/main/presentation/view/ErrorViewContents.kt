/*
 * Bundles the string and drawable resources an error view shows, plus the callback run when the
 * user retries.
 */
package com.calnovo.app.issue.main.presentation.view

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ErrorViewContents(
    @StringRes val title: Int,
    @StringRes val message: Int? = null,
    @StringRes val buttonLabel: Int? = null,
    @DrawableRes val image: Int,
    val tryAgainBlock: (View) -> Unit
)
