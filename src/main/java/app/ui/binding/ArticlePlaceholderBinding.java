/*
 * Binds an article placeholder card and exposes its excerpt, header, time, title and image
 * placeholders as plain View fields. There is no inflate method, so callers pass an already
 * inflated root to bind, and that root must be a MaterialCardView. Every child is required, and
 * the first one not found makes bind throw with its resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ten.stereophilemag.R;

public final class ArticlePlaceholderBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Typed as plain View, like the other four placeholders, so callers get only View methods
     * unless they cast.
     */
    @NonNull
    public final View excerptPlaceholder;

    @NonNull
    public final View headerPlaceholder;

    @NonNull
    public final View timePlaceholder;

    @NonNull
    public final View titlePlaceholder;

    @NonNull
    public final View storyImage;

    private ArticlePlaceholderBinding(@NonNull MaterialCardView rootView,
            @NonNull View excerptPlaceholder, @NonNull View headerPlaceholder,
            @NonNull View timePlaceholder, @NonNull View titlePlaceholder,
            @NonNull View storyImage) {
        this.rootView = rootView;
        this.excerptPlaceholder = excerptPlaceholder;
        this.headerPlaceholder = headerPlaceholder;
        this.timePlaceholder = timePlaceholder;
        this.titlePlaceholder = titlePlaceholder;
        this.storyImage = storyImage;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The lookup order is excerpt, header, time, title, image; for example, if both the time and
     * image placeholders are missing, the message names the time id.
     */
    @NonNull
    public static ArticlePlaceholderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with that id.
        int id;
        missingId: {
            id = R.id.article_excerpt_placeholder;
            View excerptPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (excerptPlaceholder == null) {
                break missingId;
            }

            id = R.id.article_header_placeholder;
            View headerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (headerPlaceholder == null) {
                break missingId;
            }

            id = R.id.article_time_placeholder;
            View timePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (timePlaceholder == null) {
                break missingId;
            }

            id = R.id.article_title_placeholder;
            View titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (titlePlaceholder == null) {
                break missingId;
            }

            id = R.id.story_image;
            View storyImage = ViewBindings.findChildViewById(rootView, id);
            if (storyImage == null) {
                break missingId;
            }

            // The cast happens only after all five lookups succeed, so a wrong root type with a
            // missing child reports the missing id rather than failing the cast.
            return new ArticlePlaceholderBinding((MaterialCardView) rootView, excerptPlaceholder,
                    headerPlaceholder, timePlaceholder, titlePlaceholder, storyImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
