/*
 * Callback that is told a dialog was dismissed.
 */
package ru.lorrevio.client.v2.view.dialog;

public interface IDialogListener {

    void onDialogDismissed();

}
