/*
 * Detects a press on the end-side compound drawable of a TextView and passes it to the subclass
 * hook. onTouch finds the drawable with getEndDrawable, builds a band at the end edge and one
 * between the top and bottom paddings, each widened by a fixed slack, and calls onEndDrawableTouch
 * only when an ACTION_DOWN lands inside both.
 */
package ru.lorrevio.client.v3.ui.widgets;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Слушатель касаний по конечной картинке в TextView
 */

public abstract class EndDrawableOnTouchListener implements View.OnTouchListener {

    public EndDrawableOnTouchListener() {
    }

    /**
     * Returns the right slot in left-to-right layouts and the left slot in right-to-left ones, or
     * null when the array is missing or not four long.
     */
    public final Drawable getEndDrawable(TextView textView) {
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables == null || drawables.length != 4) {
            return null;
        }
        return textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? drawables[0] : drawables[2];
    }

    public abstract boolean onEndDrawableTouch(View v, MotionEvent event);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView)) return false;

        TextView textView = (TextView)v;
        Drawable endDrawable = getEndDrawable(textView);
        if(event.getAction() == MotionEvent.ACTION_DOWN && endDrawable != null) {
            int touchX = (int)event.getX();
            int touchY = (int)event.getY();
            Rect bounds = endDrawable.getBounds();
            int threshold = 10;
            int drawableLeftBound, drawableRightBound;

            if (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                drawableLeftBound = textView.getLeft() + textView.getPaddingLeft() - threshold;
                drawableRightBound = textView.getLeft() + textView.getPaddingLeft() + bounds.width() + threshold;
            } else {
                // Example in left-to-right layout: right 300, paddingRight 20 and drawable width
                // 40 give a band from 230 to 290.
                drawableLeftBound = textView.getRight() - textView.getPaddingRight() - bounds.width() - threshold;
                drawableRightBound = textView.getRight() - textView.getPaddingRight() + threshold;
            }

            // getX and getY are relative to the view, but the bands are built from getLeft and
            // getTop, so the touch is moved into the same frame.
            touchX += textView.getLeft();
            touchY += textView.getTop();

            if((touchX >= drawableLeftBound) && (touchX <= drawableRightBound)
                    && touchY >= textView.getTop() + textView.getPaddingTop() - threshold
                    && touchY <= (textView.getTop() + (textView.getHeight() - textView.getPaddingBottom()) + threshold))
                return onEndDrawableTouch(v, event);
        }
        // Any other touch returns false, so the TextView still handles it normally.
        return false;
    }
}
