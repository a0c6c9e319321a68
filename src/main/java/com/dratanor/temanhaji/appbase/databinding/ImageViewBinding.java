package com.dratanor.temanhaji.appbase.databinding;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

/**
 * ImageView binding adapters, used from layouts as the imageResource attribute.
 */
public class ImageViewBinding {

    /**
     * A resource id of 0 clears the image.
     */
    @BindingAdapter("imageResource")
    public static void loadResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
