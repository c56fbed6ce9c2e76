/*
 * Inflates or wraps the square story card layout and holds its children. These are a bottom
 * guideline; a reading-time icon and text; a top-cropped image with a placeholder and a wrapping
 * FrameLayout; and text views for excerpt, heading separation, issue name, publication name,
 * section and title. The card root is also exposed as container. bind runs twelve lookups in a
 * fixed order and builds the binding only when all succeed; otherwise the first missing id is
 * reported by resource name in a NullPointerException.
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

public final class StorySquareItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * This refers to the same object as getRoot(); bind assigns the cast root to both.
   */
  public final MaterialCardView container;

  public final Guideline bottomGuideline;

  public final ImageView readingTimeIv;

  public final TextView storyExcerpt;

  public final TextView storyHeadingSeparation;

  /**
   * This is declared as ImageViewCroppedTop, so the view at story_image must be of that class, or
   * bind fails with ClassCastException instead of a missing-view error.
   */
  public final ImageViewCroppedTop storyImage;

  public final ImageView storyImagePlaceholder;

  public final FrameLayout storyImageWrapper;

  public final TextView storyIssueName;

  public final TextView storyPublicationName;

  public final TextView storyReadingTime;

  public final TextView storySection;

  public final TextView title;

  /**
   * Parameters cover, coverPlaceholder and coverWrapper are stored in storyImage,
   * storyImagePlaceholder and storyImageWrapper, read from the ids story_image,
   * story_image_placeholder and story_image_wrapper.
   */
  private StorySquareItemBinding(MaterialCardView rootView, MaterialCardView container,
      Guideline bottomGuideline, ImageView readingTimeIcon, TextView excerpt,
      TextView headingSeparation, ImageViewCroppedTop cover, ImageView coverPlaceholder,
      FrameLayout coverWrapper, TextView issueName, TextView publicationName, TextView readingTime,
      TextView section, TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIv = readingTimeIcon;
    this.storyExcerpt = excerpt;
    this.storyHeadingSeparation = headingSeparation;
    this.storyImage = cover;
    this.storyImagePlaceholder = coverPlaceholder;
    this.storyImageWrapper = coverWrapper;
    this.storyIssueName = issueName;
    this.storyPublicationName = publicationName;
    this.storyReadingTime = readingTime;
    this.storySection = section;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static StorySquareItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation passes parent for layout parameters but attaches only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.story_recycler_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StorySquareItemBinding bind(View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing view could be reported.
      MaterialCardView container = (MaterialCardView) rootView;

      // The bottom guideline is checked first. For example, if it and story_title are both absent,
      // the break happens here with id still set to bottom_guideline, so only that name reaches
      // the message.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.reading_time_iv;
      ImageView readingTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIcon == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView excerpt = ViewBindings.findChildViewById(rootView, id);
      if (excerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView headingSeparation = ViewBindings.findChildViewById(rootView, id);
      if (headingSeparation == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageViewCroppedTop cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.story_image_placeholder;
      ImageView coverPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (coverPlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image_wrapper;
      FrameLayout coverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (coverWrapper == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView issueName = ViewBindings.findChildViewById(rootView, id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView publicationName = ViewBindings.findChildViewById(rootView, id);
      if (publicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView readingTime = ViewBindings.findChildViewById(rootView, id);
      if (readingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // The view found at story_title goes to the field title, not storyTitle as in the horizontal
      // card binding.
      id = R.id.story_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as root and as container, and was already cast to
      // MaterialCardView at the start of bind.
      return new StorySquareItemBinding((MaterialCardView) rootView, container, bottomGuideline,
          readingTimeIcon, excerpt, headingSeparation, cover, coverPlaceholder, coverWrapper,
          issueName, publicationName, readingTime, section, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
