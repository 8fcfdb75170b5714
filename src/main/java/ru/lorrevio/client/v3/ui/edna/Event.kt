/*
 * One-off events; InitError marks a failed sync in EdnaViewModel.
 */
package ru.lorrevio.client.v3.ui.edna

sealed class Event {
    data object InitError : Event()
}
