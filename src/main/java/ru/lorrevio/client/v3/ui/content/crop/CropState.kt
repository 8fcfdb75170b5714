/*
 * Holds one crop configuration: a scale factor plus horizontal and vertical offsets.
 */
package ru.lorrevio.client.v3.ui.content.crop

internal data class CropState(val scale: Float, val offsetX: Float, val offsetY: Float)
