/*
 * Receives the index, among the given links, of the clicked link.
 */
package ru.lorrevio.client.v2.view

interface LinkListener {
    fun onLinkClick(index: Int)
}
