/*
 * Holds typed references to the views of a payment call-to-action layout whose root is a
 * ConstraintLayout, built from an existing view tree by bind. bind looks up the button, icon,
 * message and title in a fixed order and stops at the first one that is absent. When all four are
 * found, it passes them with the root to the private constructor, so every instance has all fields
 * set. getRoot returns the same root the fields were found under.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class AddPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPaymentMethodButton;

  @NonNull
  public final ImageView addPaymentIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Refers to the same object as rootView. findChildViewById searches only the root's children, so
   * the root is supplied by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout paymentMethodCallToActionRoot;

  private AddPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button addPaymentButton,
      @NonNull ImageView addPaymentIcon, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.addPaymentMethodButton = addPaymentButton;
    this.addPaymentIcon = addPaymentIcon;
    this.messageText = messageText;
    this.titleText = titleText;
    this.paymentMethodCallToActionRoot = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so when a break leaves the block it still holds the id
    // that was not found. For example, if the button is found but the icon is not, the exception
    // names add_payment_iv.
    missingId: {
      id = R.id.add_payment_button;
      Button addPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.add_payment_iv;
      ImageView addPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentIcon == null) {
        break missingId;
      }

      id = R.id.add_payment_message_tv;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.add_payment_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It is reached
      // only after all four children have been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AddPaymentBinding((ConstraintLayout) rootView, addPaymentButton, addPaymentIcon,
          messageText, titleText, rootLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
