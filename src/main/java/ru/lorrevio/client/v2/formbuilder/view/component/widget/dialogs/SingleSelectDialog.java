/*
 * Shows a form field's variants as a single-choice list titled with the field's name and reports
 * the tapped variant to one listener. The field travels as a Parcelable in the fragment arguments:
 * newInstance stores it, onCreate reads it back, and onCreateDialog builds the list from it. For
 * that reason an instance must be made through newInstance. A tap notifies the listener and then
 * dismisses the dialog.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleCompat;

import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.view.adapters.SingleSelectAdapter;

public class SingleSelectDialog extends BaseWidgetDialog {

    private static final String BUNDLE_KEY_FIELD = "bundle_key_field";

    private IField mField;

    private OnVariantClickListener mListener;

    public static SingleSelectDialog newInstance(IField field) {
        SingleSelectDialog dialog = new SingleSelectDialog();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY_FIELD, field);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so mField is set by the time the list is built.
        // After the fragment is recreated, the field is read again from the saved arguments.
        mField = BundleCompat.getParcelable(getArguments(), BUNDLE_KEY_FIELD, IField.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SingleSelectAdapter adapter = new SingleSelectAdapter(getActivity(), mField.getVariants());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(mField.getName());
        // A checked index of -1 preselects no row. which is the adapter position and indexes the
        // same getVariants() list, e.g. tapping the third row gives which = 2 and the variant at
        // index 2.
        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    mListener.onVariantClick(mField.getVariants().get(which));
                }
                // The dialog is dismissed even when no listener is set.
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    public void setOnVariantClickListener(OnVariantClickListener listener) {
        mListener = listener;
    }

    public interface OnVariantClickListener {
        void onVariantClick(IVariant variant);
    }
}
