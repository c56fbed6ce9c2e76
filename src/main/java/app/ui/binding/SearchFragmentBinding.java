/*
 * Binds the fragment_search layout: a RelativeLayout root holding a search container, a tab
 * layout, a LockableViewPager and a nested error view wrapped by ErrorViewBinding. inflate passes
 * the new root to bind. bind finds the four children in order, stores the root twice and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ten.stereophilemag.R;
import com.calnovo.app.library.presentation.view.custom.LockableViewPager;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * This is the root itself, cast in bind, not a child; the child found under search_container is
   * the searchContainer field instead.
   */
  @NonNull
  public final RelativeLayout searchFragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LockableViewPager viewPager;

  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private SearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchContainer,
      @NonNull RelativeLayout searchFragmentContainer, @NonNull TabLayout tabLayout,
      @NonNull LockableViewPager viewPager, @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchFragmentContainer = searchFragmentContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.search_container;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so id still holds search_container; a root that is not
      // a RelativeLayout throws ClassCastException here.
      RelativeLayout searchFragmentContainer = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      View viewstubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      // Binding the nested view last means its wrapper is built only after every other child has
      // been found.
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      return new SearchFragmentBinding((RelativeLayout) rootView, searchContainer,
          searchFragmentContainer, tabLayout, viewPager, binding_viewstubErrorView);
    }
    // With tab_layout absent, for example, the break leaves id on R.id.tab_layout and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
