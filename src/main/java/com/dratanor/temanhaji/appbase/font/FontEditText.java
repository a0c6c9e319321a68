package com.dratanor.temanhaji.appbase.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Plain EditText kept as its own type for the layouts; it uses the default font.
 */
public class FontEditText extends EditText {

    /**
     * The three constructors let layouts inflate it with or without attributes and a default
     * style.
     */
    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
