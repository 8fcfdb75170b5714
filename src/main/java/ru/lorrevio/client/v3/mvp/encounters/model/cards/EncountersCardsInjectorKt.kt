/*
 * Defines the log tag "Encounters-EncountersCardsInjector" used by the card injector's logs.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards

internal const val Tag = "Encounters-${"EncountersCardsInjector"}"
