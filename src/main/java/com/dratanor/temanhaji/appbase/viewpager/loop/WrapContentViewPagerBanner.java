package com.dratanor.temanhaji.appbase.viewpager.loop;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.dratanor.temanhaji.appbase.tools.Logger;

import java.lang.reflect.Field;

/**
 * Banner pager that, without an exact height, takes the height of its tallest page, and whose
 * page change animation can be slowed down.
 */
public class WrapContentViewPagerBanner extends ViewPager {

    public WrapContentViewPagerBanner(Context context) {
        super(context);
    }

    public WrapContentViewPagerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Multiplies the duration of every page change animation, 2 makes it twice as long. It swaps
     * ViewPager's private scroller, so on failure the pager keeps its own speed.
     */
    public void setScrollDurationFactor(double factor) {
        try {
            // The support ViewPager's field name. If it changes, getDeclaredField throws and the
            // error is logged.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new DurationScroller(getContext(), factor));
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured with the pager's width and no height limit, so it reports
                // its natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Only attached children count: the current page and those kept within the offscreen
            // limit.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static class DurationScroller extends Scroller {

        /**
         * The same ease-out curve ViewPager uses.
         */
        private static final Interpolator INTERPOLATOR = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // t runs from 0 to 1. (t-1)^5 + 1 starts fast and eases to 1 at t = 1.
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };

        private final double factor;

        DurationScroller(Context context, double factor) {
            super(context, INTERPOLATOR);
            this.factor = factor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A factor of 2 turns 600 ms into 1200 ms. The cast truncates, and a factor below 1
            // shortens the animation.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
