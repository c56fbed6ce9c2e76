/*
 * Holds the injection method that ProfileFragmentBase.inject() calls on its component.
 */
package com.calnovo.app.profile.main.presentation.view;

public interface ProfileFragmentComponent {

	void injectProfileFragment(ProfileFragment fragment);

}
