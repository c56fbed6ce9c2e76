package com.calnovo.app.profile.account.base.presentation.components

import androidx.annotation.StringRes

/**
 * Message for a text field; isError picks error versus hint styling, and textId is a string
 * resource id.
 */
data class TextFieldMessage(
    val isError: Boolean,
    @StringRes val textId: Int
)
