/*
 * Binds a LinearLayout that holds a login button and a MaterialButton, each found by id. inflate
 * builds the tree from R.layout.view_facebook_button and then calls bind. bind either returns the
 * holder or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.ten.stereophilemag.R;

public final class FacebookButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final MaterialButton authButton;

  private FacebookButtonBinding(@NonNull final LinearLayout root,
      @NonNull final LoginButton fbLoginButton, @NonNull final MaterialButton authButton) {
    this.root = root;
    this.fbLoginButton = fbLoginButton;
    this.authButton = authButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FacebookButtonBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // This button is searched first, so if both buttons are missing the error names this id.
      id = R.id.fb_login_button_from_fb_framework;
      final LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.view_auth_button_b;
      final MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      return new FacebookButtonBinding((LinearLayout) rootView, fbLoginButton, authButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FacebookButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params. Attaching is done separately by
    // addView, and only when asked, before the view is bound.
    View root = inflater.inflate(R.layout.view_facebook_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
