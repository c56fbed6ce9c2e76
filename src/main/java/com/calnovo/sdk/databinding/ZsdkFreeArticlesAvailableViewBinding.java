/*
 * Binds the free-articles layout: a RelativeLayout root holding a background view and a text view.
 * bind resolves both by id and throws if either is absent. The inflate overloads only load the
 * layout, optionally add it to a parent, then defer to bind.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;

/**
 * View binding for zsdk_free_articles_available_view.
 */
public final class ZsdkFreeArticlesAvailableViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View, so the layout may use any view class for the background.
   */
  @NonNull
  public final View freeArticlesBackground;

  @NonNull
  public final TextView freeArticlesText;

  private ZsdkFreeArticlesAvailableViewBinding(@NonNull RelativeLayout rootView, @NonNull View freeArticlesBackground, @NonNull TextView freeArticlesText) {
    this.rootView = rootView;
    this.freeArticlesBackground = freeArticlesBackground;
    this.freeArticlesText = freeArticlesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.zsdk_free_articles_available_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.free_articles_background;
      View freeArticlesBackground = ViewBindings.findChildViewById(rootView, id);
      if (freeArticlesBackground == null) {
        break missingId;
      }

      id = R.id.free_articles_text;
      TextView freeArticlesText = ViewBindings.findChildViewById(rootView, id);
      if (freeArticlesText == null) {
        break missingId;
      }

      // Unlike the page bindings, this one has no background field aliasing the root; only the two
      // children are stored beside it.
      return new ZsdkFreeArticlesAvailableViewBinding((RelativeLayout) rootView, freeArticlesBackground, freeArticlesText);
    }
    // Resolves the missing child's id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
