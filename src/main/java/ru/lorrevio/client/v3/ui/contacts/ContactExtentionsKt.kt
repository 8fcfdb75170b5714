/*
 * Maps a ContactVO to ContactCreds by copying its contact and profile ids.
 */
@file:JvmName("ContactExtentionsKt")

package ru.lorrevio.client.v3.ui.contacts

import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactVO

internal fun ContactVO.toContactCreds() = ContactCreds(
    contactId = this.contactId,
    profileId = this.profileId
)
