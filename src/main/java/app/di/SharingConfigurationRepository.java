/*
 * Saves the most recently selected sharing origin under one preferences key, and each new
 * selection overwrites the one before it.
 */
package app.di;

import android.content.SharedPreferences;

import com.calnovo.sharing.model.SharingOrigin;

import app.sharing.SharingOriginListener;

/**
 * Keeps the origin of the content the user is about to open, so a share started from it is
 * attributed to that origin.
 */
final class SharingConfigurationRepository implements SharingOriginListener {

    private static final String KEY_SHARING_ORIGIN = "sharing_origin";

    private final SharedPreferences preferences;

    SharingConfigurationRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onOriginSelected(SharingOrigin sharingOrigin) {
        // The enum constant's name is stored, so renaming a SharingOrigin constant leaves
        // previously saved values unmatched. A null origin throws at name(). apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(KEY_SHARING_ORIGIN, sharingOrigin.name()).apply();
    }
}
