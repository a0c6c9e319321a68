package com.dratanor.temanhaji.appbase.tools;

import android.content.res.Resources;

public class MathTools {

    /**
     * Density-independent pixels to whole pixels, rounded: 16 dp on a 3.0 density screen is 48 px.
     */
    public static int dpToPx(float dp) {
        // Uses the system density, not a context's, so per-context overrides are not seen.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
