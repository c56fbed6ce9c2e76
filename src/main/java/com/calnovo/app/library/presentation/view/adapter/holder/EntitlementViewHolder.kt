/*
 * Binds one issue entitlement: it loads the cover, in grayscale if the checkout expired, fills the
 * publication and issue names, then maps the download status to one of several row states. Each
 * state method sets the visibility of the progress container, error container and downloaded
 * indicator together, so a recycled row never shows a mix of two states. Some states also read the
 * SDK's isDownloadAllowed preference at bind time; it turns in-progress and failed downloads into
 * a paused display.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import androidx.core.view.ViewCompat
import com.ten.stereophilemag.R
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.base.presentation.viewgroup.GrayScaleTransformation
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.toImageUri
import com.calnovo.sdk.CalnovoPro
import app.ui.binding.ItemLibrarySingleIssueBinding

/**
 * ViewHolder for entitlements (issues) in "My Library"
 */
class EntitlementViewHolder(
    val viewBinding: ItemLibrarySingleIssueBinding
) : LibraryItemViewHolder(viewBinding.root) {

    fun bind(issue: IssueItem) {
        with(issue) {
            val image = coverImage.ifEmpty { "" }
            // The cover string also serves as the cover view's shared-element transition name.
            ViewCompat.setTransitionName(viewBinding.ivCover, image)
            if (this.isAnExpiredCheckout) {
                viewBinding.ivCover.loadImage(image.toImageUri(), GrayScaleTransformation())
            } else {
                viewBinding.ivCover.loadImage(image.toImageUri())
            }
            viewBinding.publicationName.text = publicationName
            viewBinding.issueName.text = name
            updateStatus(this)
        }
    }

    private fun updateStatus(issue: IssueItem) {
        // Several statuses share a display: Completed, Completed2 and Idle look like Downloaded,
        // Processing and Paused look like InProgress, and Error looks like Failed.
        when (issue.downloadStatus) {
            DownloadStatus.InProgress -> showEntitlementViewInProgress(issue)
            DownloadStatus.Downloaded -> showEntitlementViewDownloaded()
            DownloadStatus.RequestedByUser -> showEntitlementViewRequestedByUser()
            DownloadStatus.MetadataError -> showEntitlementMetadataError()
            DownloadStatus.Failed -> showEntitlementViewError()
            DownloadStatus.NotDownloaded -> showEntitlementViewNotDownloaded()
            DownloadStatus.JustDownloaded -> showEntitlementViewJustDownloaded()
            // Statuses the library presenter sets besides the ones above
            DownloadStatus.Completed, DownloadStatus.Completed2, DownloadStatus.Idle -> showEntitlementViewDownloaded()
            DownloadStatus.Processing, DownloadStatus.Paused -> showEntitlementViewInProgress(issue)
            DownloadStatus.Error -> showEntitlementViewError()
        }
    }

    private fun showEntitlementViewNotDownloaded() {
        with(viewBinding) {
            downloadProgressContainer.hide()
            errorContainer.hide()
            vIssueDownloadedIndicator.hide()
        }
    }

    /**
     * Chooses among three displays. With downloads disallowed it shows a determinate bar at 0 with
     * the paused label. Otherwise, with progress above 0, it shows a determinate bar at that
     * progress with the downloading label, and in any other case an indeterminate bar with the
     * queued label. For example, progress 0 while downloads are allowed shows queued.
     */
    private fun showEntitlementViewInProgress(entitlement: IssueItem) {

        with(viewBinding) {
            errorContainer.hide()
            downloadProgressContainer.show()
            vIssueDownloadedIndicator.hide()
            if (!CalnovoPro.sdk().preferences.isDownloadAllowed) {
                downloadButton.setDeterminate()
                downloadButton.setProgress(0F)
                progressDescription.setText(R.string.zsdk_download_paused)
            } else if (entitlement.progress > 0F) {
                downloadButton.setDeterminate()
                downloadButton.setProgress(entitlement.progress)
                progressDescription.setText(R.string.my_lib_status_downloading)
            } else {
                downloadButton.setIndeterminate()
                progressDescription.setText(R.string.my_lib_status_queued)
            }
        }
    }

    /**
     * When downloads are disallowed, a failure looks the same as a paused download; the error
     * container appears only while downloads are allowed.
     */
    private fun showEntitlementViewError() {
        if (!CalnovoPro.sdk().preferences.isDownloadAllowed) {
            with(viewBinding) {
                errorContainer.hide()
                downloadProgressContainer.show()
                vIssueDownloadedIndicator.hide()
                downloadButton.setDeterminate()
                downloadButton.setProgress(0F)
                progressDescription.setText(R.string.zsdk_download_paused)
            }
        } else {
            with(viewBinding) {
                downloadProgressContainer.hide()
                errorContainer.show()
                vIssueDownloadedIndicator.hide()
                downloadButton.setIndeterminate()
                errorDescription.setText(R.string.my_lib_status_error)
            }
        }
    }

    /**
     * Unlike showEntitlementViewError, this ignores the download preference and always shows the
     * error container.
     */
    private fun showEntitlementMetadataError() {
        with(viewBinding) {
            downloadProgressContainer.hide()
            errorContainer.show()
            vIssueDownloadedIndicator.hide()
            downloadButton.setIndeterminate()
            errorDescription.setText(R.string.my_lib_status_error)
        }
    }

    private fun showEntitlementViewRequestedByUser() {
        with(viewBinding) {
            downloadProgressContainer.show()
            errorContainer.hide()
            vIssueDownloadedIndicator.hide()
            progressDescription.setText(R.string.my_lib_status_requesting)
            downloadButton.setIndeterminate()
        }
    }

    private fun showEntitlementViewDownloaded() {
        with(viewBinding) {
            downloadProgressContainer.hide()
            errorContainer.hide()
            vIssueDownloadedIndicator.show()
        }
    }

    /**
     * Differs from the plain downloaded state: the progress container stays visible, with the
     * button in its finished state and the downloaded label, next to the indicator.
     */
    private fun showEntitlementViewJustDownloaded() {
        with(viewBinding) {
            errorContainer.hide()
            downloadProgressContainer.show()
            downloadButton.setFinish()
            vIssueDownloadedIndicator.show()
            progressDescription.setText(R.string.my_lib_downloaded)
        }
    }
}
