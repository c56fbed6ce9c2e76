/*
 * A ViewPager that jumps to the adapter's initial recommended position every time an adapter is
 * set, and narrows getAdapter to InfinitePagerAdapter.
 */
package com.calnovo.app.storefront.presentation.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.app.storefront.presentation.view.adapter.InfinitePagerAdapter;

public class RecommendedPositionViewPager extends ViewPager {

  public RecommendedPositionViewPager(Context context, AttributeSet attr) {
    super(context, attr);
  }

  @Override
  public void setAdapter(PagerAdapter adapter) {
    super.setAdapter(adapter);
    // Runs after super, because the position comes from the adapter just installed.
    setInitialRecommendedPosition();
  }

  public void setInitialRecommendedPosition() {
    // setAdapter(null) lands here and leaves the current item unchanged.
    if (getAdapter() != null) {
      setCurrentItem(getAdapter().getInitialRecommendedPosition());
    }
  }

  @Override
  public InfinitePagerAdapter getAdapter() {
    // Any adapter given to this pager must be an InfinitePagerAdapter; another type makes this
    // cast throw ClassCastException, including in setAdapter's call to
    // setInitialRecommendedPosition.
    return (InfinitePagerAdapter) super.getAdapter();
  }
}
