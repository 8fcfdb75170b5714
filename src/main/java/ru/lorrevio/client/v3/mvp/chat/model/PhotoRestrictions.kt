/*
 * Maps optional chat info to its photo restriction, falling back to a new PhotoRestrictionDefault
 * when either the info or its restriction is null.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.contacts.ChatInfo
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction

private val PhotoRestrictions: (ChatInfo?) -> PhotoRestriction = {
    it?.photoRestriction ?: PhotoRestrictionDefault()
}
