/*
 * Keeps two previews of TimePickerDialog, both built with the same no-op save and cancel
 * callbacks.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsTimePickerDialogKt {
  public val timePickerDialogPreview: @Composable () -> Unit = {
    TimePickerDialog(onSaveClick = { }, onCancel = { })
  }

  public val timePickerDialogAlternatePreview: @Composable () -> Unit = {
    TimePickerDialog(onSaveClick = { }, onCancel = { })
  }
}
