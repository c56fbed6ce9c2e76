/*
 * Supplies IssueInformation to Dagger by reading it from the hosting reader Activity.
 */
package com.calnovo.sdk.di

import android.app.Activity

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.activity.BaseReaderActivity

import dagger.Module
import dagger.Provides

@Module
internal class BaseReaderModule {

  /**
   * Only BaseReaderActivity and its subclasses pass this cast; any other Activity throws
   * ClassCastException.
   */
  @Provides
  fun provideIssueInformation(activity: Activity): IssueInformation =
      (activity as BaseReaderActivity).issueInformation
}
