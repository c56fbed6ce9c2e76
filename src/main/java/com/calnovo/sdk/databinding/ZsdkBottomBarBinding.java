/*
 * Binds the reader's bottom bar layout, zsdk_bottom_bar, whose ConstraintLayout root is exposed
 * both by getRoot and as readerBottomBar. inflate builds the tree, and bind finds the progress bar
 * and the four bar buttons by id below that root. bind throws NullPointerException with the
 * resource name of the first one missing. Fields are set once in the private constructor, so a
 * binding stays tied to one inflated tree.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBarButton;

/**
 * View binding for zsdk_bottom_bar.
 */
public final class ZsdkBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout readerBottomBar;

  @NonNull
  public final ProgressBar bottomBarProgress;

  @NonNull
  public final ReaderBottomBarButton contents;

  @NonNull
  public final ReaderBottomBarButton bookmarks;

  @NonNull
  public final ReaderBottomBarButton textTools;

  @NonNull
  public final ReaderBottomBarButton readMode;

  private ZsdkBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout readerBottomBar, @NonNull ProgressBar bottomBarProgress, @NonNull ReaderBottomBarButton contents, @NonNull ReaderBottomBarButton bookmarks, @NonNull ReaderBottomBarButton textTools, @NonNull ReaderBottomBarButton readMode) {
    this.rootView = rootView;
    this.readerBottomBar = readerBottomBar;
    this.bottomBarProgress = bottomBarProgress;
    this.contents = contents;
    this.bookmarks = bookmarks;
    this.textTools = textTools;
    this.readMode = readMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout parameters are ignored and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the binding's root is the inflated view whatever attachToParent says.
    View root = inflater.inflate(R.layout.zsdk_bottom_bar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // If both contents and read_mode are missing, the error names bottom_bar_progress if it is
      // missing too, otherwise contents, because the checks run in this order.
      id = R.id.bottom_bar_progress;
      ProgressBar bottomBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarProgress == null) {
        break missingId;
      }

      id = R.id.contents;
      ReaderBottomBarButton contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.bookmarks;
      ReaderBottomBarButton bookmarks = ViewBindings.findChildViewById(rootView, id);
      if (bookmarks == null) {
        break missingId;
      }

      id = R.id.text_tools;
      ReaderBottomBarButton textTools = ViewBindings.findChildViewById(rootView, id);
      if (textTools == null) {
        break missingId;
      }

      id = R.id.read_mode;
      ReaderBottomBarButton readMode = ViewBindings.findChildViewById(rootView, id);
      if (readMode == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout. The same object fills
      // rootView and readerBottomBar.
      return new ZsdkBottomBarBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, bottomBarProgress, contents, bookmarks, textTools, readMode);
    }
    // Turns the id into its full resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
