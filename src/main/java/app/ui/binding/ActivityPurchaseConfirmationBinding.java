/*
 * Wraps the inflated purchase confirmation screen so callers reach its toolbar, cart summary,
 * payment summary and two cards through typed fields instead of repeated id lookups. Both inflate
 * methods end in bind, and callers can also pass an existing root to bind directly. bind looks up
 * each child by id and wraps the toolbar, cart summary and payment summary in their own bindings.
 * It builds the instance once every required view is found, and otherwise throws with the missing
 * view's resource name. The root must be a CoordinatorLayout, and the two cards may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

import toolbar.ToolbarBinding;

public final class ActivityPurchaseConfirmationBinding implements ViewBinding {
    /**
     * Same object as coordinatorLayout and returned by getRoot; a root of any other type makes the
     * cast in bind fail with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarBinding appBar;

    @NonNull
    public final ArticleCoverBinding cartSummary;

    /**
     * Null when the inflated layout has no view with the footer id, because bind does not fail on
     * it, so callers must check it before use.
     */
    @Nullable
    public final CardView confirmFooter;

    /**
     * This is the root view itself after the cast in bind, not a separate child.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Null in the same way as confirmFooter, because its lookup result is stored unchecked.
     */
    @Nullable
    public final CardView detailsCard;

    @NonNull
    public final PaymentInfoBinding paymentSummary;

    private ActivityPurchaseConfirmationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ToolbarBinding appBar, @NonNull ArticleCoverBinding cartSummary,
            @Nullable CardView confirmFooter, @NonNull CoordinatorLayout coordinatorLayout,
            @Nullable CardView detailsCard, @NonNull PaymentInfoBinding paymentSummary) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cartSummary = cartSummary;
        this.confirmFooter = confirmFooter;
        this.coordinatorLayout = coordinatorLayout;
        this.detailsCard = detailsCard;
        this.paymentSummary = paymentSummary;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the layout's root element are not turned
     * into layout params, and the view comes back unattached.
     */
    @NonNull
    public static ActivityPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater with attach set to false, so it only shapes the layout
     * params; attachment happens through addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static ActivityPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.ten.stereophilemag.R.layout.activity_purchase_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view not found, in the order app bar,
     * cart summary, payment summary; a view of the wrong class fails its cast with
     * ClassCastException instead.
     */
    @NonNull
    public static ActivityPurchaseConfirmationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with that id.
        int id;
        missingId: {
            // The cast runs before any lookup, so a wrong root type fails even when every child
            // exists.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs here, before the remaining lookups, so any exception it
            // raises comes ahead of a missing cart or payment view being reported.
            ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

            // The two cards may be absent, so they are not checked.
            CardView detailsCard = ViewBindings.findChildViewById(rootView,
                    com.ten.stereophilemag.R.id.details_card_view);

            CardView confirmFooter = ViewBindings.findChildViewById(rootView,
                    com.ten.stereophilemag.R.id.ll_confirm_footer);

            id = com.ten.stereophilemag.R.id.purchase_cart_summary_view_id;
            View cartSummary = ViewBindings.findChildViewById(rootView, id);
            if (cartSummary == null) {
                break missingId;
            }
            ArticleCoverBinding binding_cartSummary = ArticleCoverBinding.bind(cartSummary);

            id = com.ten.stereophilemag.R.id.purchase_payment_summary_view_id;
            View paymentSummary = ViewBindings.findChildViewById(rootView, id);
            if (paymentSummary == null) {
                break missingId;
            }
            PaymentInfoBinding binding_paymentSummary = PaymentInfoBinding.bind(paymentSummary);

            // rootView is cast again and also passed as coordinatorLayout, so both fields hold the
            // same root.
            return new ActivityPurchaseConfirmationBinding((CoordinatorLayout) rootView,
                    binding_appBar, binding_cartSummary, confirmFooter, coordinatorLayout,
                    detailsCard, binding_paymentSummary);
        }
        // Reached only through a break, with id still holding the failed lookup; for example, if
        // the cart summary is missing, the message names that id and not the app bar's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
