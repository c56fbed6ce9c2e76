/*
 * Inflates and binds an activity layout with a RecyclerView list and a nested toolbar bound
 * through ToolbarBinding. The one-argument inflate delegates to the three-argument form, which
 * inflates, optionally attaches and then calls bind. bind finds the list, then the toolbar view,
 * binds the toolbar, and casts the root last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;

import toolbar.ToolbarBinding;

public final class ThirdPartyLibrariesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView thirdPartyList;

  @NonNull
  public final ToolbarBinding toolbar;

  private ThirdPartyLibrariesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView thirdPartyList, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.thirdPartyList = thirdPartyList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false builds the tree unattached and without
    // parent-derived layout params. It also skips addView, which would throw on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_third_party_libraries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyLibrariesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_third_party_libraries_rv;
      RecyclerView thirdPartyList = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyList == null) {
        break missingId;
      }

      id = R.id.toolbar_legal;
      // Fetched as a plain View so its own children can be bound by ToolbarBinding rather than
      // here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates unchanged, bypassing the missingId
      // message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ThirdPartyLibrariesBinding((ConstraintLayout) rootView, thirdPartyList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
