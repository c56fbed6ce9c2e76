/*
 * Binds the HTML reader screen, zsdk_activity_html_reader, to typed fields. inflate builds the
 * tree, and bind walks the required children by id in a fixed order and throws on the first one
 * missing. The preview unlock box is an included layout, so bind hands that view to
 * ZsdkArticlePreviewUnlockBinding.bind and stores the nested binding instead of the view. The
 * CoordinatorLayout root is exposed twice: through getRoot and as coordinatorLayout.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.common.view.ConversionBoxView;
import com.calnovo.sdk.presentation.reader.view.custom.AdvertisementBadge;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkAnimationView;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;

/**
 * View binding for zsdk_activity_html_reader.
 */
public final class ZsdkActivityHtmlReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TocLayout tocLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final Toolbar htmlToolbar;

  @NonNull
  public final TextView htmlToolbarTitle;

  @NonNull
  public final AdvertisementBadge advertBadge;

  @NonNull
  public final ConversionBoxView conversionBox;

  /**
   * This is a nested binding, not a view. Its getRoot is the included CardView, and the unlock
   * model is set through its setModel.
   */
  @NonNull
  public final ZsdkArticlePreviewUnlockBinding articlePreviewUnlock;

  @NonNull
  public final BookmarkAnimationView bookmarkAnimation;

  @NonNull
  public final ReaderBottomBar bottomBar;

  private ZsdkActivityHtmlReaderBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull TocLayout tocLayout, @NonNull RelativeLayout relativeLayout, @NonNull ViewPager viewpager, @NonNull Toolbar htmlToolbar, @NonNull TextView htmlToolbarTitle, @NonNull AdvertisementBadge advertBadge, @NonNull ConversionBoxView conversionBox, @NonNull ZsdkArticlePreviewUnlockBinding articlePreviewUnlock, @NonNull BookmarkAnimationView bookmarkAnimation, @NonNull ReaderBottomBar bottomBar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.tocLayout = tocLayout;
    this.relativeLayout = relativeLayout;
    this.viewpager = viewpager;
    this.htmlToolbar = htmlToolbar;
    this.htmlToolbarTitle = htmlToolbarTitle;
    this.advertBadge = advertBadge;
    this.conversionBox = conversionBox;
    this.articlePreviewUnlock = articlePreviewUnlock;
    this.bookmarkAnimation = bookmarkAnimation;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout parameters are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added only when attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_activity_html_reader, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // There is no lookup for coordinatorLayout, because it is the root itself, which bind
      // receives directly.
      id = R.id.toc_layout;
      TocLayout tocLayout = ViewBindings.findChildViewById(rootView, id);
      if (tocLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.html_toolbar;
      Toolbar htmlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htmlToolbar == null) {
        break missingId;
      }

      id = R.id.html_toolbar_title;
      TextView htmlToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (htmlToolbarTitle == null) {
        break missingId;
      }

      id = R.id.advert_badge;
      AdvertisementBadge advertBadge = ViewBindings.findChildViewById(rootView, id);
      if (advertBadge == null) {
        break missingId;
      }

      id = R.id.conversion_box;
      ConversionBoxView conversionBox = ViewBindings.findChildViewById(rootView, id);
      if (conversionBox == null) {
        break missingId;
      }

      id = R.id.article_preview_unlock;
      // The included view is found as a plain View. The nested bind then checks and casts its own
      // children.
      View articlePreviewUnlock = ViewBindings.findChildViewById(rootView, id);
      if (articlePreviewUnlock == null) {
        break missingId;
      }
      // This can throw its own NullPointerException for unlock_icon or unlock_text, or a
      // ClassCastException if the included root is not a CardView. Either happens before
      // bookmark_animation and bottom_bar are looked up.
      ZsdkArticlePreviewUnlockBinding binding_articlePreviewUnlock = ZsdkArticlePreviewUnlockBinding.bind(articlePreviewUnlock);

      id = R.id.bookmark_animation;
      BookmarkAnimationView bookmarkAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkAnimation == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ReaderBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // rootView is cast once for each parameter, so both fields point to the same
      // CoordinatorLayout.
      return new ZsdkActivityHtmlReaderBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, tocLayout, relativeLayout, viewpager, htmlToolbar, htmlToolbarTitle, advertBadge, conversionBox, binding_articlePreviewUnlock, bookmarkAnimation, bottomBar);
    }
    // Names the first missing id from the lookups above. Failures inside the nested bind raise
    // their own message instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
