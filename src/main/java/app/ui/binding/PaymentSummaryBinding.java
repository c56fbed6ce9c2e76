/*
 * Builds typed access to the payment summary screen. inflate creates the layout and bind resolves
 * it. bind casts the root to a CoordinatorLayout first, then wraps four included sub-layouts
 * (toolbar, error view, add-payment prompt, payment information) in their own bindings, then finds
 * the progress bar. Either a binding with all of these comes back, or an exception names the first
 * id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnovo.sdk.R;

import toolbar.ToolbarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity payment summary
 */
public final class PaymentSummaryBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * A nested binding for an included layout, built by that binding's own bind, not a single view.
   */
  public final ToolbarBinding appBar;

  /**
   * The same object as root; bind passes the cast root for both.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final ErrorViewBinding errorView;

  public final AddPaymentBinding paymentMethodCta;

  public final PaymentInformationBinding paymentSummaryView;

  public final ProgressBar progressBar;

  private PaymentSummaryBinding(CoordinatorLayout root, CoordinatorLayout coordinatorLayout,
      ToolbarBinding appBar, ErrorViewBinding errorView, AddPaymentBinding paymentMethodCta,
      PaymentInformationBinding paymentSummaryView, ProgressBar progressBar) {
    this.root = root;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.errorView = errorView;
    this.paymentMethodCta = paymentMethodCta;
    this.paymentSummaryView = paymentSummaryView;
    this.progressBar = progressBar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  public static PaymentSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R class belongs to a different
    // package.
    View root = inflater.inflate(com.ten.stereophilemag.R.layout.activity_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout missing a required
    // child throws even after addView has already added it to parent.
    return bind(root);
  }

  public static PaymentSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // This id comes from the imported R class, while the other children use the fully qualified
      // app R class.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        // Each nested bind can throw its own exception for ids missing inside the included layout,
        // before the next id here is tried.
        ToolbarBinding appBar1 = ToolbarBinding.bind(appBar);
        id = com.ten.stereophilemag.R.id.error_view_id;
        View errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
          ErrorViewBinding errorView1 = ErrorViewBinding.bind(errorView);
          id = com.ten.stereophilemag.R.id.payment_method_call_to_action_id;
          View paymentMethodCta = ViewBindings.findChildViewById(rootView, id);
          if (paymentMethodCta != null) {
            AddPaymentBinding paymentMethodCta1 = AddPaymentBinding.bind(paymentMethodCta);
            id = com.ten.stereophilemag.R.id.payment_summary_view_id;
            View paymentSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (paymentSummaryView != null) {
              PaymentInformationBinding paymentSummaryView1 = PaymentInformationBinding.bind(paymentSummaryView);
              // The progress bar id is taken from yet another library's R class.
              id = com.facebook.login.R.id.progress_bar;
              ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
              if (progressBar != null) {
                return new PaymentSummaryBinding(coordinatorLayout, coordinatorLayout, appBar1, errorView1, paymentMethodCta1, paymentSummaryView1, progressBar);
              }
            }
          }
        }
      }
    }
    final String missingId;
    // id holds whichever of the five ids last failed. For example, a missing payment summary view
    // leaves id at payment_summary_view_id.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
