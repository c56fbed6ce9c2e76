/*
 * Wraps one perk row: a text view and a verification image under a ConstraintLayout root. inflate
 * creates the row and passes it to bind, which returns the binding only when both children exist.
 * Otherwise it throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the aycr perk item
 */
public final class PerkItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView perkText;

  public final ImageView verifiedImage;

  private PerkItemBinding(ConstraintLayout root, TextView perkText, ImageView verifiedImage) {
    this.root = root;
    this.perkText = perkText;
    this.verifiedImage = verifiedImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PerkItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The text is checked first, so if both views are missing, only perkText is named.
      id = R.id.perkText;
      TextView perkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (perkText != null) {
        id = R.id.verifiedImg;
        ImageView verifiedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (verifiedImage != null) {
          // The root is cast only after both lookups succeed; a wrong root type then throws
          // ClassCastException.
          return new PerkItemBinding((ConstraintLayout) rootView, perkText, verifiedImage);
        }
      }
    }
    final String missingId;
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PerkItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. A true attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_aycr_perk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
