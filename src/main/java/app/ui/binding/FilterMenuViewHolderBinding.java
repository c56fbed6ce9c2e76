/*
 * Inflates and binds a card row whose root is itself a CardView holding an image, a selection
 * label and a title. Ids come from two R classes: image from the imported one, and the layout,
 * selection and title from the fully qualified one, so each id must exist in the class it is read
 * from. bind casts the root, then finds the three children in order, and throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

public final class FilterMenuViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, obtained by casting the root, because findChildViewById does not
   * match the root view itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView selection;

  @NonNull
  public final TextView title;

  private FilterMenuViewHolderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView image, @NonNull TextView selection, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.selection = selection;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from the fully qualified R, not the imported one. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.ten.stereophilemag.R.layout.filter_menu_view_holder, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast is done before any lookup. A root that is not a CardView therefore fails with
      // ClassCastException before any missing child can be reported.
      CardView cardView = (CardView) rootView;

      // Read from the imported R class, unlike the two lookups that follow, which use the fully
      // qualified one.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.ten.stereophilemag.R.id.selection;
      TextView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = com.ten.stereophilemag.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FilterMenuViewHolderBinding((CardView) rootView, cardView, image, selection,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
