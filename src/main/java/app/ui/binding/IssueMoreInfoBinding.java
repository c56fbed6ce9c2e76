/*
 * Inflates or wraps the issue details screen and holds typed references to its twelve named
 * children. These are a category group with icon and label; text fields for issue and publication
 * names, country, description, frequency, language and publisher; a toolbar; and a plain view.
 * bind checks every child in a fixed order and builds the object only once all twelve are present;
 * the first absent id is turned into a resource name and thrown in a NullPointerException. Nothing
 * here sets text or visibility; callers fill the views through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ten.stereophilemag.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IssueMoreInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is a constraint Group, not a container view, and it holds no children in the view tree,
   * so the icon and label are still found directly under the root.
   */
  public final Group categoryContainer;

  public final ImageView categoryIcon;

  public final TextView categoryLabel;

  public final TextView country;

  public final TextView description;

  public final TextView frequency;

  public final TextView issueMoreInfoIssueName;

  public final TextView issueMoreInfoPublicationName;

  public final TextView language;

  public final TextView publisher;

  public final CalnovoToolbar toolbar;

  public final View view;

  private IssueMoreInfoBinding(ConstraintLayout rootView, Group categoryContainer,
      ImageView categoryIcon, TextView categoryLabel, TextView country, TextView description,
      TextView frequency, TextView issueMoreInfoIssueName, TextView issueMoreInfoPublicationName,
      TextView language, TextView publisher, CalnovoToolbar toolbar, View view) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIcon = categoryIcon;
    this.categoryLabel = categoryLabel;
    this.country = country;
    this.description = description;
    this.frequency = frequency;
    this.issueMoreInfoIssueName = issueMoreInfoIssueName;
    this.issueMoreInfoPublicationName = issueMoreInfoPublicationName;
    this.language = language;
    this.publisher = publisher;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied; use the three-argument
   * form when a parent is known.
   */
  public static IssueMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IssueMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attachment happens below only when asked, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_issue_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IssueMoreInfoBinding bind(View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // Order matters only for which id is reported. For example, with both category_icon and
      // country missing, the break happens at category_icon and country is never looked up.
      id = R.id.category_container;
      Group categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.issue_more_info_issue_name;
      TextView issueMoreInfoIssueName = ViewBindings.findChildViewById(rootView, id);
      if (issueMoreInfoIssueName == null) {
        break missingId;
      }

      id = R.id.issue_more_info_publication_name;
      TextView issueMoreInfoPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (issueMoreInfoPublicationName == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Any View type is accepted for this id, so only its absence, not its class, can make this
      // step fail.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type passes the checks and then fails with ClassCastException.
      return new IssueMoreInfoBinding((ConstraintLayout) rootView, categoryContainer, categoryIcon,
          categoryLabel, country, description, frequency, issueMoreInfoIssueName,
          issueMoreInfoPublicationName, language, publisher, toolbar, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
