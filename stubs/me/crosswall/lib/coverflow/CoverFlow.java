package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for me.crosswall.lib.coverflow.CoverFlow: sets a ViewPager's page margin (negative
 * makes neighbours overlap) and a page transformer that shrinks each page by its distance from
 * the centre, and pushes it aside by spaceSize per page of distance.
 */
public class CoverFlow {
    private final float scale;
    private final float spaceSize;

    private CoverFlow(Builder builder) {
        this.scale = builder.scale;
        this.spaceSize = builder.spaceSize;
        builder.viewPager.setPageMargin((int) builder.pagerMargin);
        builder.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transform(page, position);
            }
        });
    }

    private void transform(View page, float position) {
        // position is 0 for the centred page and -1 / 1 for its neighbours.
        float distance = Math.abs(position);
        float pageScale = Math.max(0f, Math.min(1f, 1f - distance * scale));
        page.setScaleX(pageScale);
        page.setScaleY(pageScale);
        page.setTranslationX(Math.signum(position) * distance * spaceSize);
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
