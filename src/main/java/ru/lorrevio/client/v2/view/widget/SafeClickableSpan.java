package ru.lorrevio.client.v2.view.widget;

import android.content.ActivityNotFoundException;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.lorrevio.client.util.LogHelper;

/**
 * Clickable span that passes clicks to an optional listener; a click whose handling fails because
 * no activity can take it is logged instead of crashing the screen.
 */
public class SafeClickableSpan extends ClickableSpan {

    private static final String TAG = "SafeClickableSpan";

    @Nullable
    private final View.OnClickListener clickListener;

    public SafeClickableSpan() {
        this(null);
    }

    public SafeClickableSpan(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (clickListener == null) return;
        try {
            clickListener.onClick(widget);
        } catch (ActivityNotFoundException e) {
            LogHelper.logThrowable(TAG, e);
        }
    }
}
