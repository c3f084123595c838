package com.ornach.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the RichView of com.ornach.richtext: a linear layout (icon and label children)
 * used as a button in layouts. It takes the standard android: attributes.
 */
public class RichView extends LinearLayout {

    public RichView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
