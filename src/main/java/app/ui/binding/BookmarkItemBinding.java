/*
 * Holds direct references to the views of one bookmark card, so callers can fill them without
 * repeated lookups. inflate builds the card layout, adds it to a parent if asked, and hands it to
 * bind. bind looks up each required child by id in a fixed order and either returns a filled
 * binding or throws with the first id it could not find. The checkable layer is wrapped in its own
 * nested row binding rather than kept as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a bookmark item
 */
public final class BookmarkItemBinding implements ViewBinding {
  /**
   * The same object as card, because bind passes the cast root view for both.
   */
  private final MaterialCardView root;

  public final BookmarkRowBinding bookmarkCheckableLayer;

  public final MaterialCardView card;

  public final Guideline imageGuideline;

  public final ImageView ivStoryImage;

  public final TextView issueName;

  public final TextView publicationName;

  public final TextView title;

  public final TextView dateAddedText;

  /**
   * Several parameters share the type TextView, so the compiler cannot catch arguments passed in
   * the wrong order; bind must keep them in this order.
   */
  private BookmarkItemBinding(MaterialCardView root, BookmarkRowBinding bookmarkCheckableLayer,
      MaterialCardView card, Guideline imageGuideline, ImageView storyImage, TextView issueName,
      TextView publicationName, TextView title, TextView dateAddedText) {
    this.root = root;
    this.bookmarkCheckableLayer = bookmarkCheckableLayer;
    this.card = card;
    this.imageGuideline = imageGuideline;
    this.ivStoryImage = storyImage;
    this.issueName = issueName;
    this.publicationName = publicationName;
    this.title = title;
    this.dateAddedText = dateAddedText;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static BookmarkItemBinding bind(View rootView) {
    int id;
    // Each successful lookup nests one level deeper. A null at any step falls out of this block
    // with id still holding the id that failed, and the lines after the block turn that id into
    // the message.
    missingId: {
      id = R.id.bookmark_checkable_layer_id;
      View bookmarkCheckableLayer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkCheckableLayer != null) {
        // The nested bind may throw its own exception if a view inside the checkable layer is
        // missing, before any later id here is checked.
        BookmarkRowBinding bookmarkCheckableLayer1 = BookmarkRowBinding.bind(bookmarkCheckableLayer);
        // The cast is unchecked. A root that is not a MaterialCardView throws ClassCastException
        // here, after the checkable layer has already been bound.
        MaterialCardView card = (MaterialCardView) rootView;

        id = R.id.image_guideline;
        Guideline imageGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (imageGuideline != null) {
          id = R.id.iv_story_image;
          ImageView storyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (storyImage != null) {
            id = R.id.tv_issue_name;
            TextView issueName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (issueName != null) {
              id = R.id.tv_publication_name;
              TextView publicationName = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (publicationName != null) {
                id = R.id.tv_title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                  id = R.id.view_bookmark_item_date_added_tv;
                  TextView dateAddedText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (dateAddedText != null) {
                    return new BookmarkItemBinding(card, bookmarkCheckableLayer1, card, imageGuideline, storyImage, issueName, publicationName, title, dateAddedText);
                  }
                }
              }
            }
          }
        }
      }
    }
    final String missingId;
    // For example, if tv_title is missing, id still equals R.id.tv_title, so getResourceName gives
    // a name of the form package:id/tv_title and the message ends with it.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BookmarkItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout parameters, and bind gets
    // the layout's own root back. With attachToParent true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_library_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
