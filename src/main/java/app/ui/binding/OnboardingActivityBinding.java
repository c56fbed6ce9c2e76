/*
 * Holds typed references to the onboarding layout's start button, dots container, dots tab strip
 * and pager, under a RelativeLayout root. inflate creates the tree, and bind looks up the four
 * children in order. It throws with the resource name of the first missing one, so a returned
 * binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ten.stereophilemag.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingActivityBinding implements ViewBinding {
  private final RelativeLayout root;

  public final Button startButton;

  public final RelativeLayout dotsLayout;

  public final TabLayout dotsTabLayout;

  public final ViewPager viewPager;

  private OnboardingActivityBinding(RelativeLayout root, Button startButton,
      RelativeLayout dotsLayout, TabLayout dotsTabLayout, ViewPager viewPager) {
    this.root = root;
    this.startButton = startButton;
    this.dotsLayout = dotsLayout;
    this.dotsTabLayout = dotsTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the inflater builds no layout params from the root's XML layout
   * attributes.
   */
  public static OnboardingActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Its cast happens only at the constructor call, after all
   * four lookups have succeeded.
   */
  public static OnboardingActivityBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button startButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.rl_dots;
      RelativeLayout dotsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      // The lookups run btn_start, rl_dots, tabDots, view_pager, and that order decides which id
      // is reported when several are missing.
      id = R.id.tabDots;
      TabLayout dotsTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotsTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnboardingActivityBinding((RelativeLayout) rootView, startButton, dotsLayout,
          dotsTabLayout, viewPager);
    }
    // For example, if tabDots is absent, id equals R.id.tabDots here and the message ends in
    // id/tabDots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
