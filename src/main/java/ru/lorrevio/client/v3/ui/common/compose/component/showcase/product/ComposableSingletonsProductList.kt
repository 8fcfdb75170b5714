/*
 * Shows ProductList in a design-time preview, filled with TestProducts.products and placed in a
 * full-width box painted with the page background colour.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Preview
@Composable
private fun productListPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MambaTheme.colors.background.page),
        contentAlignment = Alignment.Center,
    ) {
        // The list fills the preview width on its own, so the box's centre alignment only matters
        // if the list is narrower.
        ProductList(
            products = TestProducts.products,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
