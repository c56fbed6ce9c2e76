/*
 * Names the screens ProfileActivity can host; each travels as an intent extra by name.
 */
package com.calnovo.app.profile.main.presentation.view

enum class NavigationListScreen {
    MAIN,
    ACCOUNT,
    SUPPORT,
    ABOUT,
    USER_ID,
    PREFERENCES,
    LIBRARY_STORAGE,
    DOWNLOAD_OPTIONS,
    READER,
    NOTIFICATIONS
}
