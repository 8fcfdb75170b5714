/*
 * Shows a one-button alert dialog with the attention title, a message from a string resource, and
 * an OK button that runs the given click listener. The shorter method forwards to the longer one
 * with no dismiss listener. The longer one builds and shows the dialog in one step.
 */
package ru.lorrevio.client.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import ru.lorrevio.client.R;

@Deprecated
public final class DialogsManager {

    @Deprecated
    public static void showAlertDialog(Context activity, @StringRes int resId, DialogInterface.OnClickListener crimsonClickListener) {
        // Passing null means nothing extra runs when the dialog closes.
        DialogsManager.showAlertDialogWithDismissListener(activity, resId, crimsonClickListener, null);
    }

    @Deprecated
    public static void showAlertDialogWithDismissListener(Context activity, @StringRes int resId, DialogInterface.OnClickListener crimsonClickListener, DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MambaAlertDialogStyle);
        alertDialogBuilder.setTitle(R.string.attention_label);
        alertDialogBuilder.setMessage(resId);
        alertDialogBuilder.setPositiveButton(R.string.ok, crimsonClickListener);
        // The dismiss listener runs on every close, whether from OK, back or a touch outside.
        // Cleanup that must always happen belongs here rather than in the click listener.
        alertDialogBuilder.setOnDismissListener(onDismissListener);
        alertDialogBuilder.show();
    }
}
