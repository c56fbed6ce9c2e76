/*
 * Callbacks that library list items send back to their host. They cover fetching and refreshing,
 * item and publication clicks, snackbars, cancelling a download, bulk mode and going back to the
 * shop.
 */
package com.calnovo.app.library.presentation.view

import android.view.View
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibraryItem

interface LibraryItemListener {
    fun fetchItems()
    fun onRefreshResetSearch()
    fun onClickItem(item: LibraryItem)
    fun showMyLibrarySnackBar(
        message: String,
        buttonText: String?,
        confirmButtonListener: View.OnClickListener?
    )

    fun goBackToShop()

    fun onCancelDownloadingIssue(item: IssueItem)

    fun toggleBulkMode(enabled: Boolean, isPublicationBar: Boolean)

    fun onPublicationClicked(publicationId: Int, title: String)
}
