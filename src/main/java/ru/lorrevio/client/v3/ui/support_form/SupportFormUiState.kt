/*
 * Holds one immutable snapshot of the support form: four input texts, a sending flag, which fields
 * may be edited, an error value per field and an optional attached image.
 */
package ru.lorrevio.client.v3.ui.support_form

import android.net.Uri
import androidx.compose.runtime.Immutable

@Immutable
data class SupportFormUiState(
    val isSending: Boolean,
    val inputName: String,
    val inputLogin: String,
    val inputEmail: String,
    val inputDescription: String,
    val nameChangeable: Boolean,
    val emailChangeable: Boolean,
    val nameError: SupportFormViewModel.InputErrorType,
    val loginError: SupportFormViewModel.InputErrorType,
    val emailError: SupportFormViewModel.InputErrorType,
    val descriptionError: SupportFormViewModel.InputErrorType,
    val attachedImage: Uri?
)
