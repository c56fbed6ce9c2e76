/*
 * Holds typed references to a titled list section: a ConstraintLayout root with a title text, a
 * RecyclerView and a view-all button. inflate creates the tree, and bind resolves the three
 * children by id in order. It returns the binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitledRecyclerViewBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  /**
   * Typed as Button though its id is tv_view_all, so the view in the layout must be a Button or
   * the cast in bind fails.
   */
  public final Button viewAllButton;

  private TitledRecyclerViewBinding(ConstraintLayout root, RecyclerView recyclerView,
      TextView titleText, Button viewAllButton) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewAllButton = viewAllButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TitledRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent by hand; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.titled_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitledRecyclerViewBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      Button viewAllButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root that is not a
      // ConstraintLayout is noticed last.
      return new TitledRecyclerViewBinding((ConstraintLayout) rootView, recyclerView, titleText,
          viewAllButton);
    }
    // id holds the failed lookup; for example, a missing tv_title yields a message ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
