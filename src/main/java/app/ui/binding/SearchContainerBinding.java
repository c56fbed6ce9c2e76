/*
 * Binds the fragment_search_container layout: a FrameLayout root with a FrameLayout found under
 * search_fragment_container, a nested error view and a focus view. The nested view is wrapped by
 * ErrorViewBinding.bind, so its own children are reached through viewstubEmptyView. inflate passes
 * the new root to bind, and any missing id ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class SearchContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final ErrorViewBinding viewstubEmptyView;

  /**
   * Kept as a plain View, so any view type with the id focus_view satisfies bind.
   */
  @NonNull
  public final View focusView;

  private SearchContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchFragmentContainer,
      @NonNull ErrorViewBinding viewstubEmptyView, @NonNull View focusView) {
    this.rootView = rootView;
    this.searchFragmentContainer = searchFragmentContainer;
    this.viewstubEmptyView = viewstubEmptyView;
    this.focusView = focusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.search_fragment_container;
      FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.viewstub_empty_view;
      View viewstubEmptyView = ViewBindings.findChildViewById(rootView, id);
      // Declared before the null check but assigned only after it, so ErrorViewBinding.bind never
      // receives a null view.
      ErrorViewBinding binding_viewstubEmptyView;
      if (viewstubEmptyView == null) {
        break missingId;
      }
      binding_viewstubEmptyView = ErrorViewBinding.bind(viewstubEmptyView);

      // Looked up after the error view is bound, so a missing focus_view is reported only once the
      // error view binding has been built.
      id = R.id.focus_view;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      return new SearchContainerBinding((FrameLayout) rootView, searchFragmentContainer,
          binding_viewstubEmptyView, focusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
