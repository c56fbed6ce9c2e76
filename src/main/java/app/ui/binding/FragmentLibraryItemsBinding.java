/*
 * Binds the library-items screen: a CoordinatorLayout root with a recycler view, a swipe-refresh
 * layout, and nested bindings for an empty-library view and an error view. bind casts the root
 * first, then finds the children in order. It builds each nested binding through its own bind
 * method as soon as that binding's view is found. A missing child ends bind with an exception that
 * names its id; inflate only creates the layout and delegates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class FragmentLibraryItemsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding, not a view. Its source is the view found under viewstub_empty_library, and
   * this binding is what callers use to reach it.
   */
  @NonNull
  public final EmptyLibraryBinding emptyLibrary;

  @NonNull
  public final ErrorViewBinding errorView;

  private FragmentLibraryItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull EmptyLibraryBinding emptyLibrary,
      @NonNull ErrorViewBinding errorView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyLibrary = emptyLibrary;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_library_items, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater, which would otherwise return the
      // parent instead of the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException before
      // any missing child is reported.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.viewstub_empty_library;
      View emptyLibrary = ViewBindings.findChildViewById(rootView, id);
      if (emptyLibrary == null) {
        break missingId;
      }
      // The found view goes straight to EmptyLibraryBinding.bind, before the error view is
      // searched. An exception from that call leaves bind without the missing-id message.
      EmptyLibraryBinding binding_emptyLibrary = EmptyLibraryBinding.bind(emptyLibrary);
      id = R.id.viewstub_error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error view is bound last, so its nested binding is built only once every other child
      // is found.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      return new FragmentLibraryItemsBinding((CoordinatorLayout) rootView, rootLayout, recyclerView,
          swipeRefreshLayout, binding_emptyLibrary, binding_errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
