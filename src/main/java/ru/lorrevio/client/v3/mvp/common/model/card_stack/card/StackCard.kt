/*
 * Marks the cards that can sit in a card stack; every one is also Draggable.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.card

import ru.lorrevio.client.v3.ui.encounters.adapter.item.Draggable

interface StackCard : Draggable
