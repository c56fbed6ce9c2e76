/*
 * Binds the thank-you-for-reading page: a RelativeLayout root holding a close text, the issue
 * image, an issue name and date text, a thank-you message and a button. The two inflate overloads
 * load the layout and call bind, which resolves the five children in order. The first child not
 * found ends the lookup, and its resource name goes into the thrown NullPointerException, so no
 * binding with a null field is ever returned.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;

/**
 * View binding for zsdk_fragment_thank_you_for_reading.
 */
public final class ZsdkFragmentThankYouForReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind stores the root in this field as well, so it is not a separate child of the root.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * The close control is a TextView, not a Button, so any click handling is set on the text view.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ImageView ivThankYouIssueImage;

  @NonNull
  public final TextView tvIssueNameAndDate;

  @NonNull
  public final TextView tvThankYouForReading;

  @NonNull
  public final Button btnGoToThankYouForReadingCallback;

  private ZsdkFragmentThankYouForReadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBackground, @NonNull TextView tvClose, @NonNull ImageView ivThankYouIssueImage, @NonNull TextView tvIssueNameAndDate, @NonNull TextView tvThankYouForReading, @NonNull Button btnGoToThankYouForReadingCallback) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.tvClose = tvClose;
    this.ivThankYouIssueImage = ivThankYouIssueImage;
    this.tvIssueNameAndDate = tvIssueNameAndDate;
    this.tvThankYouForReading = tvThankYouForReading;
    this.btnGoToThankYouForReadingCallback = btnGoToThankYouForReadingCallback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach step; the root then has no parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zsdk_fragment_thank_you_for_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Each step sets id before its lookup, so the break leaves the failing id in it. For a layout
    // missing only the button, the message names btn_go_to_thank_you_for_reading_callback.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.iv_thank_you_issue_image;
      ImageView ivThankYouIssueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThankYouIssueImage == null) {
        break missingId;
      }

      id = R.id.tv_issue_name_and_date;
      TextView tvIssueNameAndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueNameAndDate == null) {
        break missingId;
      }

      id = R.id.tv_thank_you_for_reading;
      TextView tvThankYouForReading = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouForReading == null) {
        break missingId;
      }

      id = R.id.btn_go_to_thank_you_for_reading_callback;
      Button btnGoToThankYouForReadingCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToThankYouForReadingCallback == null) {
        break missingId;
      }

      // The root is cast twice, once per field. A root that is not a RelativeLayout throws
      // ClassCastException here, after all children were found.
      return new ZsdkFragmentThankYouForReadingBinding((RelativeLayout) rootView, (RelativeLayout) rootView, tvClose, ivThankYouIssueImage, tvIssueNameAndDate, tvThankYouForReading, btnGoToThankYouForReadingCallback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
