/*
 * Wraps an inflated layout whose root is a RelativeLayout holding nine cover images, eight
 * "deeper" ones and one "middle" one, and exposes each as a final field. bind is the only factory
 * here, with no inflate, so the caller must pass a view it has already inflated. bind looks the
 * images up in numbered order and builds the binding only when all nine are found; otherwise it
 * throws with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the cover stack
 */
public final class CoverStackBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout root;

  public final ImageView ivCoverDeeper;

  public final ImageView ivCoverDeeper2;

  public final ImageView ivCoverDeeper3;

  public final ImageView ivCoverDeeper4;

  public final ImageView ivCoverDeeper5;

  public final ImageView ivCoverDeeper6;

  public final ImageView ivCoverDeeper7;

  public final ImageView ivCoverDeeper8;

  public final ImageView ivCoverMiddle;

  /**
   * All nine images share the type ImageView, so the compiler cannot catch arguments given in the
   * wrong order. bind must pass them in the same order as these parameters.
   */
  private CoverStackBinding(RelativeLayout root, ImageView coverDeeper, ImageView coverDeeper2,
      ImageView coverDeeper3, ImageView coverDeeper4, ImageView coverDeeper5,
      ImageView coverDeeper6, ImageView coverDeeper7, ImageView coverDeeper8,
      ImageView coverMiddle) {
    this.root = root;
    this.ivCoverDeeper = coverDeeper;
    this.ivCoverDeeper2 = coverDeeper2;
    this.ivCoverDeeper3 = coverDeeper3;
    this.ivCoverDeeper4 = coverDeeper4;
    this.ivCoverDeeper5 = coverDeeper5;
    this.ivCoverDeeper6 = coverDeeper6;
    this.ivCoverDeeper7 = coverDeeper7;
    this.ivCoverDeeper8 = coverDeeper8;
    this.ivCoverMiddle = coverMiddle;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static CoverStackBinding bind(View rootView) {
    int id;
    // Every found image nests one level deeper. The first null skips the rest and leaves the block
    // with id set to that image's id.
    missingId: {
      id = R.id.iv_cover_deeper;
      ImageView coverDeeper = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverDeeper != null) {
        id = R.id.iv_cover_deeper_2;
        ImageView coverDeeper2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverDeeper2 != null) {
          id = R.id.iv_cover_deeper_3;
          ImageView coverDeeper3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (coverDeeper3 != null) {
            id = R.id.iv_cover_deeper_4;
            ImageView coverDeeper4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverDeeper4 != null) {
              id = R.id.iv_cover_deeper_5;
              ImageView coverDeeper5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (coverDeeper5 != null) {
                id = R.id.iv_cover_deeper_6;
                ImageView coverDeeper6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverDeeper6 != null) {
                  id = R.id.iv_cover_deeper_7;
                  ImageView coverDeeper7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (coverDeeper7 != null) {
                    id = R.id.iv_cover_deeper_8;
                    ImageView coverDeeper8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (coverDeeper8 != null) {
                      id = R.id.iv_cover_middle;
                      ImageView coverMiddle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                      if (coverMiddle != null) {
                        // The root is cast only after all nine lookups succeed. A missing image is
                        // therefore reported before a wrong root type, which would throw
                        // ClassCastException here.
                        return new CoverStackBinding((RelativeLayout) rootView, coverDeeper, coverDeeper2, coverDeeper3, coverDeeper4, coverDeeper5, coverDeeper6, coverDeeper7, coverDeeper8, coverMiddle);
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
    // For example, if iv_cover_deeper_3 is absent, the lookups for the first two succeed and id
    // stops at R.id.iv_cover_deeper_3. The message then ends with a name of the form
    // package:id/iv_cover_deeper_3.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
