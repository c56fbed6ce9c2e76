/*
 * Hosts the notification preferences screen in a fragment by returning a themed Compose view whose
 * content is NotificationsPreferencesScreen.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import windowsize.rememberWindowSizeClass

class NotificationsPreferencesFragment : NotificationsPreferencesHiltFragment() {
    /**
     * The window size comes from the host activity, so requireActivity() throws if the fragment is
     * detached when the content composes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createComposeViewWithCalnovoTheme(
            content = {
                NotificationsPreferencesScreen(
                    windowSize = rememberWindowSizeClass(requireActivity())
                )
            }
        )
}
