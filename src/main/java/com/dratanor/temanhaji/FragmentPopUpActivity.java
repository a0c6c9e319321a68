package com.dratanor.temanhaji;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dratanor.temanhaji.appbase.activity.BaseActivity;

/**
 * Hosts popups (prayer detail, free call, friend confirmation, messages) in a dialog-like window
 * whose height follows the popup's content.
 */
public class FragmentPopUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowSize(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The popup's width: nine tenths of the screen. */
    public int getWidth() {
        return getResources().getDisplayMetrics().widthPixels * 9 / 10;
    }

    public void setWindowSize(int width, int height) {
        getWindow().setLayout(width, height);
    }
}
