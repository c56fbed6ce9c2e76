/*
 * Binds the category sort dialog: a FrameLayout root containing a header and three sort rows
 * (alphabetical, most popular, recommended). inflate builds the layout and calls bind, which
 * requires all four views and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ten.stereophilemag.R;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;
import com.calnovo.app.library.presentation.view.custom.SortDialogRow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SortDialogRow alphabeticalSortType;

  @NonNull
  public final SortDialogRow mostPopularSortType;

  @NonNull
  public final SortDialogRow recommendedSortType;

  /**
   * Bound from the zbsh_header ID, so the field name and the ID name differ.
   */
  @NonNull
  public final CalnovoBottomSheetHeader bottomSheetHeader;

  private SortFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SortDialogRow alphabeticalSortType, @NonNull SortDialogRow mostPopularSortType,
      @NonNull SortDialogRow recommendedSortType,
      @NonNull CalnovoBottomSheetHeader bottomSheetHeader) {
    this.rootView = rootView;
    this.alphabeticalSortType = alphabeticalSortType;
    this.mostPopularSortType = mostPopularSortType;
    this.recommendedSortType = recommendedSortType;
    this.bottomSheetHeader = bottomSheetHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attaching happens
    // afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_category_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.alphabetical_sort_type;
      SortDialogRow alphabeticalSortType = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalSortType == null) {
        break missingId;
      }

      id = R.id.most_popular_sort_type;
      SortDialogRow mostPopularSortType = ViewBindings.findChildViewById(rootView, id);
      if (mostPopularSortType == null) {
        break missingId;
      }

      id = R.id.recommended_sort_type;
      SortDialogRow recommendedSortType = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSortType == null) {
        break missingId;
      }

      // Checked last, so if a sort row and the header are both missing, the error names the row.
      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      return new SortFilterDialogBinding((FrameLayout) rootView, alphabeticalSortType,
          mostPopularSortType, recommendedSortType, bottomSheetHeader);
    }
    // Example: if only most_popular_sort_type is missing, id holds that ID and its
    // package:id/most_popular_sort_type name ends the message; recommended_sort_type and the
    // header are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
