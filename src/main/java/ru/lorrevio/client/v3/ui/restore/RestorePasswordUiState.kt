/*
 * Holds the restore form's login text, error flag and next-button states for Compose.
 */
package ru.lorrevio.client.v3.ui.restore

import androidx.compose.runtime.Immutable

@Immutable
data class RestorePasswordUiState(
     val loginInput: String,
     val loginHasError: Boolean,
     val nextBtnEnabled: Boolean,
     val nextClickProcessing: Boolean
)
