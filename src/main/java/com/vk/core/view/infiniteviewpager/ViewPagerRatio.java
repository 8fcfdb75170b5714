/*
 * Derives a ViewPager's height from its measured width, with ratio as height over width, and
 * optionally caps that height with maxHeight by padding the sides. With ratio 0 the parent's
 * measurement is used unchanged.
 */
package com.vk.core.view.infiniteviewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.R;

public class ViewPagerRatio extends ViewPager {
    public float ratio = 0f;
    public int maxHeight = 0;

    public ViewPagerRatio(Context context) {
        super(context);
    }

    public ViewPagerRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerRatio);
        if (a != null) {
            ratio = a.getFloat(R.styleable.ViewPagerRatio_ratio, ratio);
            maxHeight = a.getDimensionPixelOffset(R.styleable.ViewPagerRatio_maxHeightValue, maxHeight);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != 0) {
            int height;
            final int width = View.MeasureSpec.getSize(widthMeasureSpec);
            if (maxHeight != 0) {
                // Narrow the content with side padding so its height stays within maxHeight
                height = (int) (Math.min(maxHeight, (int) (width * ratio)) / ratio);
                int padding = (width - height) / 2;
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            } else {
                // Without a cap the final height is width times ratio, and the padding is left as
                // it was.
                height = width;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * ratio), MeasureSpec.EXACTLY);
        }
        superMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("WrongCall")
    public void superMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
