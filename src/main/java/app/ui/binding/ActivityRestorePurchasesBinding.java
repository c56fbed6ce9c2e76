/*
 * Gives typed access to the restore-purchases screen: a toolbar binding, the restore button, two
 * guidelines, a message text view and the ConstraintLayout root. Inflation always ends in bind.
 * bind requires every child, stops at the first lookup that returns null, and throws with that
 * id's resource name. The layout field and rootView hold the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.purchases.main.presentation.customview.ConversionButton;

import toolbar.ToolbarBinding;

public final class ActivityRestorePurchasesBinding implements ViewBinding {
    /**
     * Same object as layout; a root that is not a ConstraintLayout fails the cast inside bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding appBar;

    @NonNull
    public final ConversionButton restoreButton;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * Guidelines are looked up like any other child and are required, so a layout without one
     * makes bind throw.
     */
    @NonNull
    public final Guideline leftGuide;

    @NonNull
    public final Guideline rightGuide;

    @NonNull
    public final TextView messageView;

    private ActivityRestorePurchasesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding appBar, @NonNull ConversionButton restoreButton,
            @NonNull ConstraintLayout layout, @NonNull Guideline leftGuide,
            @NonNull Guideline rightGuide, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.restoreButton = restoreButton;
        this.layout = layout;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment.
     */
    @NonNull
    public static ActivityRestorePurchasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation, and addView attaches the view
     * afterwards, so attachToParent true with a null parent fails at that call.
     */
    @NonNull
    public static ActivityRestorePurchasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_restore_purchases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in the order toolbar, restore button, left guide, right guide,
     * message, and only the first missing one is reported.
     */
    @NonNull
    public static ActivityRestorePurchasesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with that id.
        int id;
        missingId: {
            id = R.id.app_bar_layout_toolbar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

            id = R.id.btn_restore_purchases;
            ConversionButton restoreButton = ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            // The root cast comes after the first two lookups, so with a wrong root type and a
            // missing app bar the missing-id error is thrown and the cast never runs.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.left_guide;
            Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
            if (leftGuide == null) {
                break missingId;
            }

            id = R.id.right_guide;
            Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
            if (rightGuide == null) {
                break missingId;
            }

            // The message id is read from another package's R class than the other ids; every id
            // is a plain int, so the lookup works the same way.
            id = com.calnovo.sdk.R.id.tv_message;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            return new ActivityRestorePurchasesBinding((ConstraintLayout) rootView, binding_appBar,
                    restoreButton, layout, leftGuide, rightGuide, messageView);
        }
        // getResourceName turns the int id back into its package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
