package com.dratanor.temanhaji.appbase.tools;

import android.util.TypedValue;
import android.widget.TextView;

public class TextViewTools {

    private static final int SHRINK_AFTER_LENGTH = 30;
    private static final int CHARS_PER_STEP = 10;
    private static final float STEP_DP = 2f;
    private static final float MIN_SIZE_DP = 10f;

    /**
     * Sets the text, and for text longer than 30 characters makes the current text size 2 dp
     * smaller for each started 10 characters past that, down to 10 dp at least. Short text keeps
     * the size. The size is taken from the view, so each call shrinks from the size it finds.
     */
    public static void setTextAutoResize(TextView textView, String text) {
        textView.setText(text);
        if (text.length() > SHRINK_AFTER_LENGTH) {
            // Rounds up: 31 and 40 characters give 1 step, 41 gives 2.
            int steps = (text.length() - SHRINK_AFTER_LENGTH + CHARS_PER_STEP - 1) / CHARS_PER_STEP;
            float size = textView.getTextSize() - steps * MathTools.dpToPx(STEP_DP);
            // The floor is 10 dp in pixels, which is 30 px on a 3.0 density screen.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, MathTools.dpToPx(MIN_SIZE_DP)));
        }
    }
}
