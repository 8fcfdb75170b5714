/*
 * A DialogFragment that also acts as a DialogInterface and passes the fragment's cancel, dismiss
 * and start callbacks on to listeners that callers set. Each listener lives in one field, so
 * setting a new one replaces the old one, and a null listener means the callback is not passed on.
 * cancel() runs the cancel path before it dismisses.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BaseWidgetDialog extends DialogFragment implements DialogInterface {

    protected final String TAG = getClass().getSimpleName();

    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnShowListener mOnShowListener;

    @Override
    public void cancel() {
        // The fragment itself, not its inner Dialog, is passed as the DialogInterface, so the
        // cancel listener receives this object. It is called before dismiss() starts.
        onCancel(this);
        dismiss();
    }

    /**
     * Does nothing here, so calling it on a plain base dialog has no effect.
     */
    public void forceAction() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes. The listeners are held only in plain
        // fields and are not saved to a Bundle, so this is what keeps them set after a rotation.
        setRetainInstance(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mOnShowListener != null) {
            // Runs on every onStart, not only the first time the dialog is shown, and receives
            // this fragment as the dialog.
            mOnShowListener.onShow(this);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        mOnShowListener = listener;
    }
}
