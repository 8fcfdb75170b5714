package ru.lorrevio.client.v2.view.support.dialog;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * One button of a dialog built by DialogManager: its label, what a click does and its text colour.
 */
public class DialogButtonParameters {

    @StringRes
    private final int textResId;

    @Nullable
    private final View.OnClickListener clickListener;

    @ColorInt
    private final int style;

    public DialogButtonParameters(@StringRes int textResId,
                                  @Nullable View.OnClickListener clickListener,
                                  @ColorInt int style) {
        this.textResId = textResId;
        this.clickListener = clickListener;
        this.style = style;
    }

    @StringRes
    public int getTextResId() {
        return textResId;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @ColorInt
    public int getStyle() {
        return style;
    }
}
