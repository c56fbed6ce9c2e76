/*
 * Material text fields for the account forms that show an optional caption under the input and
 * report when the user leaves a field. The caller owns the text: value comes in and edits go out
 * through onValueChange. The only state kept here is the remembered focus flag. The password
 * variant adds masking and passes everything else through, so captions and focus handling stay the
 * same.
 */
package com.calnovo.app.profile.account.base.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.calnovo.styles.AppTheme

/**
 * Single-line text field of the account forms, with its message (error or hint) shown below it.
 * onFocusLost runs when the field loses the focus it had, so a field is validated once left.
 */
@Composable
fun AccountTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    message: TextFieldMessage? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onFocusLost: () -> Unit = {}
) {
    // Remembered across recompositions. Because it starts false, the first unfocused report, which
    // comes before the user ever touched the field, never fires onFocusLost.
    var hadFocus by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Fires only on a focused-to-unfocused change: the reports unfocused, focused,
                    // unfocused call onFocusLost once, on the third.
                    if (hadFocus && !it.isFocused) onFocusLost()
                    // Written after the check so the test above compares against the previous
                    // report.
                    hadFocus = it.isFocused
                },
            enabled = enabled,
            label = label,
            isError = message?.isError == true,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true
        )
        // Without a message nothing is drawn below the field. isError picks the error colour,
        // otherwise the secondary text colour is used.
        message?.let {
            Text(
                text = stringResource(it.textId),
                modifier = Modifier.padding(top = 4.dp),
                color = if (it.isError) AppTheme.colors.error else AppTheme.colors.secondaryText,
                style = AppTheme.typography.caption
            )
        }
    }
}

/**
 * An [AccountTextField] that hides what is typed.
 */
@Composable
fun PasswordAccountTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    message: TextFieldMessage? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusLost: () -> Unit = {}
) {
    // Has no enabled parameter, so this field always uses the default of true.
    AccountTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        message = message,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = PasswordVisualTransformation(),
        onFocusLost = onFocusLost
    )
}
