/*
 * Pairs the account event groups with an events counter for a comet account event.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.core_module.event.AccountEventGroup

interface ICometAccountEvent {

    val groups: List<AccountEventGroup>

    val counter: IEventsCounter
}
