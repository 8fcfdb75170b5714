/*
 * A button that chooses its font from the holoTypeface attribute, shared with TextViewHolo, and
 * applies it from the app-wide TypefaceKeeper. The lookup is skipped in layout edit mode, so
 * previews keep the default font.
 */
package ru.lorrevio.client.ui.widget.holo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.R;
import ru.lorrevio.client.ui.TypefaceKeeper;

public class ButtonHolo extends AppCompatButton {

    public ButtonHolo(Context context) {
        this(context, null);
    }

    public ButtonHolo(Context context, AttributeSet attrs) {
        // The three-argument constructor passes only context and attrs to the superclass, so
        // defStyle reaches only the attribute lookup.
        this(context, attrs, -1);
    }

    public ButtonHolo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyTypefaceFromAttributes(attrs, defStyle);
        }
    }

    public final void applyTypefaceFromAttributes(AttributeSet attrs, int defStyle) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewHolo, defStyle, 0);
        // Without the attribute the button uses MEDIUM (3). TextViewHolo's default of 2 gives the
        // regular font instead.
        int typefaceIndex = arr.getInt(R.styleable.TextViewHolo_holoTypeface, TypefaceKeeper.Typefaces.MEDIUM);
        setTypeface(MambaApplication.getTypefaceKeeper().getTypefaceForStyle(typefaceIndex));
        // Recycling returns the array to its pool, so it must not be read after this line.
        arr.recycle();
    }


}
