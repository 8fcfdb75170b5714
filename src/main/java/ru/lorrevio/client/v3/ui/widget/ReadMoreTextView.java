package ru.lorrevio.client.v3.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows a few lines with an ellipsis while collapsed and all of it while expanded. A tap
 * toggles the state and tells the listener; setExpanded changes it silently.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int COLLAPSED_MAX_LINES = 2;

    private boolean expanded = false;

    @Nullable
    private OnStateChangeListener onStateChangeListener;

    public ReadMoreTextView(@NonNull Context context) {
        this(context, null);
    }

    public ReadMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ReadMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
        setOnClickListener(v -> {
            setExpanded(!expanded);
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChanged(expanded);
            }
        });
    }

    public void setOnStateChangeListener(@Nullable OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyState();
    }

    /**
     * Whether the whole text is shown now, that is the view is expanded.
     */
    public boolean isTextExpanded() {
        return expanded;
    }

    private void applyState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean isExpanded);
    }
}
