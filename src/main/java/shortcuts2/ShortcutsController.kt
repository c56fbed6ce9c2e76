/*
 * Forwards last-read-issue updates to the launcher shortcut repository.
 */
package shortcuts2

import javax.inject.Inject
import shortcuts.LastReadIssueShortcuts

class ShortcutsController @Inject constructor(
    private val launcherShortcutsRepository: LastReadIssueShortcuts
) {

    fun setLastReadIssue(publicationId: Int, issueId: Int) =
        launcherShortcutsRepository.setLastReadIssue(publicationId, issueId)

    fun clearLastReadIssue() {
        launcherShortcutsRepository.clearLastReadIssue()
    }

    /**
     * Clearing all shortcuts clears only the last-read entry, since that is the only shortcut this
     * class handles.
     */
    fun clearAllShortcuts() {
        clearLastReadIssue()
    }
}
