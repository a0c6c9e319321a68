package com.dratanor.temanhaji.appbase.tools;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class ViewTools {



    //method untuk mendapatkan rect dari view
    public static Rect getGlobalVisibleRect(View pView) {
        Rect lRect = new Rect();
        // Fills an empty rect when the view is not visible at all.
        pView.getGlobalVisibleRect(lRect);
        return lRect;
    }


    //ambil parent view
    public static View getParent(View pView, int pLevels) {
        View lParent = pView;
        for (int i = 0; i < pLevels; i++) {
            ViewParent lViewParent = lParent.getParent();
            // Walking stops at the root, whose parent is null or no View (the window's
            // ViewRootImpl), so asking for more levels than exist returns the topmost View rather
            // than failing.
            if (!(lViewParent instanceof View)) break;
            lParent = (View) lViewParent;
        }
        return lParent;
    }



    //get posisi di layar berdasarkan view lain
    public static void  getRectFByOtherView(RectF pOutRectF, View pView, View pOtherView) {

        //ambil posisi other view
        int[] lPositionOther = new int[2];
        pOtherView.getLocationOnScreen(lPositionOther);

        //ambil posisi view
        int[] lPositionView = new int[2];
        pView.getLocationOnScreen(lPositionView);

        //bandingkan view dengan other view
        float lX = (lPositionView[0] - lPositionOther[0]) / (float) pOtherView.getWidth();
        float lY = (lPositionView[1] - lPositionOther[1]) / (float) pOtherView.getHeight();
        float lWidth = pView.getWidth() / (float) pOtherView.getWidth();
        float lHeight = pView.getHeight() / (float) pOtherView.getHeight();
        // Position and size come out as fractions of the other view's size, so a view at x 150
        // inside another at x 50 that is 200 wide gives left 0.5. An other view with zero width or
        // height divides by zero and yields infinity or NaN.
        pOutRectF.set(lX, lY, lX + lWidth, lY + lHeight);

    }

    //set mode color filter
    public static void setColorResourceFilter(View pView, int pColorRes) {
        setColorFilter(pView, ContextCompat.getColor(pView.getContext(), pColorRes));
    }

    //set color resource
    public static void setColorResourceFilter(ImageView pView, int pColorRes) {
        setColorFilter(pView, ContextCompat.getColor(pView.getContext(), pColorRes));
    }

    //set color filter
    public static void setColorFilter(View pView, int pColor) {
        Drawable lDrawable = pView.getBackground();
        if (lDrawable != null) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views sharing the same resource.
            lDrawable.mutate().setColorFilter(pColor, PorterDuff.Mode.SRC_IN);
        }
    }

    //set color filter
    public static void setColorFilter(ImageView pView, int pColor) {
        Drawable lDrawable = pView.getDrawable();
        if (lDrawable != null) {
            lDrawable.mutate().setColorFilter(pColor, PorterDuff.Mode.SRC_IN);
        }
    }

    //set multiply color filter
    public static void setColorFilterMultiply(View pView, int pColor) {
        Drawable lDrawable = pView.getBackground();
        if (lDrawable != null) {
            // MULTIPLY keeps the drawable's own shading, while SRC_IN replaces its colour
            // wholesale.
            lDrawable.mutate().setColorFilter(pColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    //remove color filter
    public static void removeColorFilter(View pView) {
        Drawable lDrawable = pView.getBackground();
        if (lDrawable != null) {
            // Passing null clears whichever filter was set earlier.
            lDrawable.mutate().setColorFilter(null);
        }
    }

    //remove color filter
    public static void removeColorFilter(ImageView pView) {
        Drawable lDrawable = pView.getDrawable();
        if (lDrawable != null) {
            lDrawable.mutate().setColorFilter(null);
        }
    }



}
