/*
 * Binds the player's control layout. inflate adds the layout's children straight into the given
 * parent and then binds the parent itself, so the parent becomes the root. bind looks up six
 * required controls by id and throws with the resource name of the first missing one. Because the
 * root is whatever view the caller passes in, it is kept as a plain View and is never cast.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnovo.sdk.R;

/**
 * View binding for exo_player_control_view.
 */
public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoReplay;

  @NonNull
  public final TextView exoVelocity;

  private ExoPlayerControlViewBinding(@NonNull View rootView, @NonNull ImageButton exoRew, @NonNull ImageButton exoPlay, @NonNull ImageButton exoPause, @NonNull ImageButton exoFfwd, @NonNull ImageButton exoReplay, @NonNull TextView exoVelocity) {
    this.rootView = rootView;
    this.exoRew = exoRew;
    this.exoPlay = exoPlay;
    this.exoPause = exoPause;
    this.exoFfwd = exoFfwd;
    this.exoReplay = exoReplay;
    this.exoVelocity = exoVelocity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This runtime check reports a null parent by name before any inflating, since the NonNull
    // annotation alone does not stop a null from reaching here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so its return value is ignored and
    // parent is bound instead. Calling this twice on one parent adds the children a second time.
    inflater.inflate(R.layout.exo_player_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several controls are missing,
      // starting with exo_rew.
      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_replay;
      ImageButton exoReplay = ViewBindings.findChildViewById(rootView, id);
      if (exoReplay == null) {
        break missingId;
      }

      id = R.id.exo_velocity;
      TextView exoVelocity = ViewBindings.findChildViewById(rootView, id);
      if (exoVelocity == null) {
        break missingId;
      }

      // No cast happens here: rootView is stored exactly as given, so any View type works as the
      // root.
      return new ExoPlayerControlViewBinding(rootView, exoRew, exoPlay, exoPause, exoFfwd, exoReplay, exoVelocity);
    }
    // The message carries the full resource name of the first missing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
