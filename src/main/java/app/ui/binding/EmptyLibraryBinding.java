/*
 * Gives typed access to the empty library layout: its guides, barrier, image, title, message and
 * call-to-action button. bind checks the layout scaffolding first, then the content views, and
 * builds the binding only if all eleven children are found. Otherwise it throws with the first
 * missing id. No inflate method is shown, so callers pass a view they have already inflated. The
 * root is exposed twice, as getRoot and as the layout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the empty library screen
 */
public final class EmptyLibraryBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Barrier bottomBarrier;

  public final Guideline bottomGuide;

  public final Button ctaButton;

  public final ImageView emptyLibraryImage;

  public final Guideline leftGuide;

  public final Guideline leftGuideCta;

  /**
   * The same object as root, because bind casts rootView once for each.
   */
  public final ConstraintLayout layout;

  public final Guideline rightGuide;

  public final Guideline rightGuideCta;

  public final Guideline topGuide;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Parameter order differs from field order, with layout last. Because most of these share the
   * type Guideline, a swapped argument would still compile, so any new parameter must be matched
   * in bind's call.
   */
  private EmptyLibraryBinding(ConstraintLayout root, Barrier bottomBarrier,
      Guideline bottomGuide, Button ctaButton, ImageView emptyLibraryImage, Guideline leftGuide,
      Guideline leftGuideCta, Guideline rightGuide, Guideline rightGuideCta, Guideline topGuide,
      TextView messageText, TextView titleText, ConstraintLayout layout) {
    this.root = root;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.ctaButton = ctaButton;
    this.emptyLibraryImage = emptyLibraryImage;
    this.leftGuide = leftGuide;
    this.leftGuideCta = leftGuideCta;
    this.rightGuide = rightGuide;
    this.rightGuideCta = rightGuideCta;
    this.topGuide = topGuide;
    this.messageText = messageText;
    this.titleText = titleText;
    this.layout = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static EmptyLibraryBinding bind(View rootView) {
    int id;
    // Each lookup nests inside the previous success. Only the first missing id is ever reported,
    // even if several are absent.
    missingId: {
      // The barrier and guides are checked before the content views. A layout missing both a guide
      // and the button reports the guide.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier != null) {
        id = R.id.bottom_guide;
        Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (bottomGuide != null) {
          id = R.id.button_cta_empty_library;
          Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, id);
          if (ctaButton != null) {
            id = R.id.iv_empty_library;
            ImageView emptyLibraryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyLibraryImage != null) {
              id = R.id.left_guide;
              Guideline leftGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
              if (leftGuide != null) {
                id = R.id.left_guide_cta;
                Guideline leftGuideCta = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (leftGuideCta != null) {
                  id = R.id.right_guide;
                  Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                  if (rightGuide != null) {
                    id = R.id.right_guide_cta;
                    Guideline rightGuideCta = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (rightGuideCta != null) {
                      id = R.id.top_guide;
                      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                      if (topGuide != null) {
                        // This id comes from another package's R class rather than the imported
                        // one. The lookup still searches only under rootView.
                        id = com.calnovo.sdk.R.id.tv_message;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                          id = R.id.tv_title;
                          TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (titleText != null) {
                            // The cast is unchecked. A root that is not a ConstraintLayout throws
                            // ClassCastException after every child lookup has passed.
                            ConstraintLayout layout = (ConstraintLayout) rootView;

                            return new EmptyLibraryBinding((ConstraintLayout) rootView, bottomBarrier,
                                bottomGuide, ctaButton, emptyLibraryImage, leftGuide,
                                leftGuideCta, rightGuide, rightGuideCta, topGuide, messageText,
                                titleText, layout);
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
      }
    }
    final String missingId;
    // For example, if top_guide is missing, the nine earlier lookups pass and id stays
    // R.id.top_guide. The exception then names that entry, and the text lookups are never reached.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
