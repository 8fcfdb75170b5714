/*
 * Thrown when the server refuses or fails call authorization.
 */
package ru.lorrevio.client.call.usecase

class InitCallException : Throwable()
