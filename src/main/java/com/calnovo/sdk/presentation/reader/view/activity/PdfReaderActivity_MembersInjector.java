/*
 * Static helpers that each hand one injected dependency of PdfReaderActivity to the matching
 * setter on the activity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

/**
 * Sets the injected fields of PdfReaderActivity; the components call these after building each value.
 */
public final class PdfReaderActivity_MembersInjector {
  /**
   * Holds only static methods, so it is never instantiated.
   */
  private PdfReaderActivity_MembersInjector() {
  }

  /**
   * Goes through the activity's setter, so any logic in that setter also runs at injection time;
   * each of these calls touches only its own dependency.
   */
  public static void injectPresenter(PdfReaderActivity instance, PdfReaderContract.ViewActions presenter) {
    instance.setPresenter(presenter);
  }

  public static void injectFileSystemRepository(PdfReaderActivity instance, FileSystemRepository fileSystemRepository) {
    instance.setFileSystemRepository(fileSystemRepository);
  }

  public static void injectPdfPasswordRepository(PdfReaderActivity instance, PdfPasswordRepository pdfPasswordRepository) {
    instance.setPdfPasswordRepository(pdfPasswordRepository);
  }
}
