/*
 * Inflates or wraps the issue list screen and holds typed references to its filter container,
 * list, select-all view and swipe refresh layout, plus two nested bindings. inflate builds the
 * view tree and then calls bind. bind looks up each required child in a fixed order and returns a
 * binding only when all are found; otherwise it throws, naming the first missing id. The toolbar
 * and error view are wrapped in their own binding types, so their inner views are reached through
 * those objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ten.stereophilemag.R;
import com.calnovo.app.library.presentation.view.SelectAllView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import toolbar.ToolbarBinding;

public final class IssueListActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView filterMenuContainer;

  public final RecyclerView recyclerView;

  public final SelectAllView selectAllView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Wraps the view found under id toolbar_issue_list_id; its inner views come from
   * ToolbarBinding.bind.
   */
  public final ToolbarBinding toolbarIssueListId;

  public final ErrorViewBinding errorView;

  private IssueListActivityBinding(ConstraintLayout rootView,
      FragmentContainerView filterMenuContainer, RecyclerView recyclerView,
      SelectAllView selectAllView, SwipeRefreshLayout swipeRefreshLayout, ToolbarBinding toolbar,
      ErrorViewBinding errorView) {
    this.rootView = rootView;
    this.filterMenuContainer = filterMenuContainer;
    this.recyclerView = recyclerView;
    this.selectAllView = selectAllView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarIssueListId = toolbar;
    this.errorView = errorView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IssueListActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IssueListActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed but the inflater never attaches, so layout parameters come from the
    // parent while attaching stays under this method's control. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_issue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IssueListActivityBinding bind(View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if recycler_view and
      // select_all_view are both absent, id still holds recycler_view at the break, and only that
      // name appears in the message.
      id = R.id.filter_menu_container_view;
      FragmentContainerView filterMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterMenuContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      SelectAllView selectAllView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_issue_list_id;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested children are resolved here, after the toolbar is found and before the
      // error view is checked, so an exception from ToolbarBinding.bind surfaces before a missing
      // error view would be reported.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewstub_error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      return new IssueListActivityBinding((ConstraintLayout) rootView, filterMenuContainer,
          recyclerView, selectAllView, swipeRefreshLayout, binding_toolbar, binding_errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
