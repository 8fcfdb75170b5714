/*
 * Holds one photo's display data; only canBeDefault and isDefault are var, so they can change
 * after construction.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

class PhotoviewerPhoto(
    val id: Long,
    val url: String,
    val isVerified: Boolean = false,
    val isVertical: Boolean = false,
    var canBeDefault: Boolean = false,
    var isDefault: Boolean = false,
    val moderationStatus: ModerationStatus? = null,
    val pending: Boolean = false,
    val voteInformation: VoteInformation? = null
)
