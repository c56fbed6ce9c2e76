/*
 * Contract for setting or clearing the last-read-issue shortcut.
 */
package shortcuts

interface LastReadIssueShortcuts {
    fun clearLastReadIssue()
    fun setLastReadIssue(
        publicationId: Int,
        issueId: Int
    )
}
