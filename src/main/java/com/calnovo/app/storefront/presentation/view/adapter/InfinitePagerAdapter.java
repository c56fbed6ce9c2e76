/*
 * Makes a ViewPager appear to loop. With two or more items the pager sees 100000 pages, and each
 * page position is reduced modulo size() to a real item index.
 */
package com.calnovo.app.storefront.presentation.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class InfinitePagerAdapter extends PagerAdapter {

    private static final int LARGE_COUNT = 100000;

    public abstract View getItem(ViewGroup container, int position);

    public abstract int size();

    @Override
    public int getCount() {
        // With zero or one item the real count is kept, so a single item appears once instead of
        // repeating.
        return size() <= 1 ? size() : LARGE_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = getItem(container, position > 0 ? mapPosition(position) : 0);
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    public int getInitialRecommendedPosition() {
        int position = 0;
        if (size() > 0) {
            int half = getCount() / 2;
            // Rounds the midpoint down to a multiple of size(), so the pager starts on item 0 with
            // room to swipe both ways. For size 3, half is 50000, 50000 % 3 is 2, so the start is
            // 49998, which maps to item 0.
            position = half - (half % size());
        }
        return position;
    }

    public int mapPosition(int position) {
        return size() == 0 ? 0 : position % size();
    }

}
