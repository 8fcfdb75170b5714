/*
 * Shows a dialog that lets the user pick a phone code from a PhoneInputField's dictionary, with
 * the field's current code listed first. A tap reports the chosen code through
 * CodePickupListener.onChoose and closes the dialog, while any other close reports onCancel. The
 * field and listener live only in instance fields, so a shared delivery flag makes sure just one
 * callback is made per dialog.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Collections;
import java.util.LinkedList;

import ru.lorrevio.client.R;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField;
import ru.lorrevio.client.v2.view.adapters.PhoneCodeAdapter;

public class PhoneCodeSelectDialog extends DialogFragment {

    private static final String TAG = "PhoneCodeSelectDialog";

    public interface CodePickupListener {
        void onChoose(PhoneInputField.CodesDictionary.Code code);
        void onCancel();
    }

    private PhoneInputField mField;

    private CodePickupListener mListener;

    /**
     * Set before the first callback. A back press runs onCancel and then onDismiss, and a pick
     * runs onDismiss after onChoose, so without this flag the listener would be called twice.
     */
    private boolean mResultDelivered;

    /**
     * Field and listener are held directly, not in the argument bundle, so they survive only as
     * long as this instance does.
     */
    public static PhoneCodeSelectDialog newInstance(final PhoneInputField field,
                                                    final CodePickupListener listener,
                                                    final Bundle args
    ) {
        PhoneCodeSelectDialog dialog = new PhoneCodeSelectDialog();
        dialog.setArguments(args);
        dialog.mField = field;
        dialog.mListener = listener;
        return dialog;
    }

    /**
     * onCancel() on the listener runs on a dismissal only when neither a code was chosen nor
     * a cancel was already reported, so a listener gets exactly one of onChoose or onCancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if(null != mListener && !mResultDelivered) {
            mResultDelivered = true;
            mListener.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if(null != mListener && !mResultDelivered) {
            mResultDelivered = true;
            mListener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mField and mListener across configuration changes.
        setRetainInstance(true);
        // Restored after the process was killed: the field and listener were not saved, so the
        // dialog closes instead of being built without them.
        if (null == mField) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Works on a copy so the reordering below leaves the dictionary's own list as it was.
        final LinkedList<PhoneInputField.CodesDictionary.Code> populatedCollection = new LinkedList<>(mField.getDictionary().getCodes());
        Collections.copy(populatedCollection, mField.getDictionary().getCodes());

        // For codes [A,B,C] with C selected, the list becomes [C,A,B]. If the selected code is not
        // in the list, remove does nothing and the list grows by one.
        if(mField.getSelectedCode() != null) {
            populatedCollection.remove(mField.getSelectedCode());
            populatedCollection.addFirst(mField.getSelectedCode());
        }

        PhoneCodeAdapter adapter = new PhoneCodeAdapter(getActivity(), mField, populatedCollection);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Passing -1 leaves no row pre-checked. The adapter gets the same list, so which indexes
        // populatedCollection directly.
        builder.setTitle(getString(R.string.realstatus_dialog_phone_code_title))
                .setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogHelper.logInfo(TAG, "Selected: " + populatedCollection.get(which));
                        // With no listener a tap does nothing and the dialog stays open.
                        if(null != mListener) {
                            mResultDelivered = true;
                            mListener.onChoose(populatedCollection.get(which));
                            dismiss();
                        }
                    }
                });
        return builder.create();
    }
}
