/*
 * Binds a ConstraintLayout screen that holds a single RecyclerView of filter items. inflate
 * creates it from R.layout.filter_issues_option_fragment, adds it to the given parent if asked,
 * then calls bind. bind returns the holder or throws, naming the missing list id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class FilterIssuesOptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView filterRecyclerItems;

  private FilterIssuesOptionFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView filterRecyclerItems) {
    this.root = rootView;
    this.filterRecyclerItems = filterRecyclerItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterIssuesOptionFragmentBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // With one required view, filter_recycler_items is the only id a failure can report.
      id = R.id.filter_recycler_items;
      final RecyclerView filterRecyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerItems == null) {
        break missingId;
      }

      return new FilterIssuesOptionFragmentBinding((ConstraintLayout) rootView,
          filterRecyclerItems);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterIssuesOptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_issues_option_fragment, parent, false);
    // When attachToParent is true, addView places the view after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
