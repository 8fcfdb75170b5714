/*
 * Converts contact kinds between the client's SharedContact.Type and the API's
 * OutsideContactAlias, in both directions.
 */
package ru.lorrevio.client.v2.network.api.data.sharing

import ru.lorrevio.client.core_module.entities.sharing.SharedContact

/**
 * UNKNOWN has no API value and yields null, so callers must handle a missing alias.
 */
fun SharedContact.Type.toAlias(): OutsideContactAlias? = when (this) {
    SharedContact.Type.VK -> OutsideContactAlias.VK
    SharedContact.Type.TELEGRAM -> OutsideContactAlias.TELEGRAM
    SharedContact.Type.WHATSAPP -> OutsideContactAlias.WHATSAPP
    SharedContact.Type.VIBER -> OutsideContactAlias.VIBER
    SharedContact.Type.OK -> OutsideContactAlias.OK
    SharedContact.Type.PHONE -> OutsideContactAlias.PHONE
    SharedContact.Type.UNKNOWN -> null
}

/**
 * The receiver is nullable: null, as Gson gives for an unrecognised enum string, falls to the else
 * branch and becomes UNKNOWN.
 */
fun OutsideContactAlias?.toShared(): SharedContact.Type = when (this) {
    OutsideContactAlias.VK -> SharedContact.Type.VK
    OutsideContactAlias.TELEGRAM -> SharedContact.Type.TELEGRAM
    OutsideContactAlias.WHATSAPP -> SharedContact.Type.WHATSAPP
    OutsideContactAlias.VIBER -> SharedContact.Type.VIBER
    OutsideContactAlias.OK -> SharedContact.Type.OK
    OutsideContactAlias.PHONE -> SharedContact.Type.PHONE
    else -> SharedContact.Type.UNKNOWN
}
