// Stand-in for the StepIndicator view (com.layer_net.stepindicator): not the real library; a row
// of dots, one per page of the followed ViewPager, the current one filled in another colour.
package com.layer_net.stepindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** Shows which step of a ViewPager is current. */
public class StepIndicator extends View {

    private final Paint stepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int stepCount;
    private int currentStep;

    public StepIndicator(Context context) {
        this(context, null);
    }

    public StepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 5 * getResources().getDisplayMetrics().density;
        stepPaint.setColor(Color.LTGRAY);
        currentPaint.setColor(Color.DKGRAY);
    }

    /** Takes the step count from the pager's adapter and follows its page changes. */
    public void setupWithViewPager(ViewPager viewPager) {
        stepCount = viewPager.getAdapter().getCount();
        currentStep = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentStep = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (stepCount * 4 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Dots 4 radii apart, centred in the view. */
    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f - (stepCount - 1) * 2 * radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < stepCount; i++) {
            canvas.drawCircle(x + i * 4 * radius, y, radius, i == currentStep ? currentPaint : stepPaint);
        }
    }
}
