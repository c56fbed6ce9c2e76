/*
 * Gives typed access to one table-of-contents story card. inflate creates the card layout and
 * hands it to bind. bind casts the root to a MaterialCardView, then finds nine children in a fixed
 * order, and returns the binding only if every one is present. Otherwise it throws with the
 * resource name of the first missing id. The card is stored twice, as root and as card, and every
 * field is final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.ten.stereophilemag.R;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the table of contents story item
 */
public final class TocStoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as card.
   */
  private final MaterialCardView root;

  public final MaterialCardView card;

  public final Guideline bottomGuideline;

  public final ImageView readingTimeIcon;

  public final TextView excerptText;

  /**
   * Typed as the custom cropping image view, not a plain ImageView. The layout must declare that
   * class for this id, or the cast in bind throws.
   */
  public final ImageViewCroppedTop storyImage;

  public final ImageView storyImagePlaceholder;

  public final FrameLayout storyImageWrapper;

  public final TextView readingTimeText;

  public final TextView sectionText;

  public final TextView titleText;

  /**
   * Many parameters share TextView or ImageView types, so a swapped argument compiles silently;
   * bind's call must keep this order.
   */
  private TocStoryItemBinding(MaterialCardView root, MaterialCardView card,
      Guideline bottomGuideline, ImageView readingTimeIcon, TextView excerptText,
      ImageViewCroppedTop storyImage, ImageView storyImagePlaceholder,
      FrameLayout storyImageWrapper, TextView readingTimeText, TextView sectionText,
      TextView titleText) {
    this.root = root;
    this.card = card;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIcon = readingTimeIcon;
    this.excerptText = excerptText;
    this.storyImage = storyImage;
    this.storyImagePlaceholder = storyImagePlaceholder;
    this.storyImageWrapper = storyImageWrapper;
    this.readingTimeText = readingTimeText;
    this.sectionText = sectionText;
    this.titleText = titleText;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static TocStoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // child id is tried.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline != null) {
        id = R.id.reading_time_iv;
        ImageView readingTimeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (readingTimeIcon != null) {
          id = R.id.story_excerpt;
          TextView excerptText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (excerptText != null) {
            id = R.id.story_image;
            // A view found under this id but of another class throws ClassCastException here
            // rather than the missing-view exception.
            ImageViewCroppedTop storyImage = (ImageViewCroppedTop) ViewBindings.findChildViewById(rootView, id);
            if (storyImage != null) {
              id = R.id.story_image_placeholder;
              ImageView storyImagePlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
              // The placeholder and wrapper are required too, so a layout that drops either fails
              // to bind even though the main image exists.
              if (storyImagePlaceholder != null) {
                id = R.id.story_image_wrapper;
                FrameLayout storyImageWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (storyImageWrapper != null) {
                  id = R.id.story_reading_time;
                  TextView readingTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (readingTimeText != null) {
                    id = R.id.story_section;
                    TextView sectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (sectionText != null) {
                      id = R.id.story_title;
                      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (titleText != null) {
                        // card is passed twice, once as root and once as the card field.
                        return new TocStoryItemBinding(card, card, bottomGuideline, readingTimeIcon, excerptText, storyImage, storyImagePlaceholder, storyImageWrapper, readingTimeText, sectionText, titleText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    final String missingId;
    // For example, if story_section is absent, the seven earlier lookups succeed and id stays
    // R.id.story_section. The message then ends with a name of the form package:id/story_section.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TocStoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. Passing true for
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.toc_story_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
