/*
 * Shows an unexpected download error for the shared issue item, skipped when it is null, then
 * refreshes the items.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.IssueItem
import kotlin.jvm.internal.Ref

internal fun LibraryPresenter.onIssueCompletedFailure(
    issueItem: Ref.ObjectRef<IssueItem?>,
    error: Throwable
) {
    issueItem.element?.let {
        view.showDownloadUnexpectedError(error, it)
    }
    onItemsChanged()
}
