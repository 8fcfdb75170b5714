/*
 * Declares an empty public class that has no members or behavior.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.shape

public class ProductShape1Kt {
}
