package com.dratanor.temanhaji.appbase.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain TextView kept as its own type for the layouts; it uses the default font.
 */
public class FontTextView extends TextView {

    /**
     * The three constructors let layouts inflate it with or without attributes and a default
     * style.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
