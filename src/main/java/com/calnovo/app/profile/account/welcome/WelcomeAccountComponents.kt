package com.calnovo.app.profile.account.welcome

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.styles.AppTheme

/**
 * Build login button for welcome account step.
 *
 * @param onClick Action to perform on click,
 * @param title Custom title to set on button, by default is login.
 * @param backgroundColor Optional background color for the button,
 * by default is defined by app theme.
 */
@Composable
internal fun WelcomeAccountLoginButton(
    title: String = stringResource(id = R.string.sign_in_button),
    onClick: () -> Unit,
    backgroundColor: Color = AppTheme.colors.primary,
) {
    MediumButton(
        backgroundColor = backgroundColor,
        onClick = onClick,
        title = title
    )
}

/**
 * Build info label for welcome account step.
 *
 * @param onClick Action to perform on click.
 * @param infoText Basic text to show on info text.
 * @param clickableText Clickable text, rendered on right side of base text.
 * @param modifier Optional [Modifier] for this layout.
 */
@Composable
internal fun WelcomeAccountRegisterLabel(
    infoText: String = stringResource(id = com.calnovo.sdk.R.string.calnovo_have_account),
    clickableText: String = stringResource(id = R.string.sign_up_button),
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Colors are read from the theme during composition, so the text follows theme changes.
    val text = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = AppTheme.colors.primaryText,
            )
        ) {
            // The trailing space separates the two spans: infoText "A" and clickableText "B"
            // render as "A B".
            append("$infoText ")
        }
        withStyle(
            SpanStyle(
                color = AppTheme.colors.primary
            )
        ) {
            append(clickableText)
        }
    }
    Text(
        text = text,
        modifier = modifier.clickable(onClick = remember(onClick) { { onClick() } }),
        style = AppTheme.typography.body1
    )
}
