/*
 * Wraps a storefront list item whose whole layout is a single titled recycler view, so bind does
 * no child lookups and only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ten.stereophilemag.R;
import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class StorefrontListBinding implements ViewBinding {
  @NonNull
  private final TitledCalnovoRecyclerView rootView;

  /**
   * Same object as rootView, since the root is the only view in this binding.
   */
  @NonNull
  public final TitledCalnovoRecyclerView recyclerView;

  private StorefrontListBinding(@NonNull TitledCalnovoRecyclerView rootView,
      @NonNull TitledCalnovoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public TitledCalnovoRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned root is the recycler view itself; parent is declared
    // non-null here and is used for layout params and for the optional attach.
    View root = inflater.inflate(R.layout.storefront_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontListBinding bind(@NonNull View rootView) {
    // Explicit null check with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is some other view type.
    TitledCalnovoRecyclerView recyclerView = (TitledCalnovoRecyclerView) rootView;

    return new StorefrontListBinding((TitledCalnovoRecyclerView) rootView, recyclerView);
  }
}
