/*
 * Parcelable value and lexeme pair; LookForField exposes only the lexeme strings.
 */
package ru.lorrevio.client.model.api.graphql.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LexemeOption(
    val value: String,
    val lexeme: String,
) : Parcelable
