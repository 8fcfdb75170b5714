/*
 * Horizontal row of an icon and a text inflated from a layout and centred vertically. A color and
 * an icon resource are read from styled attributes, and a non-white color tints both the text and
 * the icon. The setters replace only the text: either the given string or a number rendered as
 * text.
 */
package ru.lorrevio.client.v2.view.stream;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.mamba.lite.R;

import unnamed.AvatarLoader;
import unnamed.DrawableUtils;

public class IconTextView extends LinearLayout {
    public final ImageView icon;
    public final TextView text;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.icon_text_view, this, true);
        text = findViewById(R.id.txt_text);
        icon = findViewById(R.id.img_icon);
        setGravity(Gravity.CENTER_VERTICAL);

        TypedArray styled = context.obtainStyledAttributes(attrs, ru.lorrevio.client.R.styleable.IconTextView, defStyleAttr, 0);
        // White is the default here, and white also means no tint, so an attribute explicitly set
        // to white leaves the text and icon colours as inflated.
        @ColorInt int color = styled.getColor(0, Color.WHITE);
        //Иконка зрителей по умолчанию
        @DrawableRes int icon = styled.getResourceId(1, R.drawable.ic_stream_viewer);
        styled.recycle();

        this.icon.setImageResource(icon);
        if (color != Color.WHITE) {
            text.setTextColor(color);
            // mutate gives this view its own drawable state, so tinting does not spread to other
            // views that share the same drawable resource.
            Drawable drawable = this.icon.getDrawable().mutate();
            DrawableUtils.setTint(drawable, color);
            this.icon.setImageDrawable(drawable);
        }
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    public void setCount(float value) {
        // String.valueOf on a float always shows a decimal part, for example 3 becomes "3.0".
        text.setText(String.valueOf(value));
    }

    public void setCount(int count) {
        text.setText(AvatarLoader.formatCount(count));
    }
}
