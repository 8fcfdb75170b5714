/*
 * Base field widget whose value is picked in a dialog: a click on the widget calls populateDialog,
 * which requests focus and which subclasses extend to open their dialog. Subclasses report the
 * chosen text through onDialogResult and call onDialogClosed when the dialog ends, which clears
 * focus. updateLayout sets a ripple background, the field icon, the primary color, the error state
 * and the click listener.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.MambaUiUtils;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public class DialogPickupFieldWidget extends FormBuilderFieldWidget {

    private static final String TAG = "DialogPickupFieldWidget";

    protected ViewGroup mMainContainer;

    public DialogPickupFieldWidget(IFormBuilderUiFactory uiFactory, IField field, IFieldOptions options) {
        super(uiFactory, field, options);
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        mMainContainer = findViewById(R.id.fb_widget_main_container);
    }

    public void populateDialog() {
        requestFocus();
    }

    public void onDialogResult(String value) {

        // A non-empty value replaces the name unless the options say to always show it; an empty
        // value shows the name alone.
        if (!TextUtils.isEmpty(value)) {
            mMainTextView.setVisibility(VISIBLE);
            mMainTextView.setText(value);
            if (!hasOptions() || !getOptions().alwaysShowName()) {
                mNameTextView.setVisibility(GONE);
            }
        } else {
            mMainTextView.setVisibility(GONE);
            mNameTextView.setVisibility(VISIBLE);
        }
    }

    public void onDialogClosed() {
        clearFocus();
    }

    @Override
    public void updateLayout() {
        super.updateLayout();

        // The base layout is updated before this check, so only this class's setup is skipped when
        // there is no field.
        if (null == getField()) {
            return;
        }
        Drawable rippleBackground = MambaUiUtils.createRippleBackground(getContext(), getUiFactory().getControlHighlightedColor());
        MambaUiUtils.setViewBackground(mMainContainer, rippleBackground);

        // The icon is looked up by form name; an id of zero or less leaves the current icon.
        int iconResId = getUiFactory().getFieldIconResId(getField().getFormName());
        if (iconResId > 0) {
            setIcon(iconResId);
        }
        affectColor(getUiFactory().getIconPrimaryColor());

        if (getField().hasError()) {
            showErrorText(getField().getError());
        } else {
            hideErrorText();
        }
        // The listener covers the whole widget and is replaced on each updateLayout.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                populateDialog();
            }
        });
    }
}
