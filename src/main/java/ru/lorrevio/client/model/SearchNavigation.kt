/*
 * Parcelable paging state: a page size plus cursor key-value pairs, empty by default.
 */
package ru.lorrevio.client.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchNavigation(
    val limit: Int,
    val cursor: Map<String, String> = mapOf(),
) : Parcelable
