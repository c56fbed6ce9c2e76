/*
 * Holds typed references to the views of the activity_magazine_profile screen, whose root is a
 * CoordinatorLayout. Either inflate overload produces the view tree and passes it to bind. bind
 * walks the ids in a fixed order and casts each found view. For the paywall buttons, the
 * ghost-mode placeholders and the table-of-contents placeholder, it wraps the found view in its
 * own nested binding instead of storing the view. bind stops at the first required id it cannot
 * find and throws with that id's resource name. Five lookups have no check, so those fields may be
 * null, and every field is final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ten.stereophilemag.R;
import com.calnovo.app.storefront.presentation.view.viewgroup.TitledCalnovoRecyclerView;
import com.calnovo.core.presentation.view.CalnovoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MagazineProfileActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view object as container.
   */
  private final CoordinatorLayout root;

  /**
   * May be null, because bind stores whatever the activity_issue_detail_scroll lookup returns
   * without testing it.
   */
  public final ScrollView scrollView;

  /**
   * Holds the nested binding that PaywallBinding.bind built from the buttons_view child, not that
   * view itself.
   */
  public final PaywallBinding buttonsView;

  public final CoordinatorLayout container;

  /**
   * May be null, as may informationSeparatorBarrier, informationSeparatorViewBarrier and
   * issuePublicationName, since bind stores all four without a null test.
   */
  public final Guideline coverGuideline;

  public final Barrier descriptionBarrier;

  public final Barrier informationSeparatorBarrier;

  public final View informationSeparatorView;

  public final Barrier informationSeparatorViewBarrier;

  public final TextView issueCategory;

  public final LinearLayout issueCategoryContainer;

  public final ImageView issueCategoryIcon;

  public final TextView issueDescription;

  public final ImageView issueImage;

  public final TextView issueName;

  public final TextView issuePublicationName;

  /**
   * issuesListGhostMode and recommendationsListGhostMode share the HomeFeaturesBinding type. Each
   * one is bound to its own child view, so they refer to different views.
   */
  public final HomeFeaturesBinding issuesListGhostMode;

  public final GhostModeBinding magazineInfoGhostMode;

  /**
   * Filled from the magazine_profile_toolbar id; the constructor parameter keeps that id's name
   * while the field is called toolbar.
   */
  public final CalnovoToolbar toolbar;

  public final TextView moreButton;

  public final View promoBoxContainer;

  public final TextView promoText;

  /**
   * recentIssuesRecyclerView, recommendedIssuesRecyclerView, specialIssuesRecyclerView and tocList
   * are all checked in bind, so none is null on a returned binding.
   */
  public final TitledCalnovoRecyclerView recentIssuesRecyclerView;

  public final HomeFeaturesBinding recommendationsListGhostMode;

  public final Barrier recommendationsListGhostModeBarrier;

  public final TitledCalnovoRecyclerView recommendedIssuesRecyclerView;

  public final TitledCalnovoRecyclerView specialIssuesRecyclerView;

  public final TextView specialTitle;

  public final TitledCalnovoRecyclerView tocList;

  /**
   * This is the nested binding for the toc_list_ghost_mode child, separate from tocList, which is
   * the list view looked up just before it.
   */
  public final TocListBinding tocListGhostMode;

  public final Barrier tocListGhostModeBarrier;

  public final RelativeLayout vatBoxContainer;

  public final TextView vatInfo;

  private MagazineProfileActivityBinding(CoordinatorLayout root, ScrollView scrollView,
      PaywallBinding buttonsView, CoordinatorLayout container, Guideline coverGuideline,
      Barrier descriptionBarrier, Barrier informationSeparatorBarrier,
      View informationSeparatorView, Barrier informationSeparatorViewBarrier,
      TextView issueCategory, LinearLayout issueCategoryContainer, ImageView issueCategoryIcon,
      TextView issueDescription, ImageView issueImage, TextView issueName,
      TextView issuePublicationName, HomeFeaturesBinding issuesListGhostMode,
      GhostModeBinding magazineInfoGhostMode, CalnovoToolbar magazineProfileToolbar,
      TextView moreButton, View promoBoxContainer, TextView promoText,
      TitledCalnovoRecyclerView recentIssuesRecyclerView,
      HomeFeaturesBinding recommendationsListGhostMode, Barrier recommendationsListGhostModeBarrier,
      TitledCalnovoRecyclerView recommendedIssuesRecyclerView,
      TitledCalnovoRecyclerView specialIssuesRecyclerView, TextView specialTitle,
      TitledCalnovoRecyclerView tocList, TocListBinding tocListGhostMode,
      Barrier tocListGhostModeBarrier, RelativeLayout vatBoxContainer, TextView vatInfo) {
    this.root = root;
    this.scrollView = scrollView;
    this.buttonsView = buttonsView;
    this.container = container;
    this.coverGuideline = coverGuideline;
    this.descriptionBarrier = descriptionBarrier;
    this.informationSeparatorBarrier = informationSeparatorBarrier;
    this.informationSeparatorView = informationSeparatorView;
    this.informationSeparatorViewBarrier = informationSeparatorViewBarrier;
    this.issueCategory = issueCategory;
    this.issueCategoryContainer = issueCategoryContainer;
    this.issueCategoryIcon = issueCategoryIcon;
    this.issueDescription = issueDescription;
    this.issueImage = issueImage;
    this.issueName = issueName;
    this.issuePublicationName = issuePublicationName;
    this.issuesListGhostMode = issuesListGhostMode;
    this.magazineInfoGhostMode = magazineInfoGhostMode;
    this.toolbar = magazineProfileToolbar;
    this.moreButton = moreButton;
    this.promoBoxContainer = promoBoxContainer;
    this.promoText = promoText;
    this.recentIssuesRecyclerView = recentIssuesRecyclerView;
    this.recommendationsListGhostMode = recommendationsListGhostMode;
    this.recommendationsListGhostModeBarrier = recommendationsListGhostModeBarrier;
    this.recommendedIssuesRecyclerView = recommendedIssuesRecyclerView;
    this.specialIssuesRecyclerView = specialIssuesRecyclerView;
    this.specialTitle = specialTitle;
    this.tocList = tocList;
    this.tocListGhostMode = tocListGhostMode;
    this.tocListGhostModeBarrier = tocListGhostModeBarrier;
    this.vatBoxContainer = vatBoxContainer;
    this.vatInfo = vatInfo;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attach, so the inflater has no parent from which to build layout
   * params for the root's XML layout attributes.
   */
  public static MagazineProfileActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MagazineProfileActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand, so parent still supplies layout params.
    // parent must be non-null when attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_magazine_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MagazineProfileActivityBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    // Views without a null check are optional in the layout.
    int id;
    missingId: {
      id = R.id.activity_issue_detail_scroll;
      // findChildViewById searches rootView's descendants. A found view of a different class fails
      // this cast with ClassCastException rather than with the missing-view error.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);

      // This is the first required lookup. Checks run in this order and stop at the first miss, so
      // if both buttons_view and vat_info are absent, only buttons_view is named.
      id = R.id.buttons_view;
      View buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }
      // Runs only after buttons_view was found. The included view is handed to
      // PaywallBinding.bind, and the resulting binding is what gets stored.
      PaywallBinding buttonsViewBinding = PaywallBinding.bind(buttonsView);

      // The root itself becomes container. It is cast, not looked up, so container and root end up
      // as the same object.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.cover_guideline;
      Guideline coverGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.description_barrier;
      Barrier descriptionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (descriptionBarrier == null) {
        break missingId;
      }

      id = R.id.information_separator_barrier;
      Barrier informationSeparatorBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);

      id = R.id.information_separator_view;
      View informationSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (informationSeparatorView == null) {
        break missingId;
      }

      id = R.id.information_separator_view_barrier;
      Barrier informationSeparatorViewBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);

      id = R.id.issue_category;
      TextView issueCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issueCategory == null) {
        break missingId;
      }

      id = R.id.issue_category_container;
      LinearLayout issueCategoryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (issueCategoryContainer == null) {
        break missingId;
      }

      id = R.id.issue_category_icon;
      ImageView issueCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (issueCategoryIcon == null) {
        break missingId;
      }

      id = R.id.issue_description;
      TextView issueDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issueDescription == null) {
        break missingId;
      }

      id = R.id.issue_image;
      ImageView issueImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (issueImage == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      // Unchecked, so issuePublicationName is null on the returned binding when the layout lacks
      // issue_publication_name.
      id = R.id.issue_publication_name;
      TextView issuePublicationName = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.issues_list_ghost_mode;
      View issuesListGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (issuesListGhostMode == null) {
        break missingId;
      }
      // HomeFeaturesBinding.bind is called again later for recommendations_list_ghost_mode, each
      // time with a different included root.
      HomeFeaturesBinding issuesListGhostModeBinding = HomeFeaturesBinding.bind(issuesListGhostMode);

      id = R.id.magazine_info_ghost_mode;
      View magazineInfoGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (magazineInfoGhostMode == null) {
        break missingId;
      }
      GhostModeBinding magazineInfoGhostModeBinding = GhostModeBinding.bind(magazineInfoGhostMode);

      id = R.id.magazine_profile_toolbar;
      // Stored in the toolbar field by the constructor call below.
      CalnovoToolbar magazineProfileToolbar = (CalnovoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (magazineProfileToolbar == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.promo_box_container;
      View promoBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoBoxContainer == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.recent_issues_recyclerview;
      TitledCalnovoRecyclerView recentIssuesRecyclerView = (TitledCalnovoRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recentIssuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendations_list_ghost_mode;
      View recommendationsListGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsListGhostMode == null) {
        break missingId;
      }
      HomeFeaturesBinding recommendationsListGhostModeBinding = HomeFeaturesBinding.bind(recommendationsListGhostMode);

      id = R.id.recommendations_list_ghost_mode_barrier;
      Barrier recommendationsListGhostModeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (recommendationsListGhostModeBarrier == null) {
        break missingId;
      }

      id = R.id.recommended_issues_recyclerview;
      TitledCalnovoRecyclerView recommendedIssuesRecyclerView = (TitledCalnovoRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedIssuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.special_issues_recyclerview;
      TitledCalnovoRecyclerView specialIssuesRecyclerView = (TitledCalnovoRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (specialIssuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialTitle == null) {
        break missingId;
      }

      id = R.id.toc_list;
      TitledCalnovoRecyclerView tocList = (TitledCalnovoRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tocList == null) {
        break missingId;
      }

      id = R.id.toc_list_ghost_mode;
      View tocListGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (tocListGhostMode == null) {
        break missingId;
      }
      // Wraps the found placeholder view in a TocListBinding; the raw tocListGhostMode view itself
      // is not kept.
      TocListBinding tocListGhostModeBinding = TocListBinding.bind(tocListGhostMode);

      id = R.id.toc_list_ghost_mode_barrier;
      Barrier tocListGhostModeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (tocListGhostModeBarrier == null) {
        break missingId;
      }

      id = R.id.vat_box_container;
      RelativeLayout vatBoxContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vatBoxContainer == null) {
        break missingId;
      }

      id = R.id.vat_info;
      TextView vatInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vatInfo == null) {
        break missingId;
      }

      // Reached only when every checked lookup succeeded. The same rootView object is passed both
      // as root and as container, and the argument order must match the constructor's parameter
      // list exactly.
      return new MagazineProfileActivityBinding((CoordinatorLayout) rootView, scrollView,
          buttonsViewBinding, container, coverGuideline, descriptionBarrier,
          informationSeparatorBarrier, informationSeparatorView, informationSeparatorViewBarrier,
          issueCategory, issueCategoryContainer, issueCategoryIcon, issueDescription, issueImage,
          issueName, issuePublicationName, issuesListGhostModeBinding, magazineInfoGhostModeBinding,
          magazineProfileToolbar, moreButton, promoBoxContainer, promoText, recentIssuesRecyclerView,
          recommendationsListGhostModeBinding, recommendationsListGhostModeBarrier,
          recommendedIssuesRecyclerView, specialIssuesRecyclerView, specialTitle, tocList,
          tocListGhostModeBinding, tocListGhostModeBarrier, vatBoxContainer, vatInfo);
    }
    // id holds the last id assigned before the break, which is the missing one. getResourceName
    // turns it into package:type/name form, so an absent vat_info gives a message ending in
    // id/vat_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
