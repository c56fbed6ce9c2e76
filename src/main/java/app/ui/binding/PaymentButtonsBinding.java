/*
 * Binds two required views, cancel and save, plus an optional LinearLayout container, all found
 * under a given root. Only bind is offered. A missing button raises a NullPointerException naming
 * its id, while a missing container just leaves paymentButtons null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class PaymentButtonsBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, so bind accepts a root of any view class.
   */
  @NonNull
  private final View root;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View saveButton;

  /**
   * This is null when the layout has no payment_buttons child, so callers must check it before
   * use.
   */
  @Nullable
  public final LinearLayout paymentButtons;

  private PaymentButtonsBinding(@NonNull final View root, @NonNull final View cancelButton,
      @NonNull final View saveButton, @Nullable final LinearLayout paymentButtons) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.paymentButtons = paymentButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PaymentButtonsBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      final View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      final View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Optional view: may be absent from this layout.
      final LinearLayout paymentButtons = ViewBindings.findChildViewById(rootView,
          R.id.payment_buttons);

      // rootView is passed as it is; unlike the holders that cast their root, this step cannot
      // fail.
      return new PaymentButtonsBinding(rootView, cancelButton, saveButton, paymentButtons);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
