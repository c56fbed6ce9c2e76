/*
 * Inflates or wraps the horizontal story card layout and holds its eleven children. These are a
 * reading-time icon and text; a top-cropped cover with a placeholder and a wrapping FrameLayout;
 * and text views for excerpt, heading separation, issue name, publication name, section and title.
 * bind searches under the MaterialCardView root in a fixed order and returns a binding only when
 * every child is found; the first null ends the search and is reported by resource name in a
 * NullPointerException. Fields are public and final, so callers fill the card through them after
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ten.stereophilemag.R;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryHorizontalItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ImageView readingTimeIv;

  /**
   * This is declared as ImageViewCroppedTop, so the view at story_cover must be that class; a
   * plain ImageView there would fail with ClassCastException at the lookup in bind.
   */
  public final ImageViewCroppedTop storyCover;

  public final ImageView storyCoverPlaceholder;

  public final FrameLayout storyCoverWrapper;

  public final TextView storyExcerpt;

  public final TextView storyHeadingSeparation;

  public final TextView storyIssueName;

  public final TextView storyPublicationName;

  public final TextView storyReadingTime;

  public final TextView storySection;

  public final TextView storyTitle;

  /**
   * Parameter names differ from field names: for example, cover is stored in storyCover and
   * readingTimeIcon in readingTimeIv. The parameter order matches the order of lookups in bind.
   */
  private StoryHorizontalItemBinding(MaterialCardView rootView, ImageView readingTimeIcon,
      ImageViewCroppedTop cover, ImageView coverPlaceholder, FrameLayout coverWrapper,
      TextView excerpt, TextView headingSeparation, TextView issueName, TextView publicationName,
      TextView readingTime, TextView section, TextView title) {
    this.rootView = rootView;
    this.readingTimeIv = readingTimeIcon;
    this.storyCover = cover;
    this.storyCoverPlaceholder = coverPlaceholder;
    this.storyCoverWrapper = coverWrapper;
    this.storyExcerpt = excerpt;
    this.storyHeadingSeparation = headingSeparation;
    this.storyIssueName = issueName;
    this.storyPublicationName = publicationName;
    this.storyReadingTime = readingTime;
    this.storySection = section;
    this.storyTitle = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static StoryHorizontalItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout parameters; attaching is done below when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.story_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryHorizontalItemBinding bind(View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      // Each step sets id before searching. For example, with story_excerpt absent, the last six
      // lookups never run and the message names story_excerpt.
      id = R.id.reading_time_iv;
      ImageView readingTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIcon == null) {
        break missingId;
      }

      id = R.id.story_cover;
      ImageViewCroppedTop cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.story_cover_placeholder;
      ImageView coverPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (coverPlaceholder == null) {
        break missingId;
      }

      id = R.id.story_cover_wrapper;
      FrameLayout coverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (coverWrapper == null) {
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

      id = R.id.story_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all eleven lookups succeed.
      return new StoryHorizontalItemBinding((MaterialCardView) rootView, readingTimeIcon, cover,
          coverPlaceholder, coverWrapper, excerpt, headingSeparation, issueName, publicationName,
          readingTime, section, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
