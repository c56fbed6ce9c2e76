/*
 * Binds a payment-info block: an edit icon, a title text and a nested BillingInfoBinding, all
 * under a ConstraintLayout root. No inflate method exists, so callers must pass a view that is
 * already inflated. bind checks each child and the root type before it builds the object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class PaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPaymentInfo;

  /**
   * A nested binding, built from the view found under payment_info_view rather than that view
   * itself.
   */
  @NonNull
  public final BillingInfoBinding paymentInfoView;

  /**
   * The same object as rootView, taken from a cast made partway through bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView paymentTitle;

  private PaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPaymentInfo, @NonNull BillingInfoBinding paymentInfoView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.editPaymentInfo = editPaymentInfo;
    this.paymentInfoView = paymentInfoView;
    this.rootLayout = rootLayout;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.edit_payment_info;
      ImageView editPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentInfo == null) {
        break missingId;
      }
      id = R.id.payment_info_view;
      View paymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }
      // The nested binding is built before the title lookup. An exception from
      // BillingInfoBinding.bind leaves this method without the missing-id message.
      BillingInfoBinding binding_paymentInfoView = BillingInfoBinding.bind(paymentInfoView);
      // The cast sits between lookups. If edit_payment_info is missing, the missing-view error is
      // thrown first. If both earlier views exist but the root is not a ConstraintLayout,
      // ClassCastException is thrown before payment_title is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      return new PaymentInfoBinding((ConstraintLayout) rootView, editPaymentInfo,
          binding_paymentInfoView, rootLayout, paymentTitle);
    }
    // getResourceName gives the failing id's "package:type/entry" name, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
