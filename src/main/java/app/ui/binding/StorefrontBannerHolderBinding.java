/*
 * Binds the storefront_banner_view_holder layout, whose LinearLayout root holds an
 * AutoScrollViewPager found under view_pager. inflate reads the layout and passes the root to
 * bind, and the root fills both rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ten.stereophilemag.R;
import com.calnovo.app.storefront.presentation.view.viewgroup.AutoScrollViewPager;

public final class StorefrontBannerHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, under another name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private StorefrontBannerHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.container = bannerContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storefront_banner_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontBannerHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes before id is first assigned and needs no id, because the root cannot be
      // missing; a root of another type throws ClassCastException instead of reaching the message
      // below.
      LinearLayout bannerContainer = (LinearLayout) rootView;

      // Only this one child is looked up, so the error below can name only view_pager.
      id = R.id.view_pager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new StorefrontBannerHolderBinding((LinearLayout) rootView, bannerContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
