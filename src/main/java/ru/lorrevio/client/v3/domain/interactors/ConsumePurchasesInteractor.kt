/*
 * Declares an empty interface containing only an empty nested Callback interface.
 */
package ru.lorrevio.client.v3.domain.interactors

interface ConsumePurchasesInteractor {
    interface Callback
}
