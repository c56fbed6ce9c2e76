/*
 * Gives typed access to the views of the conversion box layout: a close icon, a cover image, the
 * publication and issue names and a navigation button. inflate loads the layout and passes its
 * root to bind. bind finds each child by id in a fixed order and either builds the binding or
 * throws, naming the first missing one. The root must be a LinearLayout, since bind casts it.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;

/**
 * View binding for zsdk_conversion_box.
 */
public final class ZsdkConversionBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind passes the root itself here, so this field and getRoot always
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout conversionBoxContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final TextView tvPublicationName;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final Button btNavigate;

  private ZsdkConversionBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout conversionBoxContainer, @NonNull ImageView ivClose, @NonNull ImageView ivCoverImage, @NonNull TextView tvPublicationName, @NonNull TextView tvIssueName, @NonNull Button btNavigate) {
    this.rootView = rootView;
    this.conversionBoxContainer = conversionBoxContainer;
    this.ivClose = ivClose;
    this.ivCoverImage = ivCoverImage;
    this.tvPublicationName = tvPublicationName;
    this.tvIssueName = tvIssueName;
    this.btNavigate = btNavigate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkConversionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkConversionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the root the parent's
    // layout parameters while keeping the attach step under this method's control. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.zsdk_conversion_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkConversionBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Children are checked in the order close, cover, publication name, issue name, button. If
    // both the cover and the button are absent, the exception reports the cover.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.bt_navigate;
      Button btNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btNavigate == null) {
        break missingId;
      }

      return new ZsdkConversionBoxBinding((LinearLayout) rootView, (LinearLayout) rootView, ivClose, ivCoverImage, tvPublicationName, tvIssueName, btNavigate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
