/*
 * A View that fills a right triangle in its top-right corner using the vip_marker_color resource.
 */
package ru.lorrevio.client.v2.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.mamba.lite.R;

public class TriangleShapeView extends View {
    public Path path;
    public Paint paint;

    public TriangleShapeView(Context context) {
        super(context);
        initPaint();
    }

    public TriangleShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TriangleShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public final void initPaint() {
        path = new Path();
        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.vip_marker_color));
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // middle holds the full width and invertedMiddle half of it, rounded. With width 101,
        // 101/2 = 50.5 rounds to 51, giving vertices (51,0), (101,0) and (101,51). Height is not
        // used, so a view shorter than half its width clips the triangle.
        float middle = getWidth();
        float invertedMiddle = Math.round(middle/2);
        // Треугольник в правом верхнем углу
        path.rewind();
        path.moveTo(invertedMiddle, 0);
        path.lineTo(middle, 0);
        path.lineTo(middle, invertedMiddle);
        path.lineTo(invertedMiddle, 0);
        path.close();
        canvas.drawPath(path, paint);
    }
}
