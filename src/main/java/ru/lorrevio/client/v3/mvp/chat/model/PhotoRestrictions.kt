package ru.lorrevio.client.v3.mvp.chat.model

import unnamed.ChatInfo
import unnamed.EmptyPhotoRestriction
import unnamed.PhotoRestriction

/**
 * A null chat info or missing restriction yields an empty restriction.
 */
private val PhotoRestrictions: (ChatInfo?) -> PhotoRestriction = {
    it?.photoRestriction ?: EmptyPhotoRestriction()
}
