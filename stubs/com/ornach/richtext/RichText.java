package com.ornach.richtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the RichText view of com.ornach.richtext: a text view used as a text button in
 * layouts. It takes the standard android: attributes (text, background, padding...).
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
