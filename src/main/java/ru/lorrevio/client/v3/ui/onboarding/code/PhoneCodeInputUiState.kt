/*
 * Immutable snapshot of the code entry state; each change means building a new instance, such as
 * with copy().
 */
package ru.lorrevio.client.v3.ui.onboarding.code

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification

/**
 * Compose treats instances as unchanging, so equal states let readers skip recomposition.
 */
@Immutable
data class PhoneCodeInputUiState(
    val code: String,
    val requiredCodeLength: Int,
    val hasError: Boolean,
    val nextBtnLoading: Boolean,
    val nextBtnAvailable: Boolean,
    val secsRemaining: Int,
    val phoneNumber: String,
    val method: IPhoneVerification.CodeMethod,
    val action: IPhoneVerification.Action
)
