package com.dratanor.temanhaji;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dratanor.temanhaji.appbase.activity.BaseActivity;

/**
 * Hosts popups (prayer detail, free call, friend confirmation, messages) in a dialog-like window
 * whose height follows the popup's content.
 */
public class FragmentPopUpActivity extends BaseActivity {

    /**
     * After onCreate: the floating window's decor, made when the fragment's view is added, resets
     * the window's size.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // WRAP_CONTENT lets the height follow the popup's content, while the width stays fixed.
        setWindowSize(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The popup's width: nine tenths of the screen. */
    public int getWidth() {
        // Multiplies before dividing, so integer math keeps the precision: 1080 * 9 / 10 = 972 px.
        return getResources().getDisplayMetrics().widthPixels * 9 / 10;
    }

    public void setWindowSize(int width, int height) {
        getWindow().setLayout(width, height);
    }
}
