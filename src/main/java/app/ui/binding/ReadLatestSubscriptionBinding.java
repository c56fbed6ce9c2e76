/*
 * Inflates or wraps the read-latest-subscription dialog layout: two buttons, a cover image, three
 * text fields, a separator view and two guidelines. bind checks all nine children in a fixed order
 * and stops at the first null, turning that id into a resource name for a NullPointerException.
 * Only when every lookup succeeds is the root cast to ConstraintLayout and the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReadLatestSubscriptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button backHomeButton;

  public final Button readIssueButton;

  public final TextView issueName;

  /**
   * Guidelines draw nothing and only position constrained views, yet bind still requires both to
   * be present.
   */
  public final Guideline leftGuide;

  public final Guideline rightGuide;

  /**
   * Any View type is accepted here, so only its absence can make bind fail for separator_row.
   */
  public final View separatorRow;

  public final TextView subscriptionTitle;

  public final ImageView subscriptionCover;

  public final TextView subscriptionInfo;

  private ReadLatestSubscriptionBinding(ConstraintLayout rootView, Button backHomeButton,
      Button readIssueButton, TextView issueName, Guideline leftGuide, Guideline rightGuide,
      View separatorRow, TextView subscriptionTitle, ImageView subscriptionCover,
      TextView subscriptionInfo) {
    this.rootView = rootView;
    this.backHomeButton = backHomeButton;
    this.readIssueButton = readIssueButton;
    this.issueName = issueName;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.separatorRow = separatorRow;
    this.subscriptionTitle = subscriptionTitle;
    this.subscriptionCover = subscriptionCover;
    this.subscriptionInfo = subscriptionInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReadLatestSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the parent's layout parameters
    // apply; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_read_latest_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReadLatestSubscriptionBinding bind(View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // Example: if btn_read_issue is absent, id equals R.id.btn_read_issue at the break, the
      // remaining seven lookups are skipped, and the message carries that id's resource name.
      id = R.id.btn_back_home;
      Button backHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (backHomeButton == null) {
        break missingId;
      }

      id = R.id.btn_read_issue;
      Button readIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (readIssueButton == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.separator_row;
      View separatorRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow == null) {
        break missingId;
      }

      // The id is spelled subcription_title_text and must match the layout exactly; the field
      // subscriptionTitle is named independently of it.
      id = R.id.subcription_title_text;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.subscription_cover;
      ImageView subscriptionCover = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCover == null) {
        break missingId;
      }

      id = R.id.subscription_info_text;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      return new ReadLatestSubscriptionBinding((ConstraintLayout) rootView, backHomeButton,
          readIssueButton, issueName, leftGuide, rightGuide, separatorRow, subscriptionTitle,
          subscriptionCover, subscriptionInfo);
    }
    // The exception type is NullPointerException even though nothing null was dereferenced; the
    // message is the only place the missing id appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
