/*
 * Inflates or wraps the library sort sheet: a header and three SortDialogRow views for
 * alphabetical, date-added and publish-date sorting, held as public fields for callers to
 * configure. inflate always goes through bind, which returns a binding only when all four children
 * exist and otherwise throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ten.stereophilemag.R;
import com.calnovo.app.base.presentation.viewgroup.CalnovoBottomSheetHeader;
import com.calnovo.app.library.presentation.view.custom.SortDialogRow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibrarySortFilterBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Field names end in SortType while the constructor parameters and locals call them rows. Both
   * refer to the same SortDialogRow views, looked up by the ids alphabetical_sort_type,
   * date_added_sort_type and publish_date_sort_type.
   */
  public final SortDialogRow alphabeticalSortType;

  public final SortDialogRow dateAddedSortType;

  public final SortDialogRow publishDateSortType;

  public final CalnovoBottomSheetHeader header;

  private LibrarySortFilterBinding(LinearLayout rootView, SortDialogRow alphabeticalSortRow,
      SortDialogRow dateAddedSortRow, SortDialogRow publishDateSortRow,
      CalnovoBottomSheetHeader header) {
    this.rootView = rootView;
    this.alphabeticalSortType = alphabeticalSortRow;
    this.dateAddedSortType = dateAddedSortRow;
    this.publishDateSortType = publishDateSortRow;
    this.header = header;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LibrarySortFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_library_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LibrarySortFilterBinding bind(View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // Rows are checked before the header, so a layout missing both a row and zbsh_header reports
      // the row.
      id = R.id.alphabetical_sort_type;
      SortDialogRow alphabeticalSortRow = ViewBindings.findChildViewById(rootView, id);
      if (alphabeticalSortRow == null) {
        break missingId;
      }

      id = R.id.date_added_sort_type;
      SortDialogRow dateAddedSortRow = ViewBindings.findChildViewById(rootView, id);
      if (dateAddedSortRow == null) {
        break missingId;
      }

      id = R.id.publish_date_sort_type;
      SortDialogRow publishDateSortRow = ViewBindings.findChildViewById(rootView, id);
      if (publishDateSortRow == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed; another root type
      // passes the lookups and then fails with ClassCastException.
      return new LibrarySortFilterBinding((LinearLayout) rootView, alphabeticalSortRow,
          dateAddedSortRow, publishDateSortRow, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
