/*
 * Binds the paywall layout: single-issue and subscription prices, VAT texts, the subscribe and
 * single-issue buttons, a disclaimer, and a nested block bound as GhostModeButtonsBinding. bind
 * treats seventeen child views as required and four as optional. It walks them in a fixed order,
 * throws naming the first required view it cannot find, and leaves an optional field null when its
 * view is absent. The nested block is bound through GhostModeButtonsBinding.bind, so that method's
 * requirements (a ShimmerLayout root containing buttons_container) are checked inside this call.
 * The root is exposed both through getRoot and as layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Despite its name, this holds the nested binding built from the buttons_container_ghost_mode
   * view, not a container view.
   */
  @NonNull
  public final GhostModeButtonsBinding buttonsContainer;

  @Nullable
  public final Guideline buttonsGuideline;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Barrier disclaimerTextBarrier;

  @NonNull
  public final TextView freeTrialLabel;

  @NonNull
  public final ConstraintLayout issuePriceContainer;

  @NonNull
  public final TextView pricePerIssue;

  @NonNull
  public final Button readAycrButton;

  /**
   * Typed as plain View, like subscribePriceContainer, so callers must cast it to reach anything
   * beyond View methods.
   */
  @NonNull
  public final View singleIssueButton;

  @NonNull
  public final TextView singleIssuePrice;

  @NonNull
  public final TextView singleIssueVat;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView subscribeDescription;

  @Nullable
  public final ConstraintLayout subscribeFreeTrialPriceContainer;

  @NonNull
  public final TextView subscribeOldPrice;

  @NonNull
  public final TextView subscribePrice;

  @NonNull
  public final View subscribePriceContainer;

  @NonNull
  public final TextView subscribePriceWithOffer;

  @NonNull
  public final TextView subscribeVat;

  @Nullable
  public final Barrier subscriptionBarrier;

  @Nullable
  public final View subscriptionBarrierStub;

  private PaywallBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull GhostModeButtonsBinding ghostModeButtons, @Nullable Guideline buttonsGuideline,
      @NonNull TextView disclaimerText, @NonNull Barrier disclaimerTextBarrier,
      @NonNull TextView freeTrialLabel, @NonNull ConstraintLayout issuePriceContainer,
      @NonNull TextView pricePerIssue, @NonNull Button readAycrButton,
      @NonNull View singleIssueButton, @NonNull TextView singleIssuePrice,
      @NonNull TextView singleIssueVat, @NonNull Button subscribeButton,
      @NonNull TextView subscribeDescription,
      @Nullable ConstraintLayout subscribeFreeTrialPriceContainer, @NonNull TextView subscribeOldPrice,
      @NonNull TextView subscribePrice, @NonNull View subscribePriceContainer,
      @NonNull TextView subscribePriceWithOffer, @NonNull TextView subscribeVat,
      @Nullable Barrier subscriptionBarrier, @Nullable View subscriptionBarrierStub) {
    this.rootView = rootView;
    this.layout = layout;
    this.buttonsContainer = ghostModeButtons;
    this.buttonsGuideline = buttonsGuideline;
    this.disclaimerText = disclaimerText;
    this.disclaimerTextBarrier = disclaimerTextBarrier;
    this.freeTrialLabel = freeTrialLabel;
    this.issuePriceContainer = issuePriceContainer;
    this.pricePerIssue = pricePerIssue;
    this.readAycrButton = readAycrButton;
    this.singleIssueButton = singleIssueButton;
    this.singleIssuePrice = singleIssuePrice;
    this.singleIssueVat = singleIssueVat;
    this.subscribeButton = subscribeButton;
    this.subscribeDescription = subscribeDescription;
    this.subscribeFreeTrialPriceContainer = subscribeFreeTrialPriceContainer;
    this.subscribeOldPrice = subscribeOldPrice;
    this.subscribePrice = subscribePrice;
    this.subscribePriceContainer = subscribePriceContainer;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
    this.subscribeVat = subscribeVat;
    this.subscriptionBarrier = subscriptionBarrier;
    this.subscriptionBarrierStub = subscriptionBarrierStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallBinding bind(@NonNull View rootView) {
    // Updated only before required lookups, because the optional ones pass their IDs inline, so
    // the exception never names an optional view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.buttons_container_ghost_mode;
      View buttonsContainerGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerGhostMode == null) {
        break missingId;
      }
      // A failure inside the nested bind, such as a missing buttons_container or a root that is
      // not a ShimmerLayout, throws from there and stops this method before disclaimer_text is
      // checked.
      GhostModeButtonsBinding ghostModeButtons = GhostModeButtonsBinding.bind(buttonsContainerGhostMode);

      // Optional view, may be absent from the layout
      Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, R.id.buttons_guideline);

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_barrier;
      Barrier disclaimerTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextBarrier == null) {
        break missingId;
      }

      id = R.id.free_trial_label;
      TextView freeTrialLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialLabel == null) {
        break missingId;
      }

      id = R.id.issue_price_container;
      ConstraintLayout issuePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuePriceContainer == null) {
        break missingId;
      }

      id = R.id.price_per_issue;
      TextView pricePerIssue = ViewBindings.findChildViewById(rootView, id);
      if (pricePerIssue == null) {
        break missingId;
      }

      id = R.id.read_aycr_button;
      Button readAycrButton = ViewBindings.findChildViewById(rootView, id);
      if (readAycrButton == null) {
        break missingId;
      }

      id = R.id.single_issue_button;
      View singleIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (singleIssueButton == null) {
        break missingId;
      }

      id = R.id.single_issue_price;
      TextView singleIssuePrice = ViewBindings.findChildViewById(rootView, id);
      if (singleIssuePrice == null) {
        break missingId;
      }

      id = R.id.single_issue_vat;
      TextView singleIssueVat = ViewBindings.findChildViewById(rootView, id);
      if (singleIssueVat == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_description;
      TextView subscribeDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescription == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout
      ConstraintLayout subscribeFreeTrialPriceContainer = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_free_trial_price_container);

      // Required lookups resume here after the optional container; the order only decides which
      // missing view the error reports.
      id = R.id.subscribe_old_price;
      TextView subscribeOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeOldPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price;
      TextView subscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price_container;
      View subscribePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_price_with_offer;
      TextView subscribePriceWithOffer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceWithOffer == null) {
        break missingId;
      }

      id = R.id.subscribe_vat;
      TextView subscribeVat = ViewBindings.findChildViewById(rootView, id);
      if (subscribeVat == null) {
        break missingId;
      }

      // Optional views, may be absent from the layout
      Barrier subscriptionBarrier = ViewBindings.findChildViewById(rootView, R.id.subscription_barrier);

      View subscriptionBarrierStub = ViewBindings.findChildViewById(rootView,
          R.id.subscription_barrier_stub);

      // rootView is cast again for the root field and is the same object as layout.
      return new PaywallBinding((ConstraintLayout) rootView, layout, ghostModeButtons,
          buttonsGuideline, disclaimerText, disclaimerTextBarrier, freeTrialLabel,
          issuePriceContainer, pricePerIssue, readAycrButton, singleIssueButton, singleIssuePrice,
          singleIssueVat, subscribeButton, subscribeDescription, subscribeFreeTrialPriceContainer,
          subscribeOldPrice, subscribePrice, subscribePriceContainer, subscribePriceWithOffer,
          subscribeVat, subscriptionBarrier, subscriptionBarrierStub);
    }
    // Example: if subscribe_vat is the only missing view, every earlier lookup succeeds, id holds
    // R.id.subscribe_vat, and the message ends with that ID's full resource name; the two optional
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
