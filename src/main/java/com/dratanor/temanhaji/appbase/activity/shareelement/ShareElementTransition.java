/*
 * Builds a shared-element transition that changes bounds, transforms and image matrices together.
 * The two constructors apply the same setup, one in code and one from XML attributes.
 */
package com.dratanor.temanhaji.appbase.activity.shareelement;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.AttributeSet;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ShareElementTransition extends TransitionSet {
    public ShareElementTransition() {
        // Together ordering starts all three child transitions at once rather than one after
        // another.
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds()).
                addTransition(new ChangeTransform()).
                addTransition(new ChangeImageTransform());
    }

    public ShareElementTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds()).
                addTransition(new ChangeTransform()).
                addTransition(new ChangeImageTransform());
    }
}
