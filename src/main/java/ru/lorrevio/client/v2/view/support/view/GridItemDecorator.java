/*
 * Gives every grid item the same pixel spacing on its left, right and bottom edges and none on
 * top, using one value read from a dimension resource.
 */
package ru.lorrevio.client.v2.view.support.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space decorator for grid view
 */
public class GridItemDecorator extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridItemDecorator(@NonNull Context context, @DimenRes int spacingResId) {
        spacing = context.getResources().getDimensionPixelSize(spacingResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass call put in outRect; neighbouring items each add
        // spacing, so the gap between two columns is twice spacing.
        outRect.set(spacing, 0, spacing, spacing);
    }
}
