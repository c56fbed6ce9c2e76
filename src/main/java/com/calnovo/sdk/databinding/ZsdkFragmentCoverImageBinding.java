/*
 * Holds typed references to the cover image page views: a progress bar and the cover ImageView
 * inside a RelativeLayout root. Both inflate overloads funnel into bind. bind resolves the two
 * children by id and throws a NullPointerException naming the first absent id instead of returning
 * a partial binding.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;

/**
 * View binding for zsdk_fragment_cover_image.
 */
public final class ZsdkFragmentCoverImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind passes rootView for both fields, so the background layout is the
   * whole page.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivCoverImage;

  private ZsdkFragmentCoverImageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBackground, @NonNull ProgressBar progressBar, @NonNull ImageView ivCoverImage) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.progressBar = progressBar;
    this.ivCoverImage = ivCoverImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing supplies layout parameters for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zsdk_fragment_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The progress bar is looked up first, so a layout missing both children reports
      // progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the inflated root is not a RelativeLayout.
      return new ZsdkFragmentCoverImageBinding((RelativeLayout) rootView, (RelativeLayout) rootView, progressBar, ivCoverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
