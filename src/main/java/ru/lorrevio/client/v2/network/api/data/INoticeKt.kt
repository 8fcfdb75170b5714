/*
 * Finds a notice action by id, checking the payload's action, then actionBtn, then auxBtn, and
 * returning the first match or null.
 */
@file:JvmName("INoticeKt")

package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.ActionId

fun INotice.findAction(actionId: ActionId): Action? = listOf(
        payload?.action,
        payload?.actionBtn?.action,
        payload?.auxBtn?.action
).firstOrNull { it?.actionId == actionId }
