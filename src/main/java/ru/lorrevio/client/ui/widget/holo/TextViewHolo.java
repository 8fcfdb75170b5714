/*
 * A text view that sets its font from the holoTypeface attribute through the app-wide
 * TypefaceKeeper. It is the base for the other holo text views, whose constructors run after this
 * lookup.
 */
package ru.lorrevio.client.ui.widget.holo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.R;

public class TextViewHolo extends AppCompatTextView {


    public TextViewHolo(Context context) {
        this(context, null);
    }

    public TextViewHolo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewHolo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In layout edit mode the font lookup is skipped, and the view keeps its default font.
        if (!isInEditMode()) {
            applyTypeface(attrs, defStyle);
        }
    }

    private void applyTypeface(AttributeSet attrs, int defStyle) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewHolo, defStyle, 0);
        // The default 2 matches no Typefaces constant, so getTypefaceForStyle falls to its default
        // branch and returns the regular font.
        int typefaceIndex = arr.getInt(R.styleable.TextViewHolo_holoTypeface, 2);
        setTypeface(MambaApplication.getTypefaceKeeper().getTypefaceForStyle(typefaceIndex));
        arr.recycle();
    }
}
