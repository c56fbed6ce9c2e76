/*
 * Finds the views of a cover layout under a given root, checks the ones it requires, and wraps the
 * cart child in its own nested PurchaseCartBinding. bind is the only way to get an instance,
 * because the constructor is private.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class ArticleCoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coverImage;

  @Nullable
  public final Guideline leftGuide;

  @NonNull
  public final View container;

  @NonNull
  public final PurchaseCartBinding purchaseCart;

  private ArticleCoverBinding(@NonNull View rootView, @NonNull ImageView coverImage,
      @Nullable Guideline leftGuide, @NonNull View container,
      @NonNull PurchaseCartBinding purchaseCart) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.leftGuide = leftGuide;
    this.container = container;
    this.purchaseCart = purchaseCart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCoverBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break the error message names the absent view.
    // iv_cover is checked first, so it is the one reported when both it and the cart are missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Not required: the guide may be absent from the layout.
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, R.id.left_guide);

      id = R.id.purchase_cart_view_id;
      View purchaseCart = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCart == null) {
        break missingId;
      }
      // The cart binding is built only after its view is known to be non-null, so
      // PurchaseCartBinding.bind receives an existing view.
      PurchaseCartBinding binding_purchaseCart = PurchaseCartBinding.bind(purchaseCart);

      // container is given rootView itself, so it and getRoot return the same object.
      return new ArticleCoverBinding(rootView, coverImage, leftGuide, rootView,
          binding_purchaseCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
