/*
 * Binds a purchase footer: cancel and purchase ConversionButtons, a consent text, and a nested
 * ImageTextBinding. The root is kept as a plain View and never cast. So bind accepts a root of any
 * view type, as long as the four children are found beneath it. No inflate method exists; callers
 * pass a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.purchases.main.presentation.customview.ConversionButton;

public final class PurchaseFooterBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so getRoot returns it without any cast.
   */
  @NonNull
  private final View rootView;

  /**
   * A nested binding, built from the view found under braintree_footer rather than that view
   * itself.
   */
  @NonNull
  public final ImageTextBinding braintreeFooter;

  @NonNull
  public final ConversionButton btnCancel;

  @NonNull
  public final ConversionButton btnPurchase;

  @NonNull
  public final TextView purchaseConsent;

  private PurchaseFooterBinding(@NonNull View rootView, @NonNull ImageTextBinding braintreeFooter,
      @NonNull ConversionButton btnCancel, @NonNull ConversionButton btnPurchase,
      @NonNull TextView purchaseConsent) {
    this.rootView = rootView;
    this.braintreeFooter = braintreeFooter;
    this.btnCancel = btnCancel;
    this.btnPurchase = btnPurchase;
    this.purchaseConsent = purchaseConsent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFooterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.braintree_footer;
      View braintreeFooter = ViewBindings.findChildViewById(rootView, id);
      if (braintreeFooter == null) {
        break missingId;
      }
      // The nested binding is built before the buttons are searched. An exception from
      // ImageTextBinding.bind leaves this method without the missing-id message.
      ImageTextBinding binding_braintreeFooter = ImageTextBinding.bind(braintreeFooter);
      id = R.id.btn_cancel;
      // The generic lookup casts on assignment; a view with this id that is not a ConversionButton
      // throws ClassCastException.
      ConversionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_purchase;
      ConversionButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }
      id = R.id.purchase_consent;
      TextView purchaseConsent = ViewBindings.findChildViewById(rootView, id);
      if (purchaseConsent == null) {
        break missingId;
      }

      // rootView is passed through uncast. The only failures that can reach this point come from
      // the lookups and the nested bind above.
      return new PurchaseFooterBinding(rootView, binding_braintreeFooter, btnCancel, btnPurchase,
          purchaseConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
