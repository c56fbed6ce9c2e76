/*
 * Declares the one method the component uses to fill the notifications preferences fragment.
 */
package com.calnovo.app.profile.preferences.notification.presentation;

public interface NotificationsPreferencesInjector {
    void injectNotificationsPreferencesFragment(NotificationsPreferencesFragment notificationsPreferencesFragment);
}
