/*
 * Returns the support view model's fully qualified class name as a constant; the class cannot be
 * instantiated.
 */
package com.calnovo.app.profile.support.presentation;

public final class SupportViewModelName {
    public static String provide() {
        return "com.calnovo.app.profile.support.presentation.SupportViewModel";
    }

    private SupportViewModelName() {
    }
}
