/*
 * Binds the issue cover screen: a RelativeLayout root holding a cover image and a toolbar, which
 * is bound as a nested ToolbarBinding. inflate builds the layout and passes its root to bind,
 * which requires both views and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import toolbar.ToolbarBinding;

public final class IssueCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is spelled coverImageview and the constructor parameter coverImageView; both hold
   * the cover_imageview view.
   */
  @NonNull
  public final ImageView coverImageview;

  @NonNull
  public final ToolbarBinding toolbarCover;

  private IssueCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImageView,
      @NonNull ToolbarBinding toolbarCover) {
    this.rootView = rootView;
    this.coverImageview = coverImageView;
    this.toolbarCover = toolbarCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not parent, comes back for bind; it is attached
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_issue_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_imageview;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_cover;
      View toolbarCover = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCover == null) {
        break missingId;
      }
      // The toolbar's children are resolved here, so a toolbar layout that lacks one of them fails
      // inside ToolbarBinding.bind.
      ToolbarBinding binding_toolbarCover = ToolbarBinding.bind(toolbarCover);

      return new IssueCoverBinding((RelativeLayout) rootView, coverImageView, binding_toolbarCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
