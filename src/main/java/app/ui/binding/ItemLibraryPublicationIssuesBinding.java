/*
 * Binds one library item showing a publication's issues: a RelativeLayout root with a nested cover
 * stack, a front cover image, and issue and publication name texts. inflate takes the parent only
 * for layout params and attaches the view itself when asked. bind then resolves each child and
 * wraps the cover stack in its own binding. It throws with the resource name of the first child
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

public final class ItemLibraryPublicationIssuesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding for the cover stack, built in bind from the view with this id, not a View
     * itself.
     */
    @NonNull
    public final CoverStackBinding entitlementsByTitleCoversId;

    @NonNull
    public final ImageView ivCoverFront;

    /**
     * Filled from the tv_issue_name view; the constructor parameter for it is named tvIssueName.
     */
    @NonNull
    public final TextView issueName;

    @NonNull
    public final TextView publicationName;

    private ItemLibraryPublicationIssuesBinding(@NonNull RelativeLayout rootView,
            @NonNull CoverStackBinding entitlementsByTitleCoversId,
            @NonNull ImageView ivCoverFront, @NonNull TextView tvIssueName,
            @NonNull TextView tvPublicationName) {
        this.rootView = rootView;
        this.entitlementsByTitleCoversId = entitlementsByTitleCoversId;
        this.ivCoverFront = ivCoverFront;
        this.issueName = tvIssueName;
        this.publicationName = tvPublicationName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passing attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ItemLibraryPublicationIssuesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_library_publication_issues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is cover stack, front cover, issue name, publication name, so a missing cover
     * stack is reported ahead of any missing image or text view.
     */
    @NonNull
    public static ItemLibraryPublicationIssuesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with that id.
        int id;
        missingId: {
            id = R.id.entitlements_by_title_covers_id;
            View entitlementsByTitleCoversId = ViewBindings.findChildViewById(rootView, id);
            if (entitlementsByTitleCoversId == null) {
                break missingId;
            }
            // CoverStackBinding.bind runs before the remaining lookups, so any exception it raises
            // comes ahead of a missing image or text view.
            CoverStackBinding binding_entitlementsByTitleCoversId = CoverStackBinding.bind(entitlementsByTitleCoversId);

            id = R.id.iv_cover_front;
            ImageView ivCoverFront = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverFront == null) {
                break missingId;
            }

            id = R.id.tv_issue_name;
            TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueName == null) {
                break missingId;
            }

            id = R.id.tv_publication_name;
            TextView tvPublicationName = ViewBindings.findChildViewById(rootView, id);
            if (tvPublicationName == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all four lookups succeed.
            return new ItemLibraryPublicationIssuesBinding((RelativeLayout) rootView,
                    binding_entitlementsByTitleCoversId, ivCoverFront, tvIssueName, tvPublicationName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
