/*
 * Two composable lambdas draw an IssueCard for a placeholder issue in the compact window size,
 * with a click that does nothing.
 */
package com.calnovo.app.issue.filter.presentation.components

import androidx.compose.runtime.Composable
import com.calnovo.app.base.presentation.util.WindowSize
import app.issue.model.Issue

internal val issueCardPreview: @Composable () -> Unit = {
    IssueCard(
        Issue(0, 0, "Issue title", "", "Publication title", null, false, null),
        WindowSize.Compact,
        false,
        onClick = { }
    )
}

/**
 * Same as above, but with an extra true argument.
 */
internal val issueCardPreviewToggled: @Composable () -> Unit = {
    IssueCard(
        Issue(0, 0, "Issue title", "", "Publication title", null, false, null),
        WindowSize.Compact,
        false,
        true,
        onClick = { }
    )
}
