/*
 * Defines an exception that carries only a message, handed to Exception.
 */
package ru.lorrevio.client.v2.network.api

class BadRequestException(messaga: String) : Exception(messaga)
