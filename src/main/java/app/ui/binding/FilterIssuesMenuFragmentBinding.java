/*
 * Gives typed access to a filter menu screen whose ConstraintLayout root holds an apply button, a
 * guideline, a separator and a RecyclerView. inflate creates the tree from
 * R.layout.filter_issues_menu_fragment and always goes through bind. Both paths therefore check
 * the same four ids in the same order: button, guideline, separator, list. A missing view causes a
 * NullPointerException carrying its resource name, while a root of another type fails at the final
 * cast instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class FilterIssuesMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final RecyclerView filterRecyclerMenu;

  private FilterIssuesMenuFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button applyButton, @NonNull final Guideline bottomGuideline,
      @NonNull final View bottomSeparator, @NonNull final RecyclerView filterRecyclerMenu) {
    this.root = rootView;
    this.applyButton = applyButton;
    this.bottomGuideline = bottomGuideline;
    this.bottomSeparator = bottomSeparator;
    this.filterRecyclerMenu = filterRecyclerMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterIssuesMenuFragmentBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.apply_button;
      final Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // A Guideline is only a layout helper, but it must still carry this id in the layout, or
      // bind fails.
      id = R.id.bottom_guideline;
      final Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      // Declared as plain View, so any view class with this id is accepted.
      final View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.filter_recycler_menu;
      final RecyclerView filterRecyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerMenu == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new FilterIssuesMenuFragmentBinding((ConstraintLayout) rootView, applyButton,
          bottomGuideline, bottomSeparator, filterRecyclerMenu);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterIssuesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params only; the view joins parent through the addView below.
    View root = inflater.inflate(R.layout.filter_issues_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
