/*
 * Declares the one method through which the component injects a CategoryIssueListActivity.
 */
package com.calnovo.app.search.category.presentation.activity;

public interface CategoryIssueListActivityComponent {
  void injectCategoryIssueListActivity(CategoryIssueListActivity categoryIssueListActivity);
}
