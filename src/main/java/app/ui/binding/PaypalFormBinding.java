/*
 * Binds a card holding an image button, a form container, a progress bar and an email label under
 * a CardView root. bind looks them up in the order btn_paypal, paypal_form_id, paypal_progress,
 * tv_email_paypal, and throws naming the first id that is absent. The constructor takes its
 * arguments in a different order from the lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class PaypalFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton payPalButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final ProgressBar progressBar;

  private PaypalFormBinding(@NonNull CardView rootView, @NonNull ImageButton payPalButton,
      @NonNull TextView emailText, @NonNull RelativeLayout formLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.payPalButton = payPalButton;
    this.emailText = emailText;
    this.formLayout = formLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * If both paypal_progress and tv_email_paypal are missing, the message names paypal_progress,
   * because lookups stop at the first null.
   */
  @NonNull
  public static PaypalFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_paypal;
      ImageButton payPalButton = ViewBindings.findChildViewById(rootView, id);
      if (payPalButton == null) {
        break missingId;
      }

      id = R.id.paypal_form_id;
      RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.paypal_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_email_paypal;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order: emailText comes before
      // formLayout. Their types differ, so swapping them would not compile.
      return new PaypalFormBinding((CardView) rootView, payPalButton, emailText, formLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
