/*
 * Picker widget for single-choice fields that opens a SingleSelectDialog listing the field's
 * variants. The inherited populateDialog first sets the focused underline, then this override
 * shows the dialog. A variant click selects only that variant, copies its value into the field,
 * notifies listeners and shows the value. Closing the dialog restores the unfocused look through
 * onDialogClosed.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.dialogs.SingleSelectDialog;

public class SingleSelectFieldWidget extends SelectWidgetSingleLine {

    public SingleSelectFieldWidget(final IFormBuilderUiFactory uiFactory,
                                   final IField field,
                                   final IFieldOptions options) {
        super(uiFactory, field, options);
    }

    @Override
    public void populateDialog() {
        super.populateDialog();
        final SingleSelectDialog dialog = SingleSelectDialog.newInstance(getField());
        // Any dismissal, with or without a pick, runs onDialogClosed, which resets the underline
        // and the icon tint.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogClosed();
            }
        });
        dialog.setOnVariantClickListener(new SingleSelectDialog.OnVariantClickListener() {
            @Override
            public void onVariantClick(IVariant variant) {
                // Only the position returned by indexOf is selected and all others are cleared.
                // For example, clicking y in [x, y, z] gives index 1: y is selected, the field
                // takes y's value and one change is reported. A variant not found gives -1,
                // clearing every selection without any change report.
                final int index = getField().getVariants().indexOf(variant);
                int cur = 0;
                for(final IVariant var : getField().getVariants()) {
                    if(cur == index) {
                        var.setSelected(true);
                        getField().setStringValue(variant.getValue());
                        notifyValueChanged();
                    } else {
                        var.setSelected(false);
                    }
                    cur ++;
                }
                // Shows the variant's value here; a later updateLayout would show the selected
                // variant's name instead.
                showValue(variant.getValue());
            }
        });
        // The widget's context must be a FragmentActivity, or this cast throws a
        // ClassCastException.
        FragmentActivity manager = (FragmentActivity) getContext();
        dialog.show(manager.getSupportFragmentManager(), "dialog-tag");
    }
}
