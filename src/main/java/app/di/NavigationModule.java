/*
 * Builds a new DialogNavigator around the given activity on every call, so nothing is shared
 * between calls.
 */
package app.di;

import android.app.Activity;

import com.calnovo.app.base.dialog.DialogNavigator;

/**
 * Activity-scoped bindings for navigation: the dialog navigator shown over the current activity.
 */
public class NavigationModule {

    public DialogNavigator provideDialogNavigator(Activity activity) {
        return new DialogNavigator(activity);
    }
}
