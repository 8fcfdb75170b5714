/*
 * Picks one of five photo-frame shapes for a photo URL and previews them all side by side. The
 * same URL string always maps to the same shape, and a null URL maps to the first one.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import kotlin.math.abs

// Список всех shapes
private val shapes = listOf(
    Photo1Shape(), Photo2Shape(), Photo3Shape(), Photo4Shape(), Photo5Shape(),
)

// Функция для shape по url
fun shapeForUrl(url: String?): Shape {
    // Используем хеш url для определения формы
    return url?.let {
        // The hash can be negative, so % gives a value between -(size-1) and size-1, and abs turns
        // it into a valid index. For example, a hash of -7 gives -7 % 5 = -2, which becomes index
        // 2.
        val index = abs(it.hashCode() % shapes.size)
        shapes[index]
    } ?: shapes.first()
}

@Preview
@Composable
private fun Preview() {
    // There is one column per shape, so every shape appears in a single row.
    LazyVerticalGrid(columns = GridCells.Fixed(shapes.size)) {
        items(shapes) { shape ->
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .aspectRatio(0.66f)
                    .background(MambaTheme.colors.background.surface3, shape)
            )
        }
    }
}
