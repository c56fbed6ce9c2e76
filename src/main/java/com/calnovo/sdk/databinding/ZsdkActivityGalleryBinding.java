/*
 * Binds the gallery screen's layout, zsdk_activity_gallery, whose root must be a RelativeLayout.
 * inflate creates the tree and hands it to bind. bind finds the pager, the page-count text and the
 * two close views by id, and throws NullPointerException naming the first one that is missing.
 * Each binding holds the views of a single inflated tree.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.calnovo.sdk.R;

/**
 * View binding for zsdk_activity_gallery.
 */
public final class ZsdkActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvNumPages;

  @NonNull
  public final TextView tvCloseText;

  @NonNull
  public final ImageView ivCloseButton;

  private ZsdkActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView tvNumPages, @NonNull TextView tvCloseText, @NonNull ImageView ivCloseButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tvNumPages = tvNumPages;
    this.tvCloseText = tvCloseText;
    this.ivCloseButton = ivCloseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are dropped and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflate itself. Attaching happens only through the
    // explicit addView below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.zsdk_activity_gallery, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // view_pager is checked first, so it is the one named when it is missing along with any of
      // the later views.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_num_pages;
      TextView tvNumPages = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPages == null) {
        break missingId;
      }

      id = R.id.tv_close_text;
      TextView tvCloseText = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseText == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ZsdkActivityGalleryBinding((RelativeLayout) rootView, viewPager, tvNumPages, tvCloseText, ivCloseButton);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
