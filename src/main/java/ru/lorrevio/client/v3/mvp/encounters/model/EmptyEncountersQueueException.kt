/*
 * Subtype of IllegalStateException with no message or cause, so a catch block can tell this case
 * apart by its type.
 */
package ru.lorrevio.client.v3.mvp.encounters.model

class EmptyEncountersQueueException : IllegalStateException()
