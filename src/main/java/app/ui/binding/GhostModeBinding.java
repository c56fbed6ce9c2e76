/*
 * Binds a shimmer loading skeleton whose root is a ShimmerLayout, exposing ghost placeholder views
 * for issue and magazine details. Some views are optional and stay null when absent: the category,
 * issue category, issue title and more-info ones. bind is the only entry point. It stores the root
 * both as rootView and as profileInfoGhostMode.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class GhostModeBinding implements ViewBinding {
    @NonNull
    private final ShimmerLayout rootView;

    /**
     * Nullable because bind stores whatever the lookup returns without checking it; the same holds
     * for the other three nullable views.
     */
    @Nullable
    public final View categoryGhost;

    @Nullable
    public final View issueCategoryGhost;

    @NonNull
    public final View issueNameGhost;

    @Nullable
    public final View issueTitleGhost;

    @NonNull
    public final View magazineDescriptionGhost;

    /**
     * The root itself, the same object as rootView.
     */
    @NonNull
    public final ShimmerLayout profileInfoGhostMode;

    @Nullable
    public final View moreInfoGhost;

    private GhostModeBinding(@NonNull ShimmerLayout rootView, @Nullable View categoryGhost,
            @Nullable View issueCategoryGhost, @NonNull View issueNameGhost,
            @Nullable View issueTitleGhost, @NonNull View magazineDescriptionGhost,
            @NonNull ShimmerLayout shimmerLayout, @Nullable View moreInfoGhost) {
        this.rootView = rootView;
        this.categoryGhost = categoryGhost;
        this.issueCategoryGhost = issueCategoryGhost;
        this.issueNameGhost = issueNameGhost;
        this.issueTitleGhost = issueTitleGhost;
        this.magazineDescriptionGhost = magazineDescriptionGhost;
        this.profileInfoGhostMode = shimmerLayout;
        this.moreInfoGhost = moreInfoGhost;
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GhostModeBinding bind(@NonNull View rootView) {
        // Only the issue name and magazine description views are required; a missing one
        // breaks out with its id.
        int id;
        missingId: {
            // Optional lookups pass their id directly and leave id untouched, so only a required
            // lookup can reach the throw; for example, a missing issue title throws nothing.
            View categoryGhost = ViewBindings.findChildViewById(rootView, R.id.category_ghost_mode);

            View issueCategoryGhost = ViewBindings.findChildViewById(rootView, R.id.isssue_category_ghost_mode);

            id = R.id.issue_name_ghost_mode;
            View issueNameGhost = ViewBindings.findChildViewById(rootView, id);
            if (issueNameGhost == null) {
                break missingId;
            }

            View issueTitleGhost = ViewBindings.findChildViewById(rootView, R.id.issue_title_ghost_mode);

            id = R.id.magazine_description_ghost_mode;
            View magazineDescriptionGhost = ViewBindings.findChildViewById(rootView, id);
            if (magazineDescriptionGhost == null) {
                break missingId;
            }

            // The cast comes after both required checks, so a wrong root type only surfaces when
            // those two views exist.
            ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

            View moreInfoGhost = ViewBindings.findChildViewById(rootView, R.id.more_info_ghost_mode);

            return new GhostModeBinding((ShimmerLayout) rootView, categoryGhost, issueCategoryGhost,
                    issueNameGhost, issueTitleGhost, magazineDescriptionGhost, shimmerLayout,
                    moreInfoGhost);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
