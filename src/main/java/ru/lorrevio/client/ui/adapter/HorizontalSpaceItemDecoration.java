/*
 * Adds a fixed gap before each item in a horizontal RecyclerView except the first. The gap goes on
 * the left in left-to-right layouts and on the right in right-to-left ones.
 */
package ru.lorrevio.client.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public HorizontalSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed can report NO_POSITION (-1). That fails the check below and
        // gets no gap, just like position 0.
        int position = parent.getChildAdapterPosition(view);
        boolean isRTL = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        if (position > 0) {
            if (isRTL) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
