/*
 * Empty abstract base extended by ActivityCompanion and SelfActivityCompanion.
 */
package ru.lorrevio.client.v3.extension.delegate

abstract class SimpleActivityCompanion {
}
