package ru.lorrevio.client.v3.ui.contacts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The actions of a contact's contextual menu; a list of them travels in a Bundle (CommonFragmentBundle).
 */
@Parcelize
enum class ContactContextualMenuItem : Parcelable {
    FAVOURITE,
    MUTE,
    MAKE_UNREAD,
    IGNORE,
    COMPLAINT,
    UNIGNORE,
    DELETE
}
