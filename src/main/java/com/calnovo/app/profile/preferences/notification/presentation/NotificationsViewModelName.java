/*
 * Returns the notifications preferences view model's fully qualified class name as a constant
 * string; the class has no instances.
 */
package com.calnovo.app.profile.preferences.notification.presentation;

public final class NotificationsViewModelName {
    public static String provide() {
        return "com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel";
    }

    private NotificationsViewModelName() {
    }
}
