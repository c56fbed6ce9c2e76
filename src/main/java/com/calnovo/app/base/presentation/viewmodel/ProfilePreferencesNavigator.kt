/*
 * Implements the forbidden-download dialog presenter by asking the injected profile navigator to
 * open the download options preferences.
 */
package com.calnovo.app.base.presentation.viewmodel

import com.calnovo.app.profile.main.navigator.ProfileNavigator

import javax.inject.Inject



class ProfilePreferencesNavigator @Inject constructor(val profileNavigator: ProfileNavigator) :
    ForbiddenDownloadDialogPresenter {

    override fun openPreferences() {
        profileNavigator.navigateToDownloadOptionsPreferences()
    }
}
