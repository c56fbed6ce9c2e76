/*
 * Drives the contextual action bar for bulk library actions. It inflates one menu, then shows,
 * hides, enables and tints the download, archive, unarchive and delete items according to the tab
 * it was built for. This happens on each onPrepareActionMode or onSelectedItemsChanged call.
 * Clicks go through four lambdas that each setup replaces: visible actions forward to the
 * listener, and hidden ones get a no-op. The caller sets the enabled flags, which are stored in a
 * map, and they take effect only on the next setup call.
 */
package com.calnovo.app.library.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.tintIcon
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId

class LibraryActionModeCallBack(
    private val context: Context?,
    private val libraryTabId: LibraryTabId,
    private val libraryActionModeListener: LibraryActionModeListener
) : ActionMode.Callback {

    /**
     * Receives the bulk actions; each callback is reached only through a lambda bound by the
     * current tab's setup.
     */
    interface LibraryActionModeListener {
        fun onBulkDownloadClicked()
        fun onBulkDeleteClicked()
        fun onBulkArchivedClicked()
        fun onBulkUnArchivedClicked()

        fun onDestroyActionMode()
    }

    /**
     * Keys are 0 download, 1 delete, 2 archive and 3 unarchive; a key with no entry reads as
     * disabled.
     */
    private val enabledIconsMap: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * These are null until the first setup runs, and the safe-call invoke simply skips them while
     * null.
     */
    private var downloadActionListener: (() -> Unit)? = null
    private var deleteActionListener: (() -> Unit)? = null
    private var archiveActionListener: (() -> Unit)? = null
    private var unArchiveActionListener: (() -> Unit)? = null

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Returning true marks the click as handled; ids not listed return false.
        return when (item.itemId) {
            R.id.action_download -> {
                downloadActionListener?.invoke()
                true
            }
            R.id.action_archive -> {
                archiveActionListener?.invoke()
                true
            }
            R.id.action_unarchive -> {
                unArchiveActionListener?.invoke()
                true
            }
            // The delete item, its icon and the tint colours come from the SDK's resources rather
            // than the app's.
            com.calnovo.sdk.R.id.action_delete -> {
                deleteActionListener?.invoke()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Every tab inflates this same menu; per-tab differences come only from the visibility and
        // enabled state applied in setupActionMode.
        mode.menuInflater.inflate(R.menu.menu_library_bulk, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        libraryActionModeListener.onDestroyActionMode()
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        setupActionMode(menu)
        return false
    }

    private fun setupActionMode(menu: Menu) {
        // Tab one gets download, archive and delete; tab two only delete; tab three archive,
        // unarchive and delete; tab four download, unarchive and delete.
        when (libraryTabId) {
            LibraryTabId.TabIdOne -> setUpMagazineActionMode(menu)
            LibraryTabId.TabIdTwo -> setUpBookmarksActionMode(menu)
            LibraryTabId.TabIdThree -> setUpDownloadedActionMode(menu)
            LibraryTabId.TabIdFour -> setUpArchivedActionMode(menu)
        }
    }

    /**
     * Call after changing the enabled flags so the menu reflects them; it reruns the same per-tab
     * setup on the given menu.
     */
    fun onSelectedItemsChanged(menu: Menu) {
        setupActionMode(menu)
    }

    /**
     * The tab is fixed per instance, so repeated calls hide the same items; only enabled state,
     * tint and the bound lambdas are refreshed.
     */
    private fun setUpMagazineActionMode(menu: Menu) {
        //Download
        val downloadMenuItem = menu.findItem(R.id.action_download)
        setupMenuItem(downloadMenuItem, R.drawable.ic_action_download, isDownloadMenuItemEnabled)
        downloadActionListener = {
            libraryActionModeListener.onBulkDownloadClicked()
        }
        //Archive
        val archiveMenuItem = menu.findItem(R.id.action_archive)
        setupMenuItem(archiveMenuItem, R.drawable.ic_action_archive, isArchiveMenuItemEnabled)
        archiveActionListener = {
            libraryActionModeListener.onBulkArchivedClicked()
        }
        //Un Archive
        val unArchiveMenuItem = menu.findItem(R.id.action_unarchive)
        unArchiveMenuItem.isVisible = false
        // An empty lambda rather than null, so a click on the hidden item still returns true from
        // onActionItemClicked.
        unArchiveActionListener = {}
        //Delete
        val deleteMenuItem = menu.findItem(com.calnovo.sdk.R.id.action_delete)
        setupMenuItem(deleteMenuItem, com.calnovo.sdk.R.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    private fun setUpBookmarksActionMode(menu: Menu) {
        //Download
        val downloadMenuItem = menu.findItem(R.id.action_download)
        downloadMenuItem.isVisible = false
        downloadActionListener = {}
        //Archive
        val archiveMenuItem = menu.findItem(R.id.action_archive)
        archiveMenuItem.isVisible = false
        archiveActionListener = {}
        //Un Archive
        val unArchiveMenuItem = menu.findItem(R.id.action_unarchive)
        unArchiveMenuItem.isVisible = false
        unArchiveActionListener = {}
        //Delete
        val deleteMenuItem = menu.findItem(com.calnovo.sdk.R.id.action_delete)
        // Delete is forced visible here, then enabled and tinted like in the other tabs.
        deleteMenuItem.isVisible = true
        setupMenuItem(deleteMenuItem, com.calnovo.sdk.R.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    private fun setUpDownloadedActionMode(menu: Menu) {
        //Download
        val downloadMenuItem = menu.findItem(R.id.action_download)
        downloadMenuItem.isVisible = false
        downloadActionListener = {}
        //Archive
        val archiveMenuItem = menu.findItem(R.id.action_archive)
        setupMenuItem(archiveMenuItem, R.drawable.ic_action_archive, isArchiveMenuItemEnabled)
        archiveActionListener = {
            libraryActionModeListener.onBulkArchivedClicked()
        }
        //Un archive
        val unArchiveMenuItem = menu.findItem(R.id.action_unarchive)
        // Both archive and unarchive are offered on this tab, each gated by its own flag.
        setupMenuItem(unArchiveMenuItem, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled)
        unArchiveActionListener = {
            libraryActionModeListener.onBulkUnArchivedClicked()
        }

        //Delete
        val deleteMenuItem = menu.findItem(com.calnovo.sdk.R.id.action_delete)
        setupMenuItem(deleteMenuItem, com.calnovo.sdk.R.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    private fun setUpArchivedActionMode(menu: Menu) {
        //Download
        val downloadMenuItem = menu.findItem(R.id.action_download)
        setupMenuItem(downloadMenuItem, R.drawable.ic_action_download, isDownloadMenuItemEnabled)
        downloadActionListener = {
            libraryActionModeListener.onBulkDownloadClicked()
        }
        //Archive
        val archiveMenuItem = menu.findItem(R.id.action_archive)
        archiveMenuItem.isVisible = false
        archiveActionListener = {}
        //Un Archive
        val unArchiveMenuItem = menu.findItem(R.id.action_unarchive)
        setupMenuItem(unArchiveMenuItem, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled)
        // Forwards to the same listener callback that the downloaded tab uses for unarchive.
        unArchiveActionListener = { libraryActionModeListener.onBulkUnArchivedClicked() }

        //Delete
        val deleteMenuItem = menu.findItem(com.calnovo.sdk.R.id.action_delete)
        setupMenuItem(deleteMenuItem, com.calnovo.sdk.R.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    var isDownloadMenuItemEnabled: Boolean
        get() {
            // Comparing with true turns a missing entry (null) into false, so every flag starts
            // disabled.
            return enabledIconsMap[0] == true
        }
        set(value) {
            // Only stores the flag; the menu item keeps its old state until setup runs again.
            enabledIconsMap[0] = value
        }

    var isDeleteMenuItemEnabled: Boolean
        get() {
            return enabledIconsMap[1] == true
        }
        set(value) {
            enabledIconsMap[1] = value
        }

    var isArchiveMenuItemEnabled: Boolean
        get() {
            return enabledIconsMap[2] == true
        }
        set(value) {
            enabledIconsMap[2] = value
        }

    var isUnarchiveMenuItemEnabled: Boolean
        get() {
            return enabledIconsMap[3] == true
        }
        set(value) {
            enabledIconsMap[3] = value
        }

    private fun setupMenuItem(item: MenuItem, @DrawableRes icon: Int, isEnabled: Boolean) {
        // Enabled items are tinted with the secondary text colour, and disabled ones with the
        // tertiary colour.
        val colorIconId = if (isEnabled) com.calnovo.sdk.R.color.secondaryTextColor else com.calnovo.sdk.R.color.tertiaryTextColor
        item.isEnabled = isEnabled
        // With a null context, or when tintIcon returns null, the item is still enabled or
        // disabled but keeps its current icon.
        context?.let {
            val iconDrawable = it.tintIcon(icon, colorIconId)
            iconDrawable?.let {
                item.icon = it
            }
        }
    }

}
