/*
 * Base FrameLayout for form-builder widgets, which builds its content from a layout resource given
 * by the subclass. init must run before initView, because it stores the UI factory and creates the
 * inflater. initView then clears the children, inflates the layout into this view, lets the
 * subclass bind its views and finally refreshes the content.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public abstract class FormBuilderWidget extends FrameLayout {

    private IFormBuilderUiFactory mUiFactory;

    private LayoutInflater mInflater;

    /**
     * Becomes true only in init; it stays false for the context-only constructors until init is
     * called.
     */
    private boolean mIsInitialized = false;

    public FormBuilderWidget(@NonNull Context context) {
        super(context);
    }

    public FormBuilderWidget(@NonNull Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormBuilderWidget(final IFormBuilderUiFactory uiFactory) {
        super(uiFactory.getContext());
        init(uiFactory);
    }

    public IFormBuilderUiFactory getUiFactory() {

        return mUiFactory;
    }

    public abstract int getLayoutResId();

    public void init(final IFormBuilderUiFactory uiFactory) {
        mUiFactory = uiFactory;
        mInflater = LayoutInflater.from(uiFactory.getContext());
        mIsInitialized = true;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    public abstract void onViewInflated();

    public void updateLayout() {}

    public void initView() {

        // Removing the old children first lets initView be called again without stacking a second
        // copy of the layout.
        removeAllViews();

        mInflater.inflate(getLayoutResId(), this);

        // Runs before updateLayout so subclasses have their views bound before they fill them.
        onViewInflated();

        updateLayout();
    }
}
