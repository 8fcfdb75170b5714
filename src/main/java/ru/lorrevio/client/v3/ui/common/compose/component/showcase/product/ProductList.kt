/*
 * Renders a horizontally scrolling row of product cards whose width is derived from the space the
 * row is given. ProductList measures that space with BoxWithConstraints and hands its scope down
 * through ProductListContent, which wraps the row in ContentOrBirdLoader together with the loading
 * flag. ProductRow turns the measured width into one shared item width, and addProductItems lays
 * out one Product per entry. Each entry gets that width, its own selection flag, colours built
 * from the style and a shape picked by its position in the list, and clicks go back to the caller
 * through onProductClick.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.shape.getShapeAt
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader

@Composable
fun ProductList(
    products: List<ProductVO>,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    selectedProductId: String? = null,
    style: ProductColorStyle = ProductColorStyle.ROSE,
    onProductClick: (productId: String) -> Unit = {}
) {
    // fillMaxWidth makes maxWidth in the scope equal to the full width on offer, which is the
    // value ProductRow divides by three.
    BoxWithConstraints(modifier.fillMaxWidth()) {
        ProductListContent(
            loading = loading,
            products = products,
            style = style,
            selectedProductId = selectedProductId,
            onProductClick = onProductClick,
            scope = this
        )
    }
}

@Composable
private fun ProductListContent(
    loading: Boolean,
    products: List<ProductVO>,
    style: ProductColorStyle,
    selectedProductId: String?,
    onProductClick: (productId: String) -> Unit,
    scope: BoxWithConstraintsScope
) {
    ContentOrBirdLoader(modifier = Modifier, visible = loading) {
        ProductRow(scope, products, style, selectedProductId, onProductClick)
    }
}

@Composable
private fun ProductRow(
    scope: BoxWithConstraintsScope,
    products: List<ProductVO>,
    style: ProductColorStyle,
    selectedProductId: String?,
    onProductClick: (productId: String) -> Unit
) {
    // Two spacing gaps are subtracted because three items have two gaps between them. For example,
    // 360dp gives (360 − 16) / 3 ≈ 114.7dp, which is kept as is; 300dp gives ≈ 94.7dp, raised to
    // 109dp; and 600dp gives ≈ 194.7dp, capped at 150dp.
    val spacing = 8.dp
    // Three items per screen width, kept within the allowed item size range
    val itemWidth = ((scope.maxWidth - spacing * 2) / 3).coerceIn(ProductSizes.minSize, ProductSizes.maxSize)

    // CenterHorizontally centres the items when their total width is smaller than the row.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = spacing,
            alignment = Alignment.CenterHorizontally
        )
    ) {
        addProductItems(products, itemWidth, style, selectedProductId, onProductClick)
    }
}

private fun LazyListScope.addProductItems(
    products: List<ProductVO>,
    itemWidth: Dp,
    style: ProductColorStyle,
    selectedProductId: String?,
    onProductClick: (productId: String) -> Unit
) {
    // An item is selected only when its productId equals selectedProductId, so a null selection
    // marks none. The shape comes from the index rather than the product, so reordering the list
    // changes which product gets which shape.
    itemsIndexed(products) { index: Int, product: ProductVO ->
        Product(
            Modifier.width(itemWidth),
            product,
            product.productId == selectedProductId,
            ProductColors.make(style),
            getShapeAt(index),
            onProductClick
        )
    }
}
