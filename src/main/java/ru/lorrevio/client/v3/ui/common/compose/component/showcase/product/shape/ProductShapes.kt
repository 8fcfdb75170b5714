/*
 * Holds the three shapes as shared instances and picks one for any integer.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.shape

import androidx.compose.ui.graphics.Shape

import kotlin.math.abs

private val shapes = listOf<Shape>(
    ProductShape1(),
    ProductShape2(),
    ProductShape3()
)

/**
 * Возвращает список шейпов
 */
fun getShapes(): List<Shape> = shapes
/**
 * With three shapes, 5 gives index 2 and -4 gives 1.
 */
fun getShapeAt(index: Int): Shape = shapes[(abs(index % shapes.size))]
