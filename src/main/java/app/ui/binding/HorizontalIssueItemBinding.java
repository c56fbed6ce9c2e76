/*
 * Holds typed references to the views of the issue_recycler_item_horizontal layout, whose root is
 * a card. inflate builds the view tree and passes it to bind. bind looks up the cover image and
 * the two text views by id, then either returns a binding holding them or throws, naming the first
 * id it could not find. Every field is final and set once by the private constructor, and none is
 * null on a returned binding.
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

public final class HorizontalIssueItemBinding implements ViewBinding {
  private final MaterialCardView root;

  /**
   * This is the same object as root, because bind fills both from the cast rootView.
   */
  public final MaterialCardView cardView;

  public final ImageView ivCover;

  public final TextView issueNameText;

  public final TextView publicationNameText;

  private HorizontalIssueItemBinding(MaterialCardView root, MaterialCardView cardView,
      ImageView coverImage, TextView issueNameText, TextView publicationNameText) {
    this.root = root;
    this.cardView = cardView;
    this.ivCover = coverImage;
    this.issueNameText = issueNameText;
    this.publicationNameText = publicationNameText;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so the inflater only takes layout params from parent, then
   * adds the view itself when asked. parent must be non-null whenever attachToParent is true.
   */
  public static HorizontalIssueItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HorizontalIssueItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException, not with the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.iv_cover;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView issueNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issueNameText == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView publicationNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publicationNameText == null) {
        break missingId;
      }

      return new HorizontalIssueItemBinding((MaterialCardView) rootView, cardView, coverImage,
          issueNameText, publicationNameText);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // missing tv_issue_name gives a message ending in id/tv_issue_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
