/*
 * Binds a button area whose root view is itself a ShimmerLayout. Unlike the other bindings here,
 * bind insists on only one child, the buttons container, and fetches fourteen more views that may
 * each come back null. Callers must null-check every @Nullable field before use. The root view is
 * stored twice, as rootView and as issueButtonsViewGhostMode.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class GhostModeButtonsBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * The only child view whose presence bind enforces.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @Nullable
  public final View buyButtonGhostMode;

  @Nullable
  public final ConstraintLayout buyContainerGhostMode;

  @Nullable
  public final View firstButton;

  @Nullable
  public final View firstText;

  @Nullable
  public final Guideline halfGuideline;

  /**
   * Same object as rootView: bind casts the root to ShimmerLayout and passes it for both.
   */
  @NonNull
  public final ShimmerLayout issueButtonsViewGhostMode;

  @Nullable
  public final View secondButton;

  @Nullable
  public final View secondText;

  @Nullable
  public final View singleIssuePriceGhostMode;

  @Nullable
  public final View subscribeButtonGhostMode;

  @Nullable
  public final ConstraintLayout subscribeContainerGhostMode;

  @Nullable
  public final View subscribeDescriptionGhostMode;

  @Nullable
  public final ConstraintLayout subscribeDiscPriceContainerGhostMode;

  @Nullable
  public final ConstraintLayout subscribePriceContainerGhostMode;

  @Nullable
  public final View subscribePriceWithOffer;

  /**
   * The shimmer argument is stored in issueButtonsViewGhostMode, and rootView receives the same
   * root through a separate cast.
   */
  private GhostModeButtonsBinding(@NonNull ShimmerLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @Nullable View buyButtonGhostMode,
      @Nullable ConstraintLayout buyContainerGhostMode, @Nullable View firstButton,
      @Nullable View firstText, @Nullable Guideline halfGuideline, @NonNull ShimmerLayout shimmer,
      @Nullable View secondButton, @Nullable View secondText,
      @Nullable View singleIssuePriceGhostMode, @Nullable View subscribeButtonGhostMode,
      @Nullable ConstraintLayout subscribeContainerGhostMode,
      @Nullable View subscribeDescriptionGhostMode,
      @Nullable ConstraintLayout subscribeDiscPriceContainerGhostMode,
      @Nullable ConstraintLayout subscribePriceContainerGhostMode,
      @Nullable View subscribePriceWithOffer) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buyButtonGhostMode = buyButtonGhostMode;
    this.buyContainerGhostMode = buyContainerGhostMode;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.halfGuideline = halfGuideline;
    this.issueButtonsViewGhostMode = shimmer;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.singleIssuePriceGhostMode = singleIssuePriceGhostMode;
    this.subscribeButtonGhostMode = subscribeButtonGhostMode;
    this.subscribeContainerGhostMode = subscribeContainerGhostMode;
    this.subscribeDescriptionGhostMode = subscribeDescriptionGhostMode;
    this.subscribeDiscPriceContainerGhostMode = subscribeDiscPriceContainerGhostMode;
    this.subscribePriceContainerGhostMode = subscribePriceContainerGhostMode;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GhostModeButtonsBinding bind(@NonNull View rootView) {
    // Holds the ID of the single required lookup so the exception below can name it; the optional
    // lookups pass their IDs inline and leave it untouched.
    int id;
    missingId: {
      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Only the buttons container is required; the other views may be absent
      View buyButtonGhostMode = ViewBindings.findChildViewById(rootView, R.id.buy_button_ghost_mode);

      ConstraintLayout buyContainerGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.buy_container_ghost_mode);

      View firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);

      View firstText = ViewBindings.findChildViewById(rootView, R.id.first_text);

      // Looked up by R.id.half, so the ID name and the field name differ.
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, R.id.half);

      // No search here: the root itself is taken. This cast and the one in the return both throw
      // ClassCastException if the root is not a ShimmerLayout, and both run only after
      // buttons_container was found.
      ShimmerLayout shimmer = (ShimmerLayout) rootView;

      View secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);

      View secondText = ViewBindings.findChildViewById(rootView, R.id.second_text);

      View singleIssuePriceGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.single_issue_price_ghost_mode);

      View subscribeButtonGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_button_ghost_mode);

      ConstraintLayout subscribeContainerGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_container_ghost_mode);

      View subscribeDescriptionGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_description_ghost_mode);

      ConstraintLayout subscribeDiscPriceContainerGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_disc_price_container_ghost_mode);

      ConstraintLayout subscribePriceContainerGhostMode = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_price_container_ghost_mode);

      View subscribePriceWithOffer = ViewBindings.findChildViewById(rootView,
          R.id.subscribe_price_with_offer);

      // The argument order must match the constructor exactly, because most of these parameters
      // share the type View and a swap would still compile.
      return new GhostModeButtonsBinding((ShimmerLayout) rootView, buttonsContainer,
          buyButtonGhostMode, buyContainerGhostMode, firstButton, firstText, halfGuideline, shimmer,
          secondButton, secondText, singleIssuePriceGhostMode, subscribeButtonGhostMode,
          subscribeContainerGhostMode, subscribeDescriptionGhostMode,
          subscribeDiscPriceContainerGhostMode, subscribePriceContainerGhostMode,
          subscribePriceWithOffer);
    }
    // Reachable only when buttons_container is missing, because no other lookup breaks out of the
    // block; the message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
