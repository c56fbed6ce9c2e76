/*
 * Holds typed references to the subscription options dialog layout. Its ScrollView root contains a
 * title, two info texts, a list of options, an auto-renewal disclaimer, and terms and privacy
 * links set apart by a separator text and a separator row. inflate creates the tree, and bind
 * looks up each child by id in a fixed order. bind returns a binding only when every child is
 * found, and otherwise throws with the first missing id's resource name. The root appears twice,
 * as root and as scrollView, and no field is null on a returned binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionOptionsDialogBinding implements ViewBinding {
  private final ScrollView root;

  public final TextView autorenewalDisclaimer;

  public final TextView privacyPolicyLink;

  /**
   * Nothing here sets an adapter or layout manager on this list; bind only locates it.
   */
  public final RecyclerView subscriptionOptionsRecyclerView;

  /**
   * Same object as root, because bind casts rootView for both.
   */
  public final ScrollView scrollView;

  public final View separatorRow;

  public final TextView subscriptionInfo;

  public final TextView subscriptionInfo2;

  public final TextView subscriptionTitle;

  public final TextView termsLink;

  public final TextView termsSeparator;

  private SubscriptionOptionsDialogBinding(ScrollView root, TextView autorenewalDisclaimer,
      TextView privacyPolicyLink, RecyclerView subscriptionOptionsRecyclerView,
      ScrollView scrollView, View separatorRow, TextView subscriptionInfo,
      TextView subscriptionInfo2, TextView subscriptionTitle, TextView termsLink,
      TextView termsSeparator) {
    this.root = root;
    this.autorenewalDisclaimer = autorenewalDisclaimer;
    this.privacyPolicyLink = privacyPolicyLink;
    this.subscriptionOptionsRecyclerView = subscriptionOptionsRecyclerView;
    this.scrollView = scrollView;
    this.separatorRow = separatorRow;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionInfo2 = subscriptionInfo2;
    this.subscriptionTitle = subscriptionTitle;
    this.termsLink = termsLink;
    this.termsSeparator = termsSeparator;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates detached so parent only supplies layout params, then adds the view itself when asked.
   * parent must be non-null whenever attachToParent is true.
   */
  public static SubscriptionOptionsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose descendants carry all nine looked-up ids, and each found
   * view must be of the class its cast names.
   */
  public static SubscriptionOptionsDialogBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. If both autorenewal_disclaimer
      // and terms_link are absent, only autorenewal_disclaimer is named.
      id = R.id.autorenewal_disclaimer;
      TextView autorenewalDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autorenewalDisclaimer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_link;
      TextView privacyPolicyLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.rv_subscription_options;
      RecyclerView subscriptionOptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOptionsRecyclerView == null) {
        break missingId;
      }

      // The root is cast between the list lookup and separator_row. A root of another class passes
      // the first three checks and then fails here with ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.separator_row;
      View separatorRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.subscription_info_2;
      TextView subscriptionInfo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo2 == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.terms_separator;
      TextView termsSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsSeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; rootView is passed both as root and as
      // scrollView.
      return new SubscriptionOptionsDialogBinding((ScrollView) rootView, autorenewalDisclaimer,
          privacyPolicyLink, subscriptionOptionsRecyclerView, scrollView, separatorRow,
          subscriptionInfo, subscriptionInfo2, subscriptionTitle, termsLink, termsSeparator);
    }
    // id still holds the failed lookup, so an absent terms_separator gives a message ending in
    // id/terms_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
