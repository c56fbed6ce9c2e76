/*
 * Binds the add-payment-method screen, which has a card section, a paypal section and a
 * billing-address section. Each section has header and container views and a nested binding for
 * its form. The screen also holds the toolbar binding, two radio buttons, a progress bar, a scroll
 * view and two titles. bind casts the root and then finds each child in a fixed order, binding the
 * toolbar and each form through its own bind method as soon as its view is found. It builds the
 * object only when every lookup succeeds; inflate just creates the layout and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

import toolbar.ToolbarBinding;

public final class AddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView; both come from the single cast of the root in bind.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * A nested binding built from the view found under app_bar, not that view itself; reach the view
   * through this binding.
   */
  @NonNull
  public final ToolbarBinding appBar;

  /**
   * Looked up separately from billingInfoForm: the container and the form's own root carry
   * different ids, and both must be present.
   */
  @NonNull
  public final LinearLayout billingInfoFormContainer;

  @NonNull
  public final AddressFormBinding billingInfoForm;

  @NonNull
  public final RelativeLayout billingInfoRl;

  @NonNull
  public final LinearLayout cardFormContainer;

  /**
   * Built by CardDetailsBinding.bind from the view with id card_form_view_id; cardFormContainer is
   * a separate lookup.
   */
  @NonNull
  public final CardDetailsBinding cardForm;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final RelativeLayout creditCardRl;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final LinearLayout paymentInfoFooter;

  @NonNull
  public final LinearLayout paypalFormContainer;

  /**
   * Built by PaypalFormBinding.bind from the view with id paypal_form_view_id, separate from
   * paypalFormContainer.
   */
  @NonNull
  public final PaypalFormBinding paypalForm;

  @NonNull
  public final RelativeLayout paypalHeaderContainer;

  @NonNull
  public final RelativeLayout paypalRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioCards;

  @NonNull
  public final RadioButton radioPaypal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes every argument by position, so a view added to the layout needs a matching field,
   * parameter and argument in the same slot.
   */
  private AddPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootLayout, @NonNull ToolbarBinding appBar,
      @NonNull LinearLayout billingInfoFormContainer, @NonNull AddressFormBinding billingInfoForm,
      @NonNull RelativeLayout billingInfoRl, @NonNull LinearLayout cardFormContainer,
      @NonNull CardDetailsBinding cardForm, @NonNull LinearLayout cardHeaderContainer,
      @NonNull RelativeLayout creditCardRl, @NonNull CardView mainContent,
      @NonNull LinearLayout paymentInfoFooter, @NonNull LinearLayout paypalFormContainer,
      @NonNull PaypalFormBinding paypalForm, @NonNull RelativeLayout paypalHeaderContainer,
      @NonNull RelativeLayout paypalRl, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioCards, @NonNull RadioButton radioPaypal,
      @NonNull ScrollView scrollView, @NonNull TextView tvBillingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoForm = billingInfoForm;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardForm = cardForm;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalForm = paypalForm;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the call returns the layout's own root; a given parent
    // only supplies layout params.
    View root = inflater.inflate(com.ten.stereophilemag.R.layout.activity_add_payment_method,
        parent, false);
    if (attachToParent) {
      // The view is added after inflation so that the binding's root stays the inflated view and
      // not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
      // Each step stores its id before searching. When a search returns null and breaks out, id
      // still holds the id that failed.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built at once, before the remaining lookups. An exception
      // from the nested bind leaves this method directly and never reaches the missing-id message.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);
      id = com.ten.stereophilemag.R.id.billing_info_form_container;
      LinearLayout billingInfoFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoFormContainer == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.billing_info_form_view_id;
      View billingInfoForm = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoForm == null) {
        break missingId;
      }
      // The form binding is built right after its view is found. Any exception from
      // AddressFormBinding.bind escapes bind without the missing-id message.
      AddressFormBinding binding_billingInfoForm = AddressFormBinding.bind(billingInfoForm);
      id = com.ten.stereophilemag.R.id.billing_info_rl;
      RelativeLayout billingInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoRl == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.card_form_container;
      LinearLayout cardFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFormContainer == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.card_form_view_id;
      View cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }
      // The card form binding is built as soon as its view is found, ahead of the header and
      // layout lookups that follow.
      CardDetailsBinding binding_cardForm = CardDetailsBinding.bind(cardForm);
      id = com.ten.stereophilemag.R.id.card_header_container;
      LinearLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.credit_card_rl;
      RelativeLayout creditCardRl = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRl == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.main_content;
      CardView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.payment_info_footer;
      LinearLayout paymentInfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoFooter == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.paypal_form_container;
      LinearLayout paypalFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalFormContainer == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.paypal_form_view_id;
      View paypalForm = ViewBindings.findChildViewById(rootView, id);
      if (paypalForm == null) {
        break missingId;
      }
      // The paypal form binding is built here, midway through the lookups. A later missing view
      // still throws even though this nested binding was already made.
      PaypalFormBinding binding_paypalForm = PaypalFormBinding.bind(paypalForm);
      id = com.ten.stereophilemag.R.id.paypal_header_container;
      RelativeLayout paypalHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (paypalHeaderContainer == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.paypal_rl;
      RelativeLayout paypalRl = ViewBindings.findChildViewById(rootView, id);
      if (paypalRl == null) {
        break missingId;
      }
      id = com.facebook.login.R.id.progress_bar;
      // findChildViewById is generic and its result is cast on assignment. A view that has this id
      // but a different class fails with ClassCastException, not the missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.radio_cards;
      RadioButton radioCards = ViewBindings.findChildViewById(rootView, id);
      if (radioCards == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.radio_paypal;
      RadioButton radioPaypal = ViewBindings.findChildViewById(rootView, id);
      if (radioPaypal == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.tv_billing_title;
      TextView tvBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTitle == null) {
        break missingId;
      }
      id = com.ten.stereophilemag.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here is already known to be non-null, which keeps the @NonNull promise on
      // each public field.
      return new AddPaymentMethodBinding((CoordinatorLayout) rootView, rootLayout, binding_appBar,
          billingInfoFormContainer, binding_billingInfoForm, billingInfoRl, cardFormContainer,
          binding_cardForm, cardHeaderContainer, creditCardRl, mainContent, paymentInfoFooter,
          paypalFormContainer, binding_paypalForm, paypalHeaderContainer, paypalRl, progressBar,
          radioCards, radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string. For example, if
    // radio_paypal is absent, the message ends in ":id/radio_paypal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
