/*
 * Holds typed references to one subscription option row: a ConstraintLayout with description,
 * period and price texts, plus a barrier and a guide view. inflate produces the row and bind fills
 * the binding, throwing with the resource name of the first child it cannot find. Every field on a
 * returned binding is non-null and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionOptionItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Barrier bottomBarrier;

  public final View bottomGuide;

  /**
   * Same view as root; bind casts rootView for both.
   */
  public final ConstraintLayout container;

  public final TextView tvSubscriptionDesc;

  /**
   * Holds the ft_period view, which the constructor receives as periodText.
   */
  public final TextView ftPeriod;

  public final TextView tvSubscriptionPrice;

  private SubscriptionOptionItemBinding(ConstraintLayout root, Barrier bottomBarrier,
      View bottomGuide, ConstraintLayout container, TextView descriptionText, TextView periodText,
      TextView priceText) {
    this.root = root;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.container = container;
    this.tvSubscriptionDesc = descriptionText;
    this.ftPeriod = periodText;
    this.tvSubscriptionPrice = priceText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is added to it by hand
   * after inflating detached.
   */
  public static SubscriptionOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionOptionItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      View bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      // The lookups run bottom_barrier, bottom_guide, ft_period, then the two tv_ ids, and that
      // order decides which id is named when several are missing.
      id = R.id.ft_period;
      TextView periodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      // The cast comes after three lookups. A root that is not a ConstraintLayout surfaces as
      // ClassCastException only once those three views were found; if one is missing, the
      // missing-view error comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_subscription_desc;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_subscription_price;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new SubscriptionOptionItemBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomGuide, container, descriptionText, periodText, priceText);
    }
    // id is the last one assigned before the break, so an absent tv_subscription_price gives a
    // message ending in id/tv_subscription_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
