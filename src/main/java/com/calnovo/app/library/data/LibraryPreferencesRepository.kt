/*
 * Stores the library's sorting, download and archive choices in SharedPreferences and reads them
 * back, and builds the list of sorting options from configuration. Each save method writes the
 * same keys that its getter reads, so a getter returns defaults until a save has run. The main
 * library and the bookmark screen keep separate sort keys. The bookmark filters persist only their
 * sorting, and their getter always returns completed downloads and all archive states.
 */
package com.calnovo.app.library.data

import android.content.SharedPreferences
import configuration.ConfigurationRepository
import com.calnovo.app.library.domain.LibraryPreferences
import com.calnovo.app.library.presentation.model.ArchiveFilter
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.LibraryFilters
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.model.getSortingFrom
import com.calnovo.core.presentation.extension.putBooleanPreference
import com.calnovo.core.presentation.extension.putIntPreference
import com.calnovo.core.presentation.extension.removePreferences

class LibraryPreferencesRepository(
    private val configurationRepository: ConfigurationRepository,
    private val sharedPreferences: SharedPreferences
) : LibraryPreferences {

    /**
     * Removes the bookmark sort, the main filter sort, the downloaded flag and the library-synced
     * flag, while the sort-type and archived keys are kept. Returns true unconditionally.
     */
    override fun cleanUpPreferences(): Boolean {
        removePreferences(
            sharedPreferences, "KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER",
            "KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER",
            "KEY_MY_LIBRARY_FILTERS_DOWNLOADED", "KEY_IS_LIBRARY_SYNCED"
        )
        return true
    }

    /**
     * Keeps the order of the configured names and skips any name that matches none of the three
     * sorting names. A name repeated in configuration is added once for each time it appears.
     */
    override fun getAvailableSortingOptions(): MutableList<LibrarySorting> {
        val sorting = mutableListOf<LibrarySorting>()
        for (sortingName in configurationRepository.getSortingOptionNames()) {
            when (sortingName) {
                LibrarySorting.ByPublishDate.name -> sorting.add(LibrarySorting.ByPublishDate)
                LibrarySorting.ByPurchaseDate.name -> sorting.add(LibrarySorting.ByPurchaseDate)
                LibrarySorting.AlphabeticalSortType.name -> sorting.add(LibrarySorting.AlphabeticalSortType)
            }
        }
        return sorting
    }

    /**
     * Falls back to the publish-date value when nothing has been saved, and getSortingFrom maps
     * the stored int back to a LibrarySorting.
     */
    override fun getLibrarySortType(): LibrarySorting {
        return ((sharedPreferences.getInt(
            "KEY_MY_LIBRARY_SORT_TYPE", LibrarySorting.ByPublishDate.value
        ))).getSortingFrom()
    }

    /**
     * Unsaved booleans read as false, so before the first save this returns publish-date sorting
     * with NotDownloaded and NotArchived.
     */
    override fun getMyLibraryFilters(): LibraryFilters {
        val preference = sharedPreferences.getInt(
            "KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER",
            LibrarySorting.ByPublishDate.value
        )
        val sorting = preference.getSortingFrom()
        val isDownloaded =
            sharedPreferences.getBoolean("KEY_MY_LIBRARY_FILTERS_DOWNLOADED", false)
        // Only two states survive a save and load: any saved status other than Completed comes
        // back as NotDownloaded.
        val downloadedStatus = if (isDownloaded) DownloadStatus.Completed else DownloadStatus.NotDownloaded

        val isArchived =
            sharedPreferences.getBoolean("KEY_MY_LIBRARY_FILTERS_ARCHIVED", false)
        // In the same way, any archive filter other than Archived, including AllArchiveStates, is
        // saved as false and reads back as NotArchived.
        val archivedStatus = if (isArchived) ArchiveFilter.Archived else ArchiveFilter.NotArchived

        return LibraryFilters(sorting, downloadedStatus, archivedStatus)
    }

    /**
     * Only the sorting is read back, and it defaults to purchase date. The download and archive
     * parts are fixed no matter what was passed to the save.
     */
    override fun getMyLibraryBookmarkFilters(): LibraryFilters {
        val sorting = sharedPreferences.getInt(
            "KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER",
            LibrarySorting.ByPurchaseDate.value
        ).getSortingFrom()
        val archived = ArchiveFilter.AllArchiveStates
        return LibraryFilters(sorting, DownloadStatus.Completed, archived)
    }

    /**
     * Reduces the filters to one int and two booleans, so the exact status is lost unless it is
     * Completed or Archived.
     */
    override fun saveMyLibraryFilters(libraryFilters: LibraryFilters) {
        putIntPreference(
            sharedPreferences,
            "KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER",
            libraryFilters.sorting.value
        )
        putBooleanPreference(
            sharedPreferences,
            "KEY_MY_LIBRARY_FILTERS_DOWNLOADED",
            libraryFilters.downloadStatus == DownloadStatus.Completed
        )
        putBooleanPreference(
            sharedPreferences,
            "KEY_MY_LIBRARY_FILTERS_ARCHIVED",
            libraryFilters.archiveFilter == ArchiveFilter.Archived
        )
    }

    override fun saveMyLibrarySortType(sorting: LibrarySorting) {
        putIntPreference(
            sharedPreferences, "KEY_MY_LIBRARY_SORT_TYPE", sorting.value
        )
    }

    /**
     * Stores only the sorting, and the download and archive fields of the argument are ignored.
     */
    override fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters) {
        putIntPreference(
            sharedPreferences,
            "KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER",
            libraryFilters.sorting.value
        )
    }
}
