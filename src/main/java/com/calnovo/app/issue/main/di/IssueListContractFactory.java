package com.calnovo.app.issue.main.di;

import android.app.Activity;

import com.calnovo.app.issue.main.presentation.IssueListView;

import javax.inject.Provider;

import yj.c_2;
import yj.e_2;

/**
 * Supplies the IssueListView contract for the current Activity.
 */
public final class IssueListContractFactory implements c_2<IssueListView> {
  private final Provider<Activity> activityProvider;

  public IssueListContractFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueListView get() {
    return provideIssueListContract(activityProvider.get());
  }

  public static IssueListContractFactory create(Provider<Activity> activityProvider) {
    return new IssueListContractFactory(activityProvider);
  }

  public static IssueListView provideIssueListContract(Activity activity) {
    // Each call asks the module again, so two calls may yield different objects.
    return e_2.e(IssueListBindingModule.Companion.provideIssueListContract(activity));
  }
}
