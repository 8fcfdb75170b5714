package ru.lorrevio.client.v2.view.stream.comments;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ru.lorrevio.client.R;

/**
 * View extends LinearLayout. It expands child view to it`s size.
 * The Child which should be expanded detected automatically by id.
 * Some margin can be defined to make view 'expand_size - margin'.
 */
public class FullWidthLinearLayout extends LinearLayout
{
    /**
     * Resource id of the child that gets the minimum width; -1 when the attribute is absent, which
     * findViewById matches with no view.
     */
    public final int targetViewId;

    public final int sideInset;

    public View contentView;

    public FullWidthLinearLayout(Context context) {
        this(context, null);
    }

    public FullWidthLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullWidthLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FullWidthLinearLayout, defStyle, 0);

        // index 0: id of the child to expand, index 1: side inset
        targetViewId = a.getResourceId(0, -1);
        // Pixels taken off the parent width when the child's minimum width is set.
        sideInset = (int) a.getDimension(1, 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // The child is looked up once and then cached; if no child has the id, the lookup is
        // repeated on every measure.
        if (contentView == null) {
            contentView = findViewById(targetViewId);
        }

        if (contentView != null) {
            // Minimum width is the width from the spec less the inset, e.g. 1080 - 32 = 1048. A
            // negative result can occur if the inset is larger than the width.
            contentView.setMinimumWidth(widthSize - sideInset);
        }

        // Children are measured with an unspecified width, so the parent's own width does not cap
        // the expanded child.
        super.onMeasure(MeasureSpec.UNSPECIFIED, heightMeasureSpec);
    }
}
