/*
 * Binds one library card for a single issue. The CardView root holds the cover and names, an
 * options area, a download progress button and background, an error overlay, a downloaded
 * indicator and a nested checkbox layer. The two Group fields gather views so their visibility can
 * be switched together, which is how ConstraintLayout groups work. inflate passes the parent only
 * for layout params and attaches the view when asked. bind looks up all seventeen children in
 * alphabetical order of their id names, wraps the checkbox layer in its own binding, and throws
 * with the resource name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.library.presentation.view.DownloadProgressButton;

public final class ItemLibrarySingleIssueBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final View clickableArea;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final View downloadBackground;

    /**
     * A Group is a ConstraintLayout helper that references other views by id, and changing its
     * visibility changes theirs, so the download views can be switched as one.
     */
    @NonNull
    public final Group downloadProgressContainer;

    /**
     * The generic lookup casts to the declared type, so a view of another class under this id
     * fails with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final DownloadProgressButton downloadButton;

    @NonNull
    public final ImageView optionsIcon;

    /**
     * Kept as a plain View, so its actual layout class is not exposed to callers.
     */
    @NonNull
    public final View optionsLayout;

    @NonNull
    public final TextView progressDescription;

    @NonNull
    public final TextView publicationName;

    /**
     * A nested binding made in bind from the view with the checkable layer id, not a View itself.
     */
    @NonNull
    public final IssueCheckboxBinding issueCheckableLayer;

    @NonNull
    public final View issueCardBgId;

    @NonNull
    public final TextView issueName;

    /**
     * A second Group, switching the error views together in the same way as the download group.
     */
    @NonNull
    public final Group errorContainer;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final TextView errorDescription;

    @NonNull
    public final View errorBackground;

    @NonNull
    public final View vIssueDownloadedIndicator;

    /**
     * Constructor order differs from both bind's lookup order and the id names: coverImage is
     * second, and downloadContainer comes before downloadButton, so edits must follow this
     * signature.
     */
    private ItemLibrarySingleIssueBinding(@NonNull CardView rootView, @NonNull View clickableArea,
            @NonNull ImageView coverImage, @NonNull View downloadBackground,
            @NonNull Group downloadContainer, @NonNull DownloadProgressButton downloadButton,
            @NonNull ImageView optionsIcon, @NonNull View optionsLayout,
            @NonNull TextView progressDescription, @NonNull TextView publicationName,
            @NonNull IssueCheckboxBinding issueCheckableLayer, @NonNull View issueCardBgId,
            @NonNull TextView tvIssueName, @NonNull Group errorContainer,
            @NonNull ImageView ivError, @NonNull TextView errorDescription,
            @NonNull View errorBackground, @NonNull View issueDownloadedIndicator) {
        this.rootView = rootView;
        this.clickableArea = clickableArea;
        this.ivCover = coverImage;
        this.downloadBackground = downloadBackground;
        this.downloadProgressContainer = downloadContainer;
        this.downloadButton = downloadButton;
        this.optionsIcon = optionsIcon;
        this.optionsLayout = optionsLayout;
        this.progressDescription = progressDescription;
        this.publicationName = publicationName;
        this.issueCheckableLayer = issueCheckableLayer;
        this.issueCardBgId = issueCardBgId;
        this.issueName = tvIssueName;
        this.errorContainer = errorContainer;
        this.ivError = ivError;
        this.errorDescription = errorDescription;
        this.errorBackground = errorBackground;
        this.vIssueDownloadedIndicator = issueDownloadedIndicator;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * attachToParent true with a null parent fails at addView; otherwise the parent only shapes
     * the layout params.
     */
    @NonNull
    public static ItemLibrarySingleIssueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_library_single_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because lookups run in alphabetical order of id names, a card missing both iv_cover and
     * tv_issue_name reports iv_cover; reordering the lookups changes which missing id is reported.
     */
    @NonNull
    public static ItemLibrarySingleIssueBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with that id.
        int id;
        missingId: {
            id = R.id.clickable_area;
            View clickableArea = ViewBindings.findChildViewById(rootView, id);
            if (clickableArea == null) {
                break missingId;
            }

            id = R.id.download_issue_progress_btn;
            DownloadProgressButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.download_progress_background;
            View downloadBackground = ViewBindings.findChildViewById(rootView, id);
            if (downloadBackground == null) {
                break missingId;
            }

            id = R.id.download_progress_container;
            Group downloadContainer = ViewBindings.findChildViewById(rootView, id);
            if (downloadContainer == null) {
                break missingId;
            }

            id = R.id.entitlement_recycler_item_mylib_options_rl;
            View optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.error_background;
            View errorBackground = ViewBindings.findChildViewById(rootView, id);
            if (errorBackground == null) {
                break missingId;
            }

            id = R.id.error_container;
            Group errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.error_description;
            TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
            if (errorDescription == null) {
                break missingId;
            }

            id = R.id.issue_card_bg;
            View issueCardBgId = ViewBindings.findChildViewById(rootView, id);
            if (issueCardBgId == null) {
                break missingId;
            }

            id = R.id.issue_checkable_layer_id;
            View issueCheckableLayerView = ViewBindings.findChildViewById(rootView, id);
            if (issueCheckableLayerView == null) {
                break missingId;
            }
            // IssueCheckboxBinding.bind runs midway, so any exception it raises comes before later
            // views such as the cover or the indicator are checked.
            IssueCheckboxBinding binding_issueCheckableLayer = IssueCheckboxBinding.bind(issueCheckableLayerView);

            id = R.id.iv_cover;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_error_download;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.iv_options;
            ImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionsIcon == null) {
                break missingId;
            }

            id = R.id.progress_description;
            TextView progressDescription = ViewBindings.findChildViewById(rootView, id);
            if (progressDescription == null) {
                break missingId;
            }

            id = R.id.tv_issue_name;
            TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueName == null) {
                break missingId;
            }

            id = R.id.tv_publication_name;
            TextView publicationName = ViewBindings.findChildViewById(rootView, id);
            if (publicationName == null) {
                break missingId;
            }

            id = R.id.v_issue_downloaded_indicator;
            View issueDownloadedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (issueDownloadedIndicator == null) {
                break missingId;
            }

            // The CardView cast happens only after all seventeen lookups succeed, so a wrong root
            // type is reported last.
            return new ItemLibrarySingleIssueBinding((CardView) rootView, clickableArea, coverImage,
                    downloadBackground, downloadContainer, downloadButton, optionsIcon,
                    optionsLayout, progressDescription, publicationName, binding_issueCheckableLayer,
                    issueCardBgId, tvIssueName, errorContainer, ivError, errorDescription,
                    errorBackground, issueDownloadedIndicator);
        }
        // id holds the last assigned lookup id, which is always the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
