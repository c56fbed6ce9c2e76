/*
 * Builds intents for profile-related screens with the Application as context and hands them to the
 * injected NavigationDispatcher. Screens that return to the profile are started for a result under
 * the shared REQUEST_CODE_SETTINGS, while informational screens use a plain startActivity.
 * Account, support, user ID, preferences and about entries all go through
 * navigateToNavigationList, which opens ProfileActivity with a title resource and a
 * NavigationListScreen value. Welcome is the exception: it starts from the activity handed back by
 * whenResumed so it can apply its own fade transition.
 */
package com.calnovo.app.profile.main.navigator

import android.app.Application
import androidx.annotation.StringRes
import com.ten.stereophilemag.R
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.base.navigator.NavigationFacade
import com.calnovo.app.library.presentation.view.activity.SyncLibraryActivity
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.profile.main.presentation.view.ProfileActivity
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity
import javax.inject.Inject

/**
 * The same dispatcher is passed to NavigationFacade and also kept as a public val, which every
 * method here calls directly.
 */
class ProfileNavigator @Inject constructor(
    private val application: Application,
    val dispatcher: NavigationDispatcher
) : NavigationFacade(dispatcher) {
    companion object {
        /**
         * Shared by the cydenex selector, sync library and every navigation-list screen, so a
         * result handler cannot tell which of them returned by this code alone.
         */
        const val REQUEST_CODE_SETTINGS = 1012
    }

    /**
     * The default 1001 differs from REQUEST_CODE_SETTINGS (1012), so a result handler can tell the
     * welcome flow apart unless a caller passes 1012.
     */
    fun navigateToWelcome(requestCode: Int = 1001) {
        // The intent and both string resources are resolved from the Application up front, before
        // the resumed callback runs.
        val intent = AuthenticationActivity.getCallingIntentWelcome(
            application,
            application.getString(R.string.start_reading),
            application.getString(R.string.an_value_payment_info_source_screen_settings)
        )
        // The start and transition run inside the whenResumed callback, on the activity it
        // supplies, instead of through the dispatcher's own start helpers.
        dispatcher.whenResumed { activity ->
            activity.startActivityForResult(intent, requestCode)
            // Android applies this only when it is called right after startActivityForResult,
            // replacing the default animation with a fade in and fade out.
            activity.overridePendingTransition(
                com.calnovo.sdk.R.anim.fade_in,
                com.calnovo.sdk.R.anim.fade_out
            )
        }
    }

    fun navigateToCydenexSelector() {
        dispatcher.startActivityForResult(
            CydenexSelectorActivity.getCallingIntent(application),
            REQUEST_CODE_SETTINGS
        )
    }

    /**
     * No result is requested, so returning from this screen is not reported under any request
     * code.
     */
    fun navigateToGiapMigrationInfo() {
        dispatcher.startActivity(GiapMigrationInfoActivity.getCallingIntent(application))
    }

    fun navigateToAccount() {
        navigateToNavigationList(R.string.profile_account, NavigationListScreen.ACCOUNT)
    }

    fun navigateToSupport() {
        navigateToNavigationList(R.string.profile_support, NavigationListScreen.SUPPORT)
    }

    fun navigateToUserId() {
        navigateToNavigationList(R.string.profile_account_userid, NavigationListScreen.USER_ID)
    }

    fun navigateToPreferences() {
        navigateToNavigationList(R.string.profile_preferences, NavigationListScreen.PREFERENCES)
    }

    /**
     * Reader, library storage, notifications and download options all reuse the
     * profile_preferences title, and only the NavigationListScreen value tells the screens apart.
     */
    fun navigateToReaderPreferences() {
        navigateToNavigationList(R.string.profile_preferences, NavigationListScreen.READER)
    }

    fun navigateToLibraryPreferences() {
        navigateToNavigationList(
            R.string.profile_preferences,
            NavigationListScreen.LIBRARY_STORAGE
        )
    }

    fun navigateToNotificationsPreferences() {
        navigateToNavigationList(
            R.string.profile_preferences,
            NavigationListScreen.NOTIFICATIONS
        )
    }

    fun navigateToDownloadOptionsPreferences() {
        navigateToNavigationList(
            R.string.profile_preferences,
            NavigationListScreen.DOWNLOAD_OPTIONS
        )
    }

    fun navigateToAbout() {
        navigateToNavigationList(R.string.profile_about, NavigationListScreen.ABOUT)
    }

    fun navigateToThirdPartyLibraries() {
        dispatcher.startActivity(ThirdPartyLibrariesActivity.getCallingIntent(application))
    }

    fun navigateToHowToNavigate() {
        dispatcher.startActivity(HowToNavigateActivity.getCallingIntent(application, false))
    }

    fun navigateToSyncLibrary() {
        dispatcher.startActivityForResult(
            SyncLibraryActivity.getCallingIntent(application),
            REQUEST_CODE_SETTINGS
        )
    }

    /**
     * Every navigation-list entry ends here, so changing the activity or the request code changes
     * them all at once.
     */
    private fun navigateToNavigationList(@StringRes title: Int, screen: NavigationListScreen) {
        dispatcher.startActivityForResult(
            ProfileActivity.getCallingIntent(application, title, screen),
            REQUEST_CODE_SETTINGS
        )
    }
}
