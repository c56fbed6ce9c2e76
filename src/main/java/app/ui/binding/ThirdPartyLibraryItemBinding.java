/*
 * Binds one row layout: a ConstraintLayout holding a license text and a name text. inflate builds
 * a row from R.layout.view_third_party_library_item, adds it to parent only on request, and calls
 * bind. bind returns the holder or throws, naming the first of the two ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class ThirdPartyLibraryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView licenseText;

  @NonNull
  public final TextView nameText;

  private ThirdPartyLibraryItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView licenseText, @NonNull final TextView nameText) {
    this.root = root;
    this.licenseText = licenseText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThirdPartyLibraryItemBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // The license text is checked before the name, so a row missing both reports the license id.
      id = R.id.view_third_party_library_item_license_tv;
      final TextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      id = R.id.view_third_party_library_item_name_tv;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after both texts are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new ThirdPartyLibraryItemBinding((ConstraintLayout) rootView, licenseText, nameText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThirdPartyLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the row its layout params here, but the row is added only by the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_third_party_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
