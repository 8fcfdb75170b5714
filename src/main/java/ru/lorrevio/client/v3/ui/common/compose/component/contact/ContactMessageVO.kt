package ru.lorrevio.client.v3.ui.common.compose.component.contact

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.core_module.entities.chat.MessageType

/**
 * The last message shown under a contact in the list (see ContactListMapper.mapLastMessage):
 * isService marks call and removal notes, which are not the contact's own words.
 */
@Parcelize
data class ContactMessageVO(
    val timestamp: Long,
    val type: MessageType,
    val text: String,
    val wasSentToMe: Boolean,
    val isNew: Boolean,
    val isService: Boolean,
) : Parcelable
