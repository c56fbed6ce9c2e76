/*
 * Binds the error view, a ConstraintLayout that holds an image, title and message text, a retry
 * button and five guidelines. Only bind is offered, so callers supply an inflated root. bind looks
 * up each child in a fixed order and throws with the first missing id's resource name. It stores
 * the root twice, as rootView and as errorView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline buttonLeftGuide;

    @NonNull
    public final Guideline buttonRightGuide;

    /**
     * Filled from the view with the empty-state call-to-action id; the constructor stores its
     * ctaButton parameter under this name.
     */
    @NonNull
    public final Button retryButton;

    /**
     * The root itself, the same object as rootView, not a child.
     */
    @NonNull
    public final ConstraintLayout errorView;

    /**
     * The image, message and title fields come from the empty-state ids, and their constructor
     * parameters are named imageView, messageView and titleView.
     */
    @NonNull
    public final ImageView emptyStateViewImage;

    @NonNull
    public final TextView emptyStateViewMessage;

    @NonNull
    public final TextView emptyStateViewTitle;

    @NonNull
    public final Guideline guideBottom;

    @NonNull
    public final Guideline leftGuide;

    @NonNull
    public final Guideline rightGuide;

    /**
     * Parameter order differs from field order: the root container comes after titleView, so new
     * call sites must follow this signature and not the field list.
     */
    private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline buttonLeftGuide,
            @NonNull Guideline buttonRightGuide, @NonNull Button ctaButton,
            @NonNull ImageView imageView, @NonNull TextView messageView, @NonNull TextView titleView,
            @NonNull ConstraintLayout emptyStateViewContainer, @NonNull Guideline guideBottom,
            @NonNull Guideline leftGuide, @NonNull Guideline rightGuide) {
        this.rootView = rootView;
        this.buttonLeftGuide = buttonLeftGuide;
        this.buttonRightGuide = buttonRightGuide;
        this.retryButton = ctaButton;
        this.emptyStateViewImage = imageView;
        this.emptyStateViewMessage = messageView;
        this.emptyStateViewTitle = titleView;
        this.errorView = emptyStateViewContainer;
        this.guideBottom = guideBottom;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The order is both button guides, the button, image, message and title, then the root cast,
     * then the bottom, left and right guides; a lookup that fails before the cast reports its id
     * even when the root type is wrong.
     */
    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with that id.
        int id;
        missingId: {
            id = R.id.button_left_guide;
            Guideline buttonLeftGuide = ViewBindings.findChildViewById(rootView, id);
            if (buttonLeftGuide == null) {
                break missingId;
            }

            id = R.id.button_right_guide;
            Guideline buttonRightGuide = ViewBindings.findChildViewById(rootView, id);
            if (buttonRightGuide == null) {
                break missingId;
            }

            id = R.id.empty_state_view_cta_b;
            Button ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.empty_state_view_image_iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.empty_state_view_message_tv;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.empty_state_view_title_tv;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, but only
            // after the first six children were found.
            ConstraintLayout emptyStateViewContainer = (ConstraintLayout) rootView;

            id = R.id.guide_bottom;
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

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

            // rootView is cast again and passed alongside emptyStateViewContainer, so both fields
            // end up holding the same root.
            return new ErrorViewBinding((ConstraintLayout) rootView, buttonLeftGuide, buttonRightGuide,
                    ctaButton, imageView, messageView, titleView, emptyStateViewContainer, guideBottom, leftGuide,
                    rightGuide);
        }
        // Reached only through a break, so id holds the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
