// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// The public id of a call participant: the external user id, whether it is anonymous, and the index
// of the device.
package ru.ok.android.externcalls.sdk.id

data class ParticipantId(
    val id: String,
    val isAnonym: Boolean,
    val deviceIdx: Int,
)
