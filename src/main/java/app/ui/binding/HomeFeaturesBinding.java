/*
 * Binds a home page section whose ConstraintLayout root holds two titles, each with a view-all
 * view, and six article slots, each bound as a nested IssueCoverCardBinding. bind looks up every
 * child in a fixed order, binds each slot as soon as it is found, and on the first missing view
 * throws with that view's resource name. There is no inflate method, so callers pass a root that
 * already exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Titles and view-all entries are kept as plain View, so callers must cast them to reach any
   * more specific type.
   */
  @NonNull
  public final View featuredTitle;

  @NonNull
  public final View featuredViewAll;

  /**
   * Each slot field holds a nested binding built over that slot's view, not the view itself.
   */
  @NonNull
  public final IssueCoverCardBinding fifthThinFeatureArticle;

  @NonNull
  public final IssueCoverCardBinding firstThinFeatureArticle;

  @NonNull
  public final IssueCoverCardBinding fourthThinFeatureArticle;

  @NonNull
  public final IssueCoverCardBinding secondThinFeatureArticle;

  @NonNull
  public final IssueCoverCardBinding sixthThinFeatureArticle;

  /**
   * Same object as rootView: bind passes the root, cast to ConstraintLayout, for this field as
   * well.
   */
  @NonNull
  public final ConstraintLayout frontTopSellersGhostMode;

  @NonNull
  public final IssueCoverCardBinding thirdThinFeatureArticle;

  @NonNull
  public final View topSellersTitle;

  @NonNull
  public final View topSellersViewAll;

  /**
   * The container argument is stored as frontTopSellersGhostMode.
   */
  private HomeFeaturesBinding(@NonNull ConstraintLayout rootView, @NonNull View featuredTitle,
      @NonNull View featuredViewAll, @NonNull IssueCoverCardBinding fifthThinFeatureArticle,
      @NonNull IssueCoverCardBinding firstThinFeatureArticle,
      @NonNull IssueCoverCardBinding fourthThinFeatureArticle,
      @NonNull IssueCoverCardBinding secondThinFeatureArticle,
      @NonNull IssueCoverCardBinding sixthThinFeatureArticle, @NonNull ConstraintLayout container,
      @NonNull IssueCoverCardBinding thirdThinFeatureArticle, @NonNull View topSellersTitle,
      @NonNull View topSellersViewAll) {
    this.rootView = rootView;
    this.featuredTitle = featuredTitle;
    this.featuredViewAll = featuredViewAll;
    this.fifthThinFeatureArticle = fifthThinFeatureArticle;
    this.firstThinFeatureArticle = firstThinFeatureArticle;
    this.fourthThinFeatureArticle = fourthThinFeatureArticle;
    this.secondThinFeatureArticle = secondThinFeatureArticle;
    this.sixthThinFeatureArticle = sixthThinFeatureArticle;
    this.frontTopSellersGhostMode = container;
    this.thirdThinFeatureArticle = thirdThinFeatureArticle;
    this.topSellersTitle = topSellersTitle;
    this.topSellersViewAll = topSellersViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeaturesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a failed lookup leaves the missing view's ID here for the
    // exception below.
    int id;
    missingId: {
      id = R.id.featured_title;
      View featuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredTitle == null) {
        break missingId;
      }

      id = R.id.featured_view_all;
      View featuredViewAll = ViewBindings.findChildViewById(rootView, id);
      if (featuredViewAll == null) {
        break missingId;
      }

      // Slots are searched in the order fifth, first, fourth, second, sixth, third, so if both the
      // fifth and first slots are missing, the error names the fifth.
      id = R.id.fifth_thin_feature_article;
      View fifthThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (fifthThinFeatureArticle == null) {
        break missingId;
      }
      // Binding each slot right after it is found means an exception from
      // IssueCoverCardBinding.bind surfaces before any later lookup runs.
      IssueCoverCardBinding binding_fifthThinFeatureArticle = IssueCoverCardBinding.bind(fifthThinFeatureArticle);

      id = R.id.first_thin_feature_article;
      View firstThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (firstThinFeatureArticle == null) {
        break missingId;
      }
      IssueCoverCardBinding binding_firstThinFeatureArticle = IssueCoverCardBinding.bind(firstThinFeatureArticle);

      id = R.id.fourth_thin_feature_article;
      View fourthThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (fourthThinFeatureArticle == null) {
        break missingId;
      }
      IssueCoverCardBinding binding_fourthThinFeatureArticle = IssueCoverCardBinding.bind(fourthThinFeatureArticle);

      id = R.id.second_thin_feature_article;
      View secondThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (secondThinFeatureArticle == null) {
        break missingId;
      }
      IssueCoverCardBinding binding_secondThinFeatureArticle = IssueCoverCardBinding.bind(secondThinFeatureArticle);

      id = R.id.sixth_thin_feature_article;
      View sixthThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (sixthThinFeatureArticle == null) {
        break missingId;
      }
      IssueCoverCardBinding binding_sixthThinFeatureArticle = IssueCoverCardBinding.bind(sixthThinFeatureArticle);

      // No search: the root is reused, and this throws ClassCastException if the root is not a
      // ConstraintLayout, before the third slot is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.third_thin_feature_article;
      View thirdThinFeatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (thirdThinFeatureArticle == null) {
        break missingId;
      }
      IssueCoverCardBinding binding_thirdThinFeatureArticle = IssueCoverCardBinding.bind(thirdThinFeatureArticle);

      id = R.id.top_sellers_title;
      View topSellersTitle = ViewBindings.findChildViewById(rootView, id);
      if (topSellersTitle == null) {
        break missingId;
      }

      id = R.id.top_sellers_view_all;
      View topSellersViewAll = ViewBindings.findChildViewById(rootView, id);
      if (topSellersViewAll == null) {
        break missingId;
      }

      return new HomeFeaturesBinding((ConstraintLayout) rootView, featuredTitle, featuredViewAll,
          binding_fifthThinFeatureArticle, binding_firstThinFeatureArticle,
          binding_fourthThinFeatureArticle, binding_secondThinFeatureArticle,
          binding_sixthThinFeatureArticle, container, binding_thirdThinFeatureArticle,
          topSellersTitle, topSellersViewAll);
    }
    // Only reached by break. Example: with only top_sellers_view_all missing, all six slots have
    // already been bound and the message ends with top_sellers_view_all's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
