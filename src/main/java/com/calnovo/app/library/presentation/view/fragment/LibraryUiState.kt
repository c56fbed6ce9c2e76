/*
 * Screen states for the library: idle, loading shown or hidden, a sync status, or an error
 * carrying a LibraryScreenState.
 */
package com.calnovo.app.library.presentation.view.fragment

sealed class LibraryUiState {
	object Idle : LibraryUiState()
	class Loading(val showLoading: Boolean) : LibraryUiState()
	class LoadingHidden(val hideLoading: Boolean = false) : LibraryUiState()
	data class Sync(val syncStatus: LibrarySyncStatus) : LibraryUiState()
	data class Error(
			val errorType: LibraryScreenState
	) : LibraryUiState()
}
