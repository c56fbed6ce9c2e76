/*
 * Declares the method a Hilt component implements to inject BookmarkPdfPageDialogFragment.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

/**
 * Entry point through which the Hilt components inject BookmarkPdfPageDialogFragment.
 */
public interface BookmarkPdfPageDialogFragment_GeneratedInjector {
  void injectBookmarkPdfPageDialogFragment(BookmarkPdfPageDialogFragment bookmarkPdfPageDialogFragment);
}
