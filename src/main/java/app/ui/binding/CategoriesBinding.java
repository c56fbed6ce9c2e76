/*
 * Inflates and binds the categories layout: a RelativeLayout root holding a container, a
 * GridRecyclerView, a SwipeRefreshLayout and a nested error view. inflate builds the tree without
 * attaching it, optionally adds it to the parent, then hands it to bind. bind collects the direct
 * widgets and delegates the error view's own children to ErrorViewBinding. Callers reach the error
 * view's widgets through the errorView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.base.presentation.view.GridRecyclerView;

public final class CategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoriesContainer;

  @NonNull
  public final GridRecyclerView categoriesRecycler;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoriesContainer,
      @NonNull GridRecyclerView categoriesRecycler, @NonNull ErrorViewBinding errorView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.categoriesContainer = categoriesContainer;
    this.categoriesRecycler = categoriesRecycler;
    this.errorView = errorView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the next step. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing id is reported. If both the container and the recycler
      // are absent, the message names categories_container.
      id = R.id.categories_container;
      RelativeLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categories_recycler_view;
      GridRecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_categories;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      // The error view is fetched as a plain View and then bound by ErrorViewBinding, which
      // checks its own children.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // If ErrorViewBinding.bind throws, that exception leaves this method unchanged, without the
      // missingId message built below.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      // The RelativeLayout cast runs last, after the nested binding. A wrong root type therefore
      // surfaces only once every child, including the error view's, has bound.
      return new CategoriesBinding((RelativeLayout) rootView, categoriesContainer,
          categoriesRecycler, binding_errorView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
