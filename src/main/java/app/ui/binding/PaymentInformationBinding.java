/*
 * Binds a payment summary under a LinearLayout root: delete and edit buttons plus a nested billing
 * section bound by BillingInfoBinding. bind finds the two buttons, then the nested section, then
 * casts the root, and builds the instance only after all of these succeed. A missing id ends the
 * search at that point and is named in the thrown exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class PaymentInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from btn_delete through the constructor's deleteButton parameter.
   */
  @NonNull
  public final Button deletePaymentMethodButton;

  /**
   * Filled from btn_update through the constructor's updateButton parameter; the field name and
   * the id differ.
   */
  @NonNull
  public final Button editPaymentMethodButton;

  @NonNull
  public final BillingInfoBinding paymentInfo;

  @NonNull
  public final LinearLayout paymentSummaryRoot;

  private PaymentInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteButton, @NonNull Button updateButton,
      @NonNull BillingInfoBinding paymentInformation, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.deletePaymentMethodButton = deleteButton;
    this.editPaymentMethodButton = updateButton;
    this.paymentInfo = paymentInformation;
    this.paymentSummaryRoot = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.payment_information_view_id;
      View paymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformation == null) {
        break missingId;
      }
      // The nested section's own children are checked inside BillingInfoBinding.bind, and any
      // exception it throws propagates unchanged.
      BillingInfoBinding binding_paymentInformation = BillingInfoBinding.bind(paymentInformation);

      // The same object as rootView, cast here because findChildViewById searches only the root's
      // children.
      LinearLayout layout = (LinearLayout) rootView;

      return new PaymentInformationBinding((LinearLayout) rootView, deleteButton, updateButton,
          binding_paymentInformation, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
