/*
 * Holds typed references to the issue cover card's views, so callers need not look them up by id.
 * bind() looks up five children of an already inflated card in a fixed order and passes them to
 * the private constructor. getRoot() returns the card for the ViewBinding contract. The fields are
 * final and set once, so a binding always reflects the views found at bind time.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the issue cover card, whose root is a MaterialCardView; it has no inflate method, so it
 * binds only a view that is already inflated.
 */
public final class IssueCoverCardBinding implements ViewBinding {
  private final MaterialCardView root;

  /**
   * Both guidelines are cast to Guideline on lookup, so a view of another type under eighty or
   * sixty throws ClassCastException rather than the missing-view error.
   */
  public final Guideline eightyGuideline;

  /**
   * The three content views are kept as plain View, so no cast is made and any view type is
   * accepted.
   */
  public final View issueNameView;

  public final View publicationCoverView;

  public final View publicationNameView;

  public final Guideline sixtyGuideline;

  private IssueCoverCardBinding(MaterialCardView root, Guideline eightyGuideline, View issueNameView,
      View publicationCoverView, View publicationNameView, Guideline sixtyGuideline) {
    this.root = root;
    this.eightyGuideline = eightyGuideline;
    this.issueNameView = issueNameView;
    this.publicationCoverView = publicationCoverView;
    this.publicationNameView = publicationNameView;
    this.sixtyGuideline = sixtyGuideline;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming the first id that is missing; the root is cast to
   * MaterialCardView, so another root type fails with ClassCastException.
   */
  public static IssueCoverCardBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Each break leaves this labelled block with id still holding the failed lookup, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.eighty;
      Guideline eightyGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (eightyGuideline == null) {
        break missingId;
      }

      id = R.id.issue_name;
      View issueNameView = ViewBindings.findChildViewById(rootView, id);
      if (issueNameView == null) {
        break missingId;
      }

      id = R.id.publication_cover;
      View publicationCoverView = ViewBindings.findChildViewById(rootView, id);
      if (publicationCoverView == null) {
        break missingId;
      }

      id = R.id.publication_name;
      View publicationNameView = ViewBindings.findChildViewById(rootView, id);
      if (publicationNameView == null) {
        break missingId;
      }

      id = R.id.sixty;
      Guideline sixtyGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (sixtyGuideline == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every public field is non-null.
      return new IssueCoverCardBinding((MaterialCardView) rootView, eightyGuideline, issueNameView,
          publicationCoverView, publicationNameView, sixtyGuideline);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
