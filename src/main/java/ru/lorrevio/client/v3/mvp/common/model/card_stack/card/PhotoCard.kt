/*
 * Stack card exposing a main photo id and nullable photo ids by position.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.card

interface PhotoCard : StackCard {
    val mainPhotoId: Long
    fun getPhotoIdAt(position: Int): Long?
}
