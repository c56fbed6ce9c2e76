/*
 * Wraps a single list card for an issue: a cover image, issue and publication names, and a nested
 * checkbox layer bound through IssueCheckboxBinding. The card root doubles as container. bind
 * resolves the checkable layer first, so a missing checkbox inside that layer is reported before
 * any of this card's other views are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IssueRecyclerItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView container;

  public final IssueCheckboxBinding checkableLayer;

  public final ImageView ivCover;

  public final TextView issueName;

  public final TextView publicationName;

  private IssueRecyclerItemBinding(MaterialCardView rootView, MaterialCardView container,
      IssueCheckboxBinding checkableLayer, ImageView cover, TextView issueName,
      TextView publicationName) {
    this.rootView = rootView;
    this.container = container;
    this.checkableLayer = checkableLayer;
    this.ivCover = cover;
    this.issueName = issueName;
    this.publicationName = publicationName;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static IssueRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent to get layout parameters but attached only if asked; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.issue_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IssueRecyclerItemBinding bind(View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than the missing-view exception. container and getRoot() return
      // the same object.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.issue_checkable_layer_id;
      View checkableLayer = ViewBindings.findChildViewById(rootView, id);
      if (checkableLayer == null) {
        break missingId;
      }
      // IssueCheckboxBinding.bind casts this view to RelativeLayout and requires issue_checkbox
      // inside it. If that fails, it throws its own exception naming issue_checkbox, not
      // issue_checkable_layer_id.
      IssueCheckboxBinding binding_checkableLayer = IssueCheckboxBinding.bind(checkableLayer);

      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView publicationName = ViewBindings.findChildViewById(rootView, id);
      if (publicationName == null) {
        break missingId;
      }

      return new IssueRecyclerItemBinding((MaterialCardView) rootView, container,
          binding_checkableLayer, cover, issueName, publicationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
