/*
 * Formats an integer product amount into display text for adapter rows.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

interface IProductAdapterResources {
    fun formatPrice(amount: Int): String
}
