/*
 * Declares an empty singleton object that holds no constants or members.
 */
package ru.lorrevio.client.v3.domain.interactors.location.settings

object SharedLocationConstants
