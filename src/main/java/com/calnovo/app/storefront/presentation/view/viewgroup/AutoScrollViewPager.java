/*
 * Moves a carousel forward on a timer. The Handler runs autoscroll once per autoScrollPeriod: it
 * advances one page, or at the last page jumps back to the adapter's initial recommended position,
 * with VariableScroller set to slow mode. While that scroll runs, swipingEnabled is false and both
 * touch methods ignore input. resumePaging is posted for the scroller's custom duration and then
 * restores normal speed and swiping. Attaching to a window starts the timer and detaching cancels
 * it. A touch-down also cancels it, and a touch-up or cancel restarts it.
 */
package com.calnovo.app.storefront.presentation.view.viewgroup;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import timber.log.Timber;

public class AutoScrollViewPager extends RecommendedPositionViewPager {

  /**
   * Delay in milliseconds between automatic page turns.
   */
  private static final long DEFAULT_AUTO_SCROLL_PERIOD = 5000;
  /**
   * Quintic ease-out computed as (t-1)^5+1: t=0 gives 0, t=0.5 gives 1-0.03125=0.96875, and t=1
   * gives 1, so almost all the travel happens early in the scroll.
   */
  private static final Interpolator INTERPOLATOR = t -> {
    t -= 1.0f;
    return t * t * t * t * t + 1.0f;
  };

  long autoScrollPeriod = DEFAULT_AUTO_SCROLL_PERIOD;
  /**
   * The no-argument Handler binds to the Looper of the thread that builds the view, so every
   * runnable posted here runs on that thread.
   */
  Handler handler = new Handler();
  VariableScroller variableScroller;
  /**
   * Gates both touch overrides; false from the start of an automatic turn until resumePaging runs.
   */
  boolean swipingEnabled = true;
  /**
   * Posted after getCustomDuration, so it fires once the slowed scroll should have finished.
   */
  Runnable resumePaging = new Runnable() {
    @Override
    public void run() {
      variableScroller.setSlowScrollingEnabled(false);
      swipingEnabled = true;
    }
  };
  /**
   * Reschedules itself every autoScrollPeriod; only removeCallbacks in beginAutoScroll or
   * cancelAutoScroll stops the chain. With no adapter it leaves swiping on and checks again later.
   */
  Runnable autoscroll = new Runnable() {
    @Override
    public void run() {
      if (getAdapter() == null) {
        handler.postDelayed(autoscroll, autoScrollPeriod);
        return;
      }
      swipingEnabled = false;
      // With a count of 5, current item 3 gives 4 < 5 and the pager advances to 4; current item 4
      // gives 5 >= 5 and takes the wrap branch.
      if (getAdapter() != null && getCurrentItem() + 1 < getAdapter().getCount()) {
        // Slow mode must be on before setCurrentItem, so the startScroll it triggers uses
        // mDuration instead of ViewPager's own duration.
        variableScroller.setSlowScrollingEnabled(true);
        setCurrentItem(getCurrentItem() + 1);
        handler.postDelayed(resumePaging, variableScroller.getCustomDuration());
        handler.postDelayed(autoscroll, autoScrollPeriod);
      } else if (getAdapter() != null && getCurrentItem() + 1 >= getAdapter().getCount()) {
        variableScroller.setSlowScrollingEnabled(true);
        // Wraps to the recommended start rather than to item 0, matching where setAdapter first
        // placed the pager.
        setCurrentItem(getAdapter().getInitialRecommendedPosition());
        handler.postDelayed(resumePaging, variableScroller.getCustomDuration());
        handler.postDelayed(autoscroll, autoScrollPeriod);
      }
    }
  };

  public AutoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Must exist before the reflective swap below, which installs this instance.
    variableScroller = new VariableScroller(getContext(), INTERPOLATOR);

    // Swap ViewPager's private scroller for one whose duration can be slowed down.
    try {
      Class<?> viewPager = ViewPager.class;
      Field scroller = viewPager.getDeclaredField("mScroller");
      scroller.setAccessible(true);
      // If the swap fails, the catch only logs and ViewPager keeps its own scroller; slow mode
      // then has no effect on speed, but the swipe gating still applies.
      scroller.set(this, variableScroller);
    } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
      Timber.d("NoSuchFieldException | IllegalArgumentException | IllegalAccessException: " + e);
      Timber.e(e.getMessage());
    }
  }

  public void beginAutoScroll() {
    // Removing first keeps repeated begin calls from stacking several self-rescheduling chains.
    handler.removeCallbacks(autoscroll);
    handler.postDelayed(autoscroll, autoScrollPeriod);
  }

  public void cancelAutoScroll() {
    // Restores touch and normal speed at once, without waiting for a pending resumePaging.
    swipingEnabled = true;
    variableScroller.setSlowScrollingEnabled(false);
    handler.removeCallbacks(autoscroll);
  }

  public long getAutoscrollPeriod() {
    return autoScrollPeriod;
  }

  public boolean isSwipingEnabled() {
    return swipingEnabled;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    beginAutoScroll();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Cancelling before super stops further page turns on a view that is leaving its window.
    cancelAutoScroll();
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // While an automatic turn runs, the pager never claims a gesture from its children.
    return swipingEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (swipingEnabled) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // A finger down pauses the timer and a finger up or cancel restarts a full period, so
          // the page never moves under the user.
          cancelAutoScroll();
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          beginAutoScroll();
          break;
        default:
          break;
      }
      return super.onTouchEvent(ev);
    }

    // Swallows the event without consuming it, so a drag during an automatic turn does nothing.
    return false;
  }

  /**
   * Applies from the next reschedule on; an autoscroll already posted keeps its old delay.
   */
  public void setAutoscrollPeriod(long autoScrollPeriod) {
    this.autoScrollPeriod = autoScrollPeriod;
  }

  private class VariableScroller extends Scroller {

    /**
     * Fixed slow-scroll duration of 1500 ms, also used as the resumePaging delay.
     */
    private int mDuration = 1500;
    private boolean slowScrollingEnabled = false;

    VariableScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    public VariableScroller(Context context) {
      super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      if (slowScrollingEnabled) {
        // Ignores the duration ViewPager computed for this scroll.
        super.startScroll(startX, startY, dx, dy, mDuration);
      } else {
        super.startScroll(startX, startY, dx, dy, duration);
      }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
      if (slowScrollingEnabled) {
        super.startScroll(startX, startY, dx, dy, mDuration);
      } else {
        // The four-argument form falls back to Scroller's default duration.
        super.startScroll(startX, startY, dx, dy);
      }
    }

    int getCustomDuration() {
      return mDuration;
    }

    void setSlowScrollingEnabled(boolean enabled) {
      slowScrollingEnabled = enabled;
    }
  }
}
