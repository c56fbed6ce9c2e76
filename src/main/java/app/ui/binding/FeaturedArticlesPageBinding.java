/*
 * Inflates and binds a page layout with a RecyclerView, a SwipeRefreshLayout, a ViewStub
 * placeholder for an empty state and a nested error view bound through ErrorViewBinding. bind
 * checks the four ids in order and builds the instance only after all are found. inflate is the
 * entry point when no view exists yet; bind alone suits a tree that is already built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class FeaturedArticlesPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the stub as found at bind time. ViewStub.inflate replaces the stub in its parent, so
   * after that call this field no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub emptyView;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FeaturedArticlesPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyView, @NonNull ErrorViewBinding errorView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedArticlesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_featured_articles_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedArticlesPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // If the stub was inflated before bind runs, it is no longer in the tree. This lookup then
      // returns null, and bind throws naming viewstub_empty_view.
      id = R.id.viewstub_empty_view;
      ViewStub emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      // Unlike the empty view, the error view must already be a real view so
      // ErrorViewBinding.bind can find its children.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Any exception from ErrorViewBinding.bind propagates unchanged, bypassing the missingId
      // message below.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      return new FeaturedArticlesPageBinding((RelativeLayout) rootView, emptyView,
          binding_errorView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
