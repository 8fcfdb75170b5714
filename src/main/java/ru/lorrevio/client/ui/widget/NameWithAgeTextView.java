/*
 * Single-line label showing "name, age" that shortens the name, never the age, when space runs
 * out. The setters store name and age and render them through formatNameWithAge. During measure
 * and layout, getEllipsizedName trims the name so that ", " plus the age still fits, and onLayout
 * swaps that trimmed name plus age into the text. setupEllipsize, called from every constructor,
 * forces one line with an end ellipsis, which is what makes the layout report an ellipsis count.
 */
package ru.lorrevio.client.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import ru.lorrevio.client.ui.widget.holo.TextViewHolo;

public class NameWithAgeTextView extends TextViewHolo {

    /**
     * Empty strings rather than null, so the first setter call compares against a real value.
     */
    public String name = "";
    public String age = "";

    public NameWithAgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupEllipsize();
    }

    public NameWithAgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupEllipsize();
    }

    public NameWithAgeTextView(Context context) {
        super(context);
        setupEllipsize();
    }

    /**
     * Unchanged values skip the re-render.
     */
    public void setAge(String age) {
        if (!TextUtils.equals(this.age, age)) {
            this.age = age;
            updateText(this.name, this.age);
        }
    }

    public void setAge(int age) {
        // Zero or negative ages become "", so no ", age" suffix is shown; setAge(0) clears the
        // age.
        setAge(age > 0 ? String.valueOf(age) : "");
    }

    public void setName(String name) {
        if (!TextUtils.equals(this.name, name)) {
            this.name = name;
            updateText(this.name, this.age);
        }
    }

    /**
     * The resolved string is shown on its own, without the ", age" suffix, even when an age is
     * stored.
     */
    public void setName(int strResId) {
        String name = getContext().getString(strResId);
        if (!TextUtils.equals(this.name, name)) {
            this.name = name;
            setText(this.name);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact width from the parent is rewritten, to the trimmed name plus ", " plus age
        // plus compound padding. For example, an 80px name, 8px separator, 16px age and 4px
        // padding on each side give an exact width of 112.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            CharSequence newText = getEllipsizedName(MeasureSpec.getSize(widthMeasureSpec));
            if (newText != null) {
                TextPaint paint = getPaint();
                float tail = paint.measureText(", ");
                float ageWidth = paint.measureText(age);
                float nameWidth = paint.measureText(newText, 0, newText.length());

                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (nameWidth + tail + ageWidth)
                        + getCompoundPaddingLeft() + getCompoundPaddingRight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the laid-out width; the setText after super.onLayout shows the trimmed name while
        // the age stays whole.
        CharSequence newText = getEllipsizedName(right - left);
        if (newText != null) {
            setText(newText + ", " + age);
        }
    }

    public final void updateText(String name, String age) {
        setText(formatNameWithAge(name, age));
    }


    public static String formatNameWithAge(String name, String age) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            sb.append(name);
        }
        if (!TextUtils.isEmpty(age)) {
            // A non-numeric age makes parseInt throw NumberFormatException. ("Anna", "25") gives
            // "Anna, 25", ("Anna", "0") gives "Anna", and ("", "25") gives ", 25".
            if (Integer.parseInt(age) > 0) {
                sb.append(", ").append(age);
            }
        }
        return sb.toString();
    }

    public final CharSequence getEllipsizedName(int width) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }

        int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
        int availableWidth = width - getCompoundPaddingLeft() - getCompoundPaddingRight();

        // null tells callers to keep the current text.
        if (availableWidth == 0 || ellipsisCount <= 0 || TextUtils.isEmpty(age)) {
            return null;
        }

        TextPaint paint = getPaint();
        float tail = paint.measureText(", ");
        float ageWidth = paint.measureText(age);
        // Width left for the name, e.g. 200 available minus an 8px separator and a 16px age gives
        // 176.
        int reducedWidth = (int) (availableWidth - (tail + ageWidth));
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(age) && Integer.parseInt(age) > 0) {
            return TextUtils.ellipsize(name, layout.getPaint(), reducedWidth, TextUtils.TruncateAt.END);
        } else {
            return null;
        }
    }

    public final void setupEllipsize() {
        setEllipsize(TextUtils.TruncateAt.END);
        setSingleLine(true);
        setHorizontallyScrolling(true);
        setLines(1);
        setMaxLines(1);
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }
}
