/*
 * Binds the PDF reader screen, zsdk_activity_pdf_reader, whose root is a CoordinatorLayout exposed
 * both through getRoot and as coordinatorLayout. bind finds the reader view, the toolbar and the
 * toolbar title by id under that root, in that order. It throws NullPointerException naming the
 * first one that is missing.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView;

/**
 * View binding for zsdk_activity_pdf_reader.
 */
public final class ZsdkActivityPdfReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final PdfReaderView readerView;

  @NonNull
  public final Toolbar pdfToolbar;

  @NonNull
  public final TextView pdfToolbarTitle;

  private ZsdkActivityPdfReaderBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull PdfReaderView readerView, @NonNull Toolbar pdfToolbar, @NonNull TextView pdfToolbarTitle) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.readerView = readerView;
    this.pdfToolbar = pdfToolbar;
    this.pdfToolbarTitle = pdfToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the binding's root is the inflated view; any attaching happens
    // explicitly afterwards.
    View root = inflater.inflate(R.layout.zsdk_activity_pdf_reader, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityPdfReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // reader_view is checked first, so it is the id named when it and the toolbar views are all
      // missing.
      id = R.id.reader_view;
      PdfReaderView readerView = ViewBindings.findChildViewById(rootView, id);
      if (readerView == null) {
        break missingId;
      }

      id = R.id.pdf_toolbar;
      Toolbar pdfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolbar == null) {
        break missingId;
      }

      id = R.id.pdf_toolbar_title;
      TextView pdfToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout. The same object fills
      // both root fields.
      return new ZsdkActivityPdfReaderBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, readerView, pdfToolbar, pdfToolbarTitle);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
