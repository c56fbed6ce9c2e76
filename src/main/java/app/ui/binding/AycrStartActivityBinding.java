/*
 * Holds typed references to the views of the activity_aycr_start_reading layout, so callers reach
 * the toolbar, texts, perks list, button and image without repeated lookups. Both inflate
 * overloads end in bind, which looks up each required child by id. The private constructor is
 * reached only through bind, so every public field is set once and is never null afterwards. A
 * caller either inflates the layout here or passes an already inflated root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class AycrStartActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final RecyclerView perksList;

  @NonNull
  public final TextView pricePerMonth;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final ImageView topImage;

  private AycrStartActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoToolbar aycrToolbar, @NonNull TextView disclaimerText,
      @NonNull RecyclerView perksList, @NonNull TextView pricePerMonth,
      @NonNull Button subscribeButton, @NonNull ImageView topImage) {
    this.rootView = rootView;
    // The toolbar is found under the id aycr_toolbar, and the field drops that prefix.
    this.toolbar = aycrToolbar;
    this.disclaimerText = disclaimerText;
    this.perksList = perksList;
    this.pricePerMonth = pricePerMonth;
    this.subscribeButton = subscribeButton;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AycrStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AycrStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // is false so the call returns the new root rather than the parent, and attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.activity_aycr_start_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AycrStartActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before testing. When a break leaves the block, id holds the first
    // missing view and the lookups after it are skipped; a layout without disclaimer_text, for
    // example, stops at the second check.
    missingId: {
      id = R.id.aycr_toolbar;
      CalnovoToolbar aycrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aycrToolbar == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.perksList;
      RecyclerView perksList = ViewBindings.findChildViewById(rootView, id);
      if (perksList == null) {
        break missingId;
      }

      id = R.id.pricePerMonth;
      TextView pricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMonth == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AycrStartActivityBinding((LinearLayout) rootView, aycrToolbar, disclaimerText,
          perksList, pricePerMonth, subscribeButton, topImage);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into its resource name
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
