/*
 * Binds a RelativeLayout screen with a back view, a card holding a cover image and a name, order
 * and total-price texts, a divider, a ConversionButton and a nested toolbar. inflate builds the
 * tree from R.layout.activity_thank_you and calls bind. bind casts the root, then looks up fifteen
 * children by id in a fixed order, and wraps the toolbar view in a ToolbarBinding. The first
 * missing child ends the lookup and raises a NullPointerException naming that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.purchases.main.presentation.customview.ConversionButton;

import toolbar.ToolbarBinding;

public final class ThankYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the same object as root, because bind sets it by casting rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final CardView publicationDataCard;

  @NonNull
  public final RelativeLayout issueContainer;

  @NonNull
  public final ImageView ivPublicationCover;

  @NonNull
  public final TextView orderDetailText;

  /**
   * ConversionButton is a custom view class, and the assignment in bind fixes the lookup's type,
   * so another class under read_button fails with ClassCastException.
   */
  @NonNull
  public final ConversionButton readButton;

  @NonNull
  public final TextView thankYouMessage;

  /**
   * A nested holder built from the view with id toolbar_thank_you, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout orderContainsContainer;

  @NonNull
  public final TextView tvOrderContainsContent;

  @NonNull
  public final TextView tvOrderContainsTitle;

  @NonNull
  public final TextView publicationName;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  /**
   * Plain View, so any view class under view_divider is accepted.
   */
  @NonNull
  public final View divider;

  private ThankYouBinding(@NonNull final RelativeLayout root,
      @NonNull final RelativeLayout container, @NonNull final TextView backButton,
      @NonNull final CardView publicationDataCard, @NonNull final RelativeLayout issueContainer,
      @NonNull final ImageView publicationCover, @NonNull final TextView orderDetailText,
      @NonNull final ConversionButton readButton, @NonNull final TextView thankYouMessage,
      @NonNull final ToolbarBinding toolbar,
      @NonNull final RelativeLayout orderContainsContainer,
      @NonNull final TextView orderContainsContent, @NonNull final TextView orderContainsTitle,
      @NonNull final TextView publicationName, @NonNull final TextView totalPrice,
      @NonNull final TextView totalPriceTitle, @NonNull final View divider) {
    this.root = root;
    this.container = container;
    this.backButton = backButton;
    this.publicationDataCard = publicationDataCard;
    this.issueContainer = issueContainer;
    // The parameter drops the iv prefix the field keeps; both refer to the same ImageView, as with
    // the tv-prefixed fields below.
    this.ivPublicationCover = publicationCover;
    this.orderDetailText = orderDetailText;
    this.readButton = readButton;
    this.thankYouMessage = thankYouMessage;
    this.toolbar = toolbar;
    this.orderContainsContainer = orderContainsContainer;
    this.tvOrderContainsContent = orderContainsContent;
    this.tvOrderContainsTitle = orderContainsTitle;
    this.publicationName = publicationName;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Only the first missing child is reported. For example, if both tv_total_price and view_divider
   * are absent, id is R.id.tv_total_price at the break, because it is searched earlier, and the
   * divider is never searched.
   */
  @NonNull
  public static ThankYouBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // Here the root cast comes first, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      final RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.back_button;
      final TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_publication_data;
      final CardView publicationDataCard = ViewBindings.findChildViewById(rootView, id);
      if (publicationDataCard == null) {
        break missingId;
      }

      id = R.id.issue_container;
      final RelativeLayout issueContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueContainer == null) {
        break missingId;
      }

      id = R.id.iv_publication_cover;
      final ImageView publicationCover = ViewBindings.findChildViewById(rootView, id);
      if (publicationCover == null) {
        break missingId;
      }

      id = R.id.order_detail_text;
      final TextView orderDetailText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailText == null) {
        break missingId;
      }

      id = R.id.read_button;
      final ConversionButton readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.thank_you_message;
      final TextView thankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (thankYouMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_thank_you;
      // The toolbar is found as a plain View and then wrapped. If ToolbarBinding.bind throws, that
      // exception propagates and this block's report is skipped.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      final ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_order_contains_container;
      final RelativeLayout orderContainsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainsContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_contains_content;
      final TextView orderContainsContent = ViewBindings.findChildViewById(rootView, id);
      if (orderContainsContent == null) {
        break missingId;
      }

      id = R.id.tv_order_contains_title;
      final TextView orderContainsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderContainsTitle == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      final TextView publicationName = ViewBindings.findChildViewById(rootView, id);
      if (publicationName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      final TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_title;
      final TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // root and container receive the same rootView object.
      return new ThankYouBinding((RelativeLayout) rootView, container, backButton,
          publicationDataCard, issueContainer, publicationCover, orderDetailText, readButton,
          thankYouMessage, toolbar, orderContainsContainer, orderContainsContent,
          orderContainsTitle, publicationName, totalPrice, totalPriceTitle, divider);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This form passes no parent and false, so the view is not attached.
   */
  @NonNull
  public static ThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
