package com.calnovo.app.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * This is a custom ViewPager wit the possibility of
 * setting the swipe between pages enabled or disabled
 */
class LockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Starts unlocked, so the pager swipes like a plain ViewPager until setSwipeable(false) is
     * called.
     */
    private var isSwipeEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // When locked, returning false keeps the pager from taking the gesture, so child views
        // still get it.
        return if (isSwipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when locked consumes nothing, so drags never turn the page;
        // setCurrentItem still works.
        return if (isSwipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    /***
     * Set if the swipe and page turn must be enabled or disabled
     * @param isSwipeEnabled if is enabled or not
     */
    fun setSwipeable(isSwipeEnabled: Boolean) {
        this.isSwipeEnabled = isSwipeEnabled
    }
}
