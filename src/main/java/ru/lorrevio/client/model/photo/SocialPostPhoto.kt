package ru.lorrevio.client.model.photo

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Both fields default to empty strings, so a photo with no data has an empty id and link rather
 * than null.
 */
@StabilityInferred(parameters = 0)
data class SocialPostPhoto(
    var id: String = "",
    var link: String = ""
)
