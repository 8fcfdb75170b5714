/*
 * Maps each SharedContact.Action one to one onto its SharingAction value, with no else branch.
 */
package ru.lorrevio.client.v2.network.api.data.sharing

import ru.lorrevio.client.core_module.entities.sharing.SharedContact

fun SharedContact.Action.toApiValue(): SharingAction = when (this) {
    SharedContact.Action.ADD -> SharingAction.ADD
    SharedContact.Action.EDIT -> SharingAction.EDIT
    SharedContact.Action.SEND -> SharingAction.SEND
}
