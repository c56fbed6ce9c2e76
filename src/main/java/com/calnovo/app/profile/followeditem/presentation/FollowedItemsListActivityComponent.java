/*
 * Holds the injection method that FollowedItemsListActivityBase.inject() calls on its component.
 */
package com.calnovo.app.profile.followeditem.presentation;

public interface FollowedItemsListActivityComponent {

	void injectFollowedItemsListActivity(FollowedItemsListActivity activity);

}
