/*
 * Binds a row layout whose root must be a ConstraintLayout, fetching a required checkbox image and
 * a required vertical guideline. bind stops at the first required child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class BookmarkRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline verticalGuideline;

  private BookmarkRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmarkCheckbox, @NonNull ConstraintLayout container,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    // The view found under bookmark_checkbox is exposed under the name selectedIndicator.
    this.selectedIndicator = bookmarkCheckbox;
    this.container = container;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookmark_checkbox;
      ImageView bookmarkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkCheckbox == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is some other kind of View. It runs only
      // after the checkbox is found, so a missing checkbox is reported before a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new BookmarkRowBinding((ConstraintLayout) rootView, bookmarkCheckbox, container,
          verticalGuideline);
    }
    // id is the last id tried, so getResourceName gives the name of the missing view; for example,
    // the guideline's name when only the guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
