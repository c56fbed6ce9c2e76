/*
 * Binds the article player screen's layout to typed fields. inflate builds the view tree from
 * activity_article_player, and bind finds each required child by id under the given root. The root
 * must be a FrameLayout because bind casts it, and every child listed here must be present or bind
 * throws. The fields are final and set once in the private constructor, so a binding refers to the
 * views of exactly one inflated tree; a second inflate gives a second, separate tree.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.calnovo.sdk.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * View binding for activity_article_player.
 */
public final class ActivityArticlePlayerBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvStoryTitle;

  @NonNull
  public final TextView tvIssueTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView errorView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each field has
   * already been checked as non-null.
   */
  private ActivityArticlePlayerBinding(@NonNull FrameLayout rootView, @NonNull CalnovoToolbar toolbar, @NonNull ImageView ivCover, @NonNull TextView tvStoryTitle, @NonNull TextView tvIssueTitle, @NonNull ProgressBar progressBar, @NonNull PlayerControlView playerView, @NonNull FrameLayout overlay, @NonNull ProgressBar loadingView, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivCover = ivCover;
    this.tvStoryTitle = tvStoryTitle;
    this.tvIssueTitle = tvIssueTitle;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.overlay = overlay;
    this.loadingView = loadingView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the XML root's layout parameters are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned root is the
    // inflated view and not the parent. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_article_player, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Children are checked in this fixed order. When several are missing, the error names the
      // toolbar first, then iv_cover, and so on down the list.
      id = R.id.toolbar;
      CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_issue_title;
      TextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityArticlePlayerBinding((FrameLayout) rootView, toolbar, ivCover, tvStoryTitle, tvIssueTitle, progressBar, playerView, overlay, loadingView, errorView);
    }
    // Turns the int id into its full resource name, such as <package>:id/error_view, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
