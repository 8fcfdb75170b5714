/*
 * Wraps a single integer coin rate for a diamonds exchange.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.model

class DiamondsExchange(val coinRate: Int)
