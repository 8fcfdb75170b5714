/*
 * Edit text whose typeface comes from the holoTypeface attribute of the TextViewHolo styleable,
 * resolved through the application's typeface keeper; style 2 is used when the attribute is
 * absent.
 */
package ru.lorrevio.client.ui.widget.holo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ru.lorrevio.client.MambaApplication;

import ru.lorrevio.client.R;

public class EditTextHolo extends AppCompatEditText {

    public EditTextHolo(Context context) {
        this(context, null);
    }

    public EditTextHolo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextHolo(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed up; it is used only for the attribute lookup below.
        super(context, attrs);
        // In layout preview tools the typeface lookup is skipped and the default font stays.
        if (isInEditMode()) {
            return;
        }

        applyStyledAttributes(attrs, defStyle);
    }

    public final void applyStyledAttributes(AttributeSet attrs, int defStyle) {
        TypedArray array = this.getContext().obtainStyledAttributes(
                attrs,
                R.styleable.TextViewHolo,
                defStyle,
                0
        );

        int fontId = array.getInt(R.styleable.TextViewHolo_holoTypeface, 2);

        Typeface typeface = MambaApplication.getTypefaceKeeper().getTypefaceForStyle(fontId);
        setTypeface(typeface);
        // The TypedArray must not be read after recycle, so the font id is taken first.
        array.recycle();
    }
}
