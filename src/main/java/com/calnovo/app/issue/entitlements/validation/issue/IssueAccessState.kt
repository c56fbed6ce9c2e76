/*
 * Lists the possible outcomes of an issue access check as parcelable singleton objects, so a state
 * can be put in a Bundle or Intent.
 */
package com.calnovo.app.issue.entitlements.validation.issue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IssueAccessState : Parcelable {
    @Parcelize
    object NotCheckedOut : IssueAccessState()
    @Parcelize
    object Allowed : IssueAccessState()
    @Parcelize
    object Denied : IssueAccessState()
    @Parcelize
    object NoAccess : IssueAccessState()
    @Parcelize
    object Blocked : IssueAccessState()
    @Parcelize
    object Unknown : IssueAccessState()
}
