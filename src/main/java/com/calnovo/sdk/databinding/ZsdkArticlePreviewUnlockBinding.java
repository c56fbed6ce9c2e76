/*
 * Binds zsdk_article_preview_unlock, whose root must be a CardView, and mirrors an UnlockModuleVM
 * onto it. setModel moves one shared refresh callback from the old model's three observables to
 * the new model's, wires the click listener, and calls bindModel to copy the text and colours.
 * After that, any change to the text or to either colour runs bindModel again in full. Only bind
 * creates instances, and there is no one-argument inflate, so a caller always states the parent
 * and whether to attach.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Observable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM;
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleViewBinding;

/**
 * Binding of zsdk_article_preview_unlock, the box that offers the whole article under a preview.
 * Setting its model shows the model's text and colours, keeps them in step with the model, and
 * sends taps on the box to the model.
 */
public final class ZsdkArticlePreviewUnlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final TextView unlockText;

  /**
   * Null until setModel supplies one; bindModel does nothing while it is null.
   */
  @Nullable
  private UnlockModuleVM model;

  /**
   * One instance is shared by all three observables, so removing it by reference in setModel
   * detaches exactly what was added. Any property change repaints the text and both colours
   * together, not just the one that changed.
   */
  private final Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      bindModel();
    }
  };

  private ZsdkArticlePreviewUnlockBinding(@NonNull CardView rootView, @NonNull ImageView unlockIcon,
      @NonNull TextView unlockText) {
    this.rootView = rootView;
    this.unlockIcon = unlockIcon;
    this.unlockText = unlockText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @Nullable
  public UnlockModuleVM getModel() {
    return model;
  }

  public void setModel(@Nullable UnlockModuleVM model) {
    // Detaching from the previous model first means its later changes stop triggering a refresh,
    // and its observables stop holding this binding's callback. Setting the same model twice
    // removes and re-adds the callback, so each observable still holds it once.
    if (this.model != null) {
      this.model.getText().removeOnPropertyChangedCallback(refresh);
      this.model.getBackgroundColor().removeOnPropertyChangedCallback(refresh);
      this.model.getForegroundColor().removeOnPropertyChangedCallback(refresh);
    }
    this.model = model;
    if (model != null) {
      model.getText().addOnPropertyChangedCallback(refresh);
      model.getBackgroundColor().addOnPropertyChangedCallback(refresh);
      model.getForegroundColor().addOnPropertyChangedCallback(refresh);
      // The card forwards taps to the model's click method.
      rootView.setOnClickListener(model::click);
    } else {
      // With no model, the card stops handling taps.
      rootView.setOnClickListener(null);
    }
    // Shows the new model at once rather than waiting for its first change. With a null model this
    // returns early, so the previous text and colours stay on screen.
    bindModel();
  }

  private void bindModel() {
    if (model == null) {
      return;
    }
    unlockText.setText(model.getText().get());
    Integer background = model.getBackgroundColor().get();
    Integer foreground = model.getForegroundColor().get();
    // An unset colour is passed on as 0. The foreground value feeds both the icon and the text, so
    // a single null reaches both of them.
    UnlockModuleViewBinding.setCardBackgroundColor(rootView, background == null ? 0 : background);
    UnlockModuleViewBinding.setForegroundColor(unlockIcon, foreground == null ? 0 : foreground);
    UnlockModuleViewBinding.setTextColor(unlockText, foreground == null ? 0 : foreground);
  }

  @NonNull
  public static ZsdkArticlePreviewUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_article_preview_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkArticlePreviewUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing child, so a missing unlock_icon is
    // reported before unlock_text.
    missingId: {
      id = R.id.unlock_icon;
      ImageView unlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockIcon == null) {
        break missingId;
      }

      id = R.id.unlock_text;
      TextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      // Throws ClassCastException if the included layout's root is not a CardView.
      return new ZsdkArticlePreviewUnlockBinding((CardView) rootView, unlockIcon, unlockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
