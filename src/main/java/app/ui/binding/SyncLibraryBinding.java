/*
 * Binds a ConstraintLayout screen holding help and status texts, a nested toolbar and a
 * ProgressButton. inflate builds it from R.layout.activity_sync_library and calls bind. bind
 * checks each required child in order, wraps the toolbar view in its own ToolbarBinding, and
 * throws naming the first missing id. The result exposes the toolbar as a nested holder rather
 * than as a bare view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.ProgressButton;

import toolbar.ToolbarBinding;

public final class SyncLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Holds the same object as root, because bind fills it from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final TextView syncText;

  @NonNull
  public final TextView syncImportantText;

  private SyncLibraryBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView helpText, @NonNull final ToolbarBinding toolbar,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final ProgressButton progressButton, @NonNull final TextView syncText,
      @NonNull final TextView syncImportantText) {
    this.root = root;
    this.helpText = helpText;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.progressButton = progressButton;
    this.syncText = syncText;
    this.syncImportantText = syncImportantText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SyncLibraryBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.activity_sync_library_help_tv;
      final TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_toolbar;
      // The toolbar is first found as a plain View so it can be passed to ToolbarBinding.bind; the
      // result of that call, not the view, is stored in toolbar.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // An exception thrown by ToolbarBinding.bind propagates directly and bypasses the missingId
      // report below.
      final ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progress_button;
      // findChildViewById is generic, so the type is fixed by this assignment; a view of another
      // class under progress_button fails with ClassCastException.
      final ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.text_sync;
      final TextView syncText = ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      id = R.id.text_sync_important;
      final TextView syncImportantText = ViewBindings.findChildViewById(rootView, id);
      if (syncImportantText == null) {
        break missingId;
      }

      // root and contentLayout receive the same rootView object.
      return new SyncLibraryBinding((ConstraintLayout) rootView, helpText, toolbar,
          contentLayout, progressButton, syncText, syncImportantText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This form passes no parent, so the view is not attached anywhere.
   */
  @NonNull
  public static SyncLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sync_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
