/*
 * Implemented by the fragment component so that IssueOptionsBottomSheetBase.inject() can fill an
 * IssueOptionsBottomSheet's fields.
 */
package com.calnovo.app.issue.main.presentation.view;

public interface IssueOptionsBottomSheetInjector {
	void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet issueOptionsBottomSheet);
}
