/*
 * Runs once after the description view is laid out. When the text is too long, it rewrites the
 * activity's description as a cut prefix, the given suffix and a clickable link that opens the
 * issue's more-info screen, then shows the more button. Otherwise it hides that button. A
 * non-positive maxLine cuts at the end of the first line instead of counting lines.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.ViewTreeObserver
import android.widget.TextView
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.appendClickableLink
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show

// Cuts the description at the given line and appends a clickable "more info" link once laid out.
class ResizeTextOnGlobalLayout(
    private val textView: TextView,
    private val maxLine: Int,
    private val activity: MagazineProfileActivity,
    private val moreInfoText: String
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes the listener fire only once; the text change below starts a
        // new layout that would otherwise run the cut again.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (maxLine <= 0) {
            val lineEndIndex = textView.layout.getLineEnd(0)
            // A cut point at or before zero leaves no room for the suffix, so the text stays
            // whole.
            if (lineEndIndex - moreInfoText.length <= 0) {
                activity.magazineProfileActivity.moreButton.hide()
                return
            }
            activity.magazineProfileActivity.issueDescription.text =
                textView.text.subSequence(0, lineEndIndex - moreInfoText.length)
                    .toString() + moreInfoText + " "
            activity.magazineProfileActivity.issueDescription.appendClickableLink(
                activity.getString(R.string.more_info_text)
            ) {
                // The click does nothing when the intent carries no issue view.
                activity.getIssueViewFromIntent()?.let { issueView ->
                    activity.presenter.openIssueMoreInfo(issueView.issueId, issueView.publicationId)
                }
            }
            activity.magazineProfileActivity.moreButton.show()
        } else if (textView.lineCount >= maxLine) {
            // Example: maxLine 3, line index 2 ending at 120 and a suffix of length 10 keep 110
            // characters, then the suffix, a space and the link.
            val lineEndIndex = textView.layout.getLineEnd(maxLine - 1)
            val isClickable = lineEndIndex - moreInfoText.length
            if (isClickable > 0) {
                activity.magazineProfileActivity.issueDescription.text =
                    textView.text.subSequence(0, lineEndIndex - moreInfoText.length)
                        .toString() + moreInfoText + " "
                activity.magazineProfileActivity.issueDescription.appendClickableLink(
                    activity.getString(R.string.more_info_text)
                ) {
                    activity.getIssueViewFromIntent()?.let { issueView ->
                        activity.presenter.openIssueMoreInfo(
                            issueView.issueId,
                            issueView.publicationId
                        )
                    }
                }
                activity.magazineProfileActivity.moreButton.show()
            } else {
                activity.magazineProfileActivity.moreButton.hide()
            }
        } else {
            activity.magazineProfileActivity.moreButton.hide()
        }
    }
}
