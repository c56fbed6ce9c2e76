/*
 * Gives typed access to the publication items screen: a fragment container, an included toolbar
 * wrapped in its own binding, and a select-all view. inflate creates the screen layout and passes
 * it to bind. bind finds the three children in that order and builds the binding only if all are
 * present. Otherwise it throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ten.stereophilemag.R;
import com.calnovo.app.library.presentation.view.SelectAllView;

import toolbar.ToolbarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity publication items
 */
public final class PublicationItemsBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final FrameLayout fragmentContainer;

  /**
   * A nested toolbar binding made from the included view, not the included view itself.
   */
  public final ToolbarBinding includedView;

  public final SelectAllView selectAllView;

  private PublicationItemsBinding(CoordinatorLayout root, FrameLayout fragmentContainer,
      ToolbarBinding includedView, SelectAllView selectAllView) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.includedView = includedView;
    this.selectAllView = selectAllView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root receives no parent layout parameters and stays detached.
   */
  public static PublicationItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PublicationItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ten.stereophilemag.R.layout.activity_publication_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublicationItemsBinding bind(View rootView) {
    int id;
    missingId: {
      // This id comes from the imported R class; the next two use fully qualified names from the
      // same app package.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer != null) {
        id = com.ten.stereophilemag.R.id.include;
        View include = ViewBindings.findChildViewById(rootView, id);
        if (include != null) {
          // The toolbar binding is built before select-all is checked, so a toolbar missing its
          // own children throws from inside that bind.
          ToolbarBinding includedView = ToolbarBinding.bind(include);
          id = com.ten.stereophilemag.R.id.library_select_all;
          SelectAllView selectAllView = (SelectAllView) ViewBindings.findChildViewById(rootView, id);
          if (selectAllView != null) {
            // The root is cast last; a non-CoordinatorLayout root fails only after all three
            // lookups pass.
            return new PublicationItemsBinding((CoordinatorLayout) rootView, fragmentContainer, includedView, selectAllView);
          }
        }
      }
    }
    final String missingId;
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
