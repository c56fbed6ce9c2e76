/*
 * Callbacks fired when an issue item is downloaded, removed, archived or unarchived, or deleted.
 */
package com.calnovo.app.issue.main.presentation.view

import com.calnovo.app.library.presentation.model.IssueItem

interface IssueItemActionListener {
    fun onItemDownloaded(item: IssueItem)
    fun onItemRemoved(item: IssueItem)
    fun onItemArchived(item: IssueItem, isArchived: Boolean)
    fun onItemDeleted(item: IssueItem)
}
