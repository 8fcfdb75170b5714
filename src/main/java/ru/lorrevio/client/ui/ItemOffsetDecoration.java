/*
 * Gives every RecyclerView item the same fixed margins on all four sides. The margins come either
 * as raw pixel values or from dimension resources. RecyclerView calls getItemOffsets for each
 * child during layout, and the decoration copies the stored values into the offset rectangle.
 */
package ru.lorrevio.client.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    /**
     * These are offsets in pixels. They are public and not final, so changing one affects only
     * offsets computed after the change.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public ItemOffsetDecoration(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int paddingLeft,
                                @DimenRes int paddingTop, @DimenRes int paddingRight,
                                @DimenRes int paddingBottom) {
        // getDimension returns a float in pixels and the cast drops the fraction, so 7.8 becomes
        // 7.
        this((int) context.getResources().getDimension(paddingLeft),
                (int) context.getResources().getDimension(paddingTop),
                (int) context.getResources().getDimension(paddingRight),
                (int) context.getResources().getDimension(paddingBottom));

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever the base class wrote, so the super call has no effect on the
        // result.
        outRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

}
