/*
 * Hands out the Resources, the private user SharedPreferences file and the ContentResolver of
 * whatever Context it is given.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Android framework objects the application graph hands out: the app's resources, the user
 * preferences store (the one bound as "calnovo_user_prefs") and the content resolver.
 */
public class AndroidResourcesModule {

    static final String USER_PREFERENCES_NAME = "calnovo_user_prefs";

    public Resources provideResources(Context context) {
        return context.getResources();
    }

    public SharedPreferences provideUserPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app, and every caller gets the same named
        // preferences file.
        return context.getSharedPreferences(USER_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }
}
