/*
 * Supplies an IssueListView on demand by taking an Activity from its provider and passing it to
 * IssueListBindingModule's provideIssueListContract. The static methods let callers build the
 * factory, or run the binding, without an instance.
 */
package com.calnovo.app.issue.main.di;

import android.app.Activity;

import com.calnovo.app.issue.main.presentation.IssueListView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueListContractFactory implements Factory<IssueListView> {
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
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(IssueListBindingModule.Companion.provideIssueListContract(activity));
  }
}
