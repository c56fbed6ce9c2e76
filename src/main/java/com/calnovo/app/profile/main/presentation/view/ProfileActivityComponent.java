/*
 * Holds the injection method that ProfileActivityBase.inject() calls on its component.
 */
package com.calnovo.app.profile.main.presentation.view;

public interface ProfileActivityComponent {

	void injectProfileActivity(ProfileActivity activity);

}
