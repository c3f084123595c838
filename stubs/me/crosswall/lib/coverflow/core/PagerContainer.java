package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for me.crosswall.lib.coverflow.core.PagerContainer: a frame that hosts the ViewPager
 * (first child) of its layout without clipping, so the side pages of a cover flow show beside the
 * centred one, and redraws while the pager scrolls.
 */
public class PagerContainer extends FrameLayout {
    private ViewPager mPager;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPager = (ViewPager) getChildAt(0);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The side pages are drawn outside the pager, in this container's area.
                invalidate();
            }
        });
    }

    public ViewPager getViewPager() {
        return mPager;
    }
}
