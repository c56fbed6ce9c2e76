/*
 * Supplies IssueInformation for injection by calling provideIssueInformation on a held
 * BaseReaderModule instance, using the Activity from its provider. This factory needs the module
 * object itself, which is passed in at construction.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.domain.model.external.IssueInformation;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseReaderModule_ProvideIssueInformationFactory implements Factory<IssueInformation> {
  /**
   * Module instance whose provideIssueInformation method does the work; kept for the life of the
   * factory.
   */
  private final BaseReaderModule module;

  private final Provider<Activity> activityProvider;

  public BaseReaderModule_ProvideIssueInformationFactory(BaseReaderModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueInformation get() {
    return provideIssueInformation(module, activityProvider.get());
  }

  public static BaseReaderModule_ProvideIssueInformationFactory create(BaseReaderModule module,
      Provider<Activity> activityProvider) {
    return new BaseReaderModule_ProvideIssueInformationFactory(module, activityProvider);
  }

  public static IssueInformation provideIssueInformation(BaseReaderModule instance,
      Activity activity) {
    // A null result from the module raises a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueInformation(activity));
  }
}
