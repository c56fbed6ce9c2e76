/*
 * Gives typed access to the story page: a RelativeLayout root holding a nested scroll view, the
 * free-articles view, the reader web view, a shadow_preview_article view and a progress bar.
 * Inflation feeds bind, which resolves the five children by id in order. It either returns a
 * binding with all of them non-null or throws, naming the first one not found. The root doubles as
 * the background field.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.common.view.FreeArticlesAvailableView;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;

/**
 * View binding for zsdk_fragment_story_view.
 */
public final class ZsdkFragmentStoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set to the root by bind, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final NestedScrollView contentNestedScrollView;

  @NonNull
  public final FreeArticlesAvailableView articlesAvailableView;

  @NonNull
  public final ReaderWebView readerWebview;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View shadowPreviewArticle;

  @NonNull
  public final ProgressBar progressBar;

  private ZsdkFragmentStoryViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBackground, @NonNull NestedScrollView contentNestedScrollView, @NonNull FreeArticlesAvailableView articlesAvailableView, @NonNull ReaderWebView readerWebview, @NonNull View shadowPreviewArticle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.contentNestedScrollView = contentNestedScrollView;
    this.articlesAvailableView = articlesAvailableView;
    this.readerWebview = readerWebview;
    this.shadowPreviewArticle = shadowPreviewArticle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout parameters but left unattached. addView
    // below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_fragment_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.content_nested_scroll_view;
      NestedScrollView contentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.articles_available_view;
      // FreeArticlesAvailableView and ReaderWebView are looked up with their own types. A view of
      // another class carrying the same id fails at the assignment with ClassCastException, not
      // with the missing-view exception.
      FreeArticlesAvailableView articlesAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (articlesAvailableView == null) {
        break missingId;
      }

      id = R.id.reader_webview;
      ReaderWebView readerWebview = ViewBindings.findChildViewById(rootView, id);
      if (readerWebview == null) {
        break missingId;
      }

      id = R.id.shadow_preview_article;
      View shadowPreviewArticle = ViewBindings.findChildViewById(rootView, id);
      if (shadowPreviewArticle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ZsdkFragmentStoryViewBinding((RelativeLayout) rootView, (RelativeLayout) rootView, contentNestedScrollView, articlesAvailableView, readerWebview, shadowPreviewArticle, progressBar);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
