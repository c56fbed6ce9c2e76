/*
 * Wraps an already inflated view so it can be passed where a ViewBinding is expected; bind() does
 * no lookups, so it never fails on missing children.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the purchase cart that ArticleCoverBinding binds under purchase_cart_view_id
 * (res/layout/purchase_cart.xml); only its root is used.
 */
public final class PurchaseCartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PurchaseCartBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Accepts any view as root since no cast is made, and each call builds a new wrapper.
   */
  @NonNull
  public static PurchaseCartBinding bind(@NonNull View rootView) {
    return new PurchaseCartBinding(rootView);
  }
}
