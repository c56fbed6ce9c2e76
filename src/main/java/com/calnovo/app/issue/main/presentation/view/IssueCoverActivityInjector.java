/*
 * Implemented by the activity component so that IssueCoverActivityBase.inject() can fill an
 * IssueCoverActivity's fields.
 */
package com.calnovo.app.issue.main.presentation.view;

public interface IssueCoverActivityInjector {
	void injectIssueCoverActivity(IssueCoverActivity issueCoverActivity);
}
