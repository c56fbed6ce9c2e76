/*
 * Returns the reader preferences view model's fully qualified class name as a constant; the class
 * cannot be instantiated.
 */
package com.calnovo.app.profile.preferences.reader.presentation;

public final class ReaderViewModelName {
    public static String provide() {
        return "com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel";
    }

    private ReaderViewModelName() {
    }
}
