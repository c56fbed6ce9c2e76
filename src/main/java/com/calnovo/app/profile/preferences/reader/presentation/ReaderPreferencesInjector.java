/*
 * Declares the one method the component uses to fill the reader preferences fragment.
 */
package com.calnovo.app.profile.preferences.reader.presentation;

public interface ReaderPreferencesInjector {
    void injectReaderPreferencesFragment(ReaderPreferencesFragment readerPreferencesFragment);
}
