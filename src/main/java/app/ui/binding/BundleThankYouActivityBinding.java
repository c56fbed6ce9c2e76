/*
 * Binds the views of the activity_bundle_thank_you layout, whose root is a RelativeLayout, into
 * final fields. The nested toolbar is wrapped in its own ToolbarBinding built from the found view,
 * so callers reach its children through toolbarThankYou. Both inflate overloads pass the inflated
 * root to bind, which throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

import toolbar.ToolbarBinding;

public final class BundleThankYouActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; the layout's root view is also exposed under this name.
   */
  @NonNull
  public final RelativeLayout bundleThankYouActivity;

  @NonNull
  public final ToolbarBinding toolbarThankYou;

  @NonNull
  public final TextView readyMessage;

  @NonNull
  public final TextView welcomeMessage;

  @NonNull
  public final Button exploreButton;

  private BundleThankYouActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bundleThankYouActivity, @NonNull ToolbarBinding toolbarThankYou,
      @NonNull TextView tvReadyMessage, @NonNull TextView tvWelcomeMessage,
      @NonNull Button tyExploreButton) {
    this.rootView = rootView;
    this.bundleThankYouActivity = bundleThankYouActivity;
    this.toolbarThankYou = toolbarThankYou;
    this.readyMessage = tvReadyMessage;
    this.welcomeMessage = tvWelcomeMessage;
    this.exploreButton = tyExploreButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleThankYouActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleThankYouActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bundle_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleThankYouActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root itself fills this field, so no lookup is done and id is not set before it. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout bundleThankYouActivity = (RelativeLayout) rootView;

      id = R.id.toolbar_thank_you;
      View toolbarThankYou = ViewBindings.findChildViewById(rootView, id);
      if (toolbarThankYou == null) {
        break missingId;
      }
      // The toolbar view is handed to ToolbarBinding.bind only after the null check, and before
      // the text views below are looked up.
      ToolbarBinding binding_toolbarThankYou = ToolbarBinding.bind(toolbarThankYou);

      id = R.id.tv_ready_message;
      TextView tvReadyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyMessage == null) {
        break missingId;
      }

      id = R.id.tv_welcome_message;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.ty_explore_button;
      Button tyExploreButton = ViewBindings.findChildViewById(rootView, id);
      if (tyExploreButton == null) {
        break missingId;
      }

      return new BundleThankYouActivityBinding((RelativeLayout) rootView, bundleThankYouActivity,
          binding_toolbarThankYou, tvReadyMessage, tvWelcomeMessage, tyExploreButton);
    }
    // id still holds the lookup that failed, for example tv_welcome_message when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
