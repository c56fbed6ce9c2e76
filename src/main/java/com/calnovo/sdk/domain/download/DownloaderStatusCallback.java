/*
 * Events carry publication and issue ids, so one listener can follow several issues at once. The
 * issuesCount value comes with both the start and the completion of an issue, and onFinished takes
 * no ids.
 */
package com.calnovo.sdk.domain.download;

/**
 * What the downloader engine reports while it works through the priority download list.
 */
public interface DownloaderStatusCallback {

  /**
   * The reason a download paused, passed to onPaused.
   */
  enum PausedStatus {
    MOBILE_DATA_NOT_ENABLED,
    NO_INTERNET_CONNECTION,
  }

  void onIssueStarted(int publicationId, int issueId, long issuesCount);

  void onProgressChanged(int publicationId, int issueId, float issuePercent, String file);

  void onStoryCompleted(int publicationId, int issueId, int storyId, int index);

  void onStoryAdCompleted(int publicationId, int issueId, int storyId, int adId, int index);

  void onAllStoriesCompleted(int publicationId, int issueId);

  void onPdfPageCompleted(int publicationId, int issueId, int pageNumber);

  void onAllPdfPagesCompleted(int publicationId, int issueId);

  void onIssueCompleted(int publicationId, int issueId, long issuesCount);

  void onIssueStopped(int publicationId, int issueId);

  void onPaused(int publicationId, int issueId, PausedStatus pausedStatus);

  void onError(int publicationId, int issueId, Exception exception);

  void onFinished();
}
