/*
 * Binds the select_all_view layout, a CheckBox found under select_all inside a ConstraintLayout
 * root. The root is exposed twice, through getRoot and as the container field, and inflate hands
 * the new root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class SelectAllViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectAllCheckBox;

  /**
   * The same object as the root; bind passes the cast root for both rootView and this field.
   */
  @NonNull
  public final ConstraintLayout container;

  private SelectAllViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectAllCheckBox, @NonNull ConstraintLayout selectAllContainer) {
    this.rootView = rootView;
    this.selectAllCheckBox = selectAllCheckBox;
    this.container = selectAllContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAllViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.select_all;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // Cast once and reused for both constructor arguments; a root of another type throws
      // ClassCastException.
      ConstraintLayout selectAllContainer = (ConstraintLayout) rootView;

      return new SelectAllViewBinding(selectAllContainer, selectAllCheckBox, selectAllContainer);
    }
    // Reached only when select_all is missing, since that is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
