/*
 * Gives the table-of-contents screen typed access to its list, its pull-to-refresh container and
 * two nested bindings. inflate() builds the layout, adds it to the parent only when asked, then
 * hands the root to bind(). bind() looks up each child in order, binds the toolbar and error view
 * through their own bind methods, and returns the result. The first missing id ends the lookups
 * with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

import toolbar.ToolbarBinding;

/**
 * Binding for the table-of-contents list screen: list, pull-to-refresh, included toolbar and an
 * error state bound through ErrorViewBinding.
 */
public final class TocListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the error state's own views are reached through
   * errorView's fields.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding of the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private TocListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorViewBinding errorView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent's layout params apply; attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.activity_toc_list, parent, false);
    // On attach, the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in fixed order and stop at the first missing view, so only one id is ever
      // reported.
      id = R.id.recycler_view;
      // The typed assignment casts the found view, so a view of another type under this id fails
      // here with ClassCastException rather than with the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_issue_list;
      // Kept as a plain View and handed to ToolbarBinding.bind, so this method makes no type check
      // on it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nested bind can throw for a view missing inside the toolbar before the error view is
      // checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewstub_error_view;
      // The error view must exist in the hierarchy; a ViewStub here would be the wrong type for
      // ErrorViewBinding.bind.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Like the toolbar, the error view is bound through its own binding, whose failures
      // propagate out of this method rather than through the missingId block.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      // The root is cast to CoordinatorLayout only after every lookup has succeeded, so a wrong
      // root type surfaces as ClassCastException, not as a missing-id error.
      return new TocListActivityBinding((CoordinatorLayout) rootView, binding_errorView, recyclerView,
          swipeRefreshLayout, binding_toolbar);
    }
    // id holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
