/*
 * Turns a NavigationListScreen value into a freshly created fragment for that screen. It then
 * stores the enum constant's name in the fragment's arguments under the "PREFS_SCREEN" key. Every
 * call returns a new instance.
 */
package com.calnovo.app.profile.main.presentation.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calnovo.app.profile.about.main.presentation.AboutFragment
import com.calnovo.app.profile.account.main.presentation.AccountFragment
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment
import com.calnovo.app.profile.account.userId.UserIdFragment
import com.calnovo.app.profile.support.presentation.SupportFragment

/**
 * The when is used as an expression over the enum, so it must be exhaustive; adding a constant
 * without a branch here fails compilation.
 */
fun NavigationListScreen.newInstanceOfFragment(): Fragment = when (this) {
    NavigationListScreen.MAIN -> ProfileFragment()
    NavigationListScreen.ABOUT -> AboutFragment()
    NavigationListScreen.SUPPORT -> SupportFragment()
    NavigationListScreen.PREFERENCES -> PreferencesFragment()
    NavigationListScreen.LIBRARY_STORAGE -> LibraryPreferencesFragment()
    NavigationListScreen.DOWNLOAD_OPTIONS -> DownloadPreferencesFragment()
    NavigationListScreen.READER -> ReaderPreferencesFragment()
    NavigationListScreen.NOTIFICATIONS -> NotificationsPreferencesFragment()
    NavigationListScreen.ACCOUNT -> AccountFragment()
    NavigationListScreen.USER_ID -> UserIdFragment()
}.apply {
    // Replaces any existing arguments with a new Bundle. For example, READER stores the string
    // "READER" under "PREFS_SCREEN".
    this.arguments = Bundle().apply { putString("PREFS_SCREEN", name) }
}
