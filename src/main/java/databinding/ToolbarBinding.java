/*
 * Holds the toolbar layout's root LinearLayout and its eight child views, each looked up once, so
 * callers use plain fields instead of repeated id searches. The inflate methods build the view
 * tree and always hand it to bind. bind checks every child by id and either returns a binding or
 * throws an exception that names the first id it could not find. Instances are immutable after
 * creation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

/**
 * View binding of res/layout/calnovo_toolbar.xml, the content of CalnovoToolbar.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete LinearLayout type.
   */
  private final LinearLayout rootView;

  public final ImageButton toolbarActionBack;

  public final ImageButton toolbarActionFilter;

  public final ImageButton toolbarActionFollowPublication;

  public final ImageButton toolbarActionShare;

  public final ImageButton toolbarActionSort;

  public final ImageView toolbarImage;

  public final TextView toolbarTitle;

  public final SearchView topSearchview;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the public
   * fields is ever null.
   */
  private ToolbarBinding(LinearLayout rootView, ImageButton toolbarActionBack,
      ImageButton toolbarActionFilter, ImageButton toolbarActionFollowPublication,
      ImageButton toolbarActionShare, ImageButton toolbarActionSort, ImageView toolbarImage,
      TextView toolbarTitle, SearchView topSearchview) {
    this.rootView = rootView;
    this.toolbarActionBack = toolbarActionBack;
    this.toolbarActionFilter = toolbarActionFilter;
    this.toolbarActionFollowPublication = toolbarActionFollowPublication;
    this.toolbarActionShare = toolbarActionShare;
    this.toolbarActionSort = toolbarActionSort;
    this.toolbarImage = toolbarImage;
    this.toolbarTitle = toolbarTitle;
    this.topSearchview = topSearchview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a parent.
   */
  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached so the call returns the layout root that bind needs,
    // and it is added by hand when requested; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.calnovo_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below the block reports
    // exactly the id that failed.
    int id;
    // Any break leaves this block and skips the return; lookups run in declaration order. For
    // example, if only the filter button is absent, id is R.id.toolbar_action_filter when the
    // break happens, and the message names that id.
    missingId: {
      id = R.id.toolbar_action_back;
      ImageButton toolbarActionBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionBack == null) {
        break missingId;
      }

      id = R.id.toolbar_action_filter;
      ImageButton toolbarActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_action_follow_publication;
      ImageButton toolbarActionFollowPublication = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionFollowPublication == null) {
        break missingId;
      }

      id = R.id.toolbar_action_share;
      ImageButton toolbarActionShare = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionShare == null) {
        break missingId;
      }

      id = R.id.toolbar_action_sort;
      ImageButton toolbarActionSort = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionSort == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_searchview;
      SearchView topSearchview = ViewBindings.findChildViewById(rootView, id);
      if (topSearchview == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new ToolbarBinding((LinearLayout) rootView, toolbarActionBack, toolbarActionFilter,
          toolbarActionFollowPublication, toolbarActionShare, toolbarActionSort, toolbarImage,
          toolbarTitle, topSearchview);
    }
    // getResourceName returns the full "package:type/entry" form, so the message shows a readable
    // id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
