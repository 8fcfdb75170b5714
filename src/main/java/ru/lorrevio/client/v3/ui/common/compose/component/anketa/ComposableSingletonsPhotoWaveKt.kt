/*
 * Holds reusable composable lambdas that preview PhotoWave: a themed placeholder with a centered
 * tinted icon and a caption strip, a single fixed-size grid item, and a three-column grid. The
 * placeholder is passed to the single item as its fadeIn content, and the grid reuses that single
 * item as its second cell. Each lambda reads the other properties only when it is composed, not
 * when the object is created. Being object properties, each lambda is created once on first access
 * and then shared by every caller.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.paletteLowerP

/**
 * Both the placeholder and the grid's first cell build the same white-to-paletteLowerP caption
 * strip, so a change to one strip is not carried over to the other.
 */
internal object ComposableSingletonsPhotoWaveKt {

    val themedPreviewContent = @Composable {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MambaTheme.colors.background.page),
        ) {
            // Modifier.align comes from the enclosing Box scope and centers the icon. The tint
            // reads the theme's default foreground colour, so the icon's colour changes with the
            // theme rather than the drawable.
            Image(
                painter = painterResource(id = R.drawable.ic_incognito_eye),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(
                    color = MambaTheme.colors.foreground.colorDefault,
                ),
            )

            // The strip is anchored bottom-left and spans the full Box width. The gradient goes
            // from white at the top to paletteLowerP at the bottom. Padding comes after background
            // in the chain, so the gradient also fills the padded margin.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.White, paletteLowerP),
                        ),
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text("hello 1")
                Text("hello 2")
            }
        }
    }

    /**
     * The LazyGridItemScope receiver lets this lambda be passed straight to item(content = ...).
     * The card is fixed at 164 by 230 dp, its second positional argument is null, and
     * themedPreviewContent is supplied as fadeIn.
     */
    val photoWaveGridItemContent: @Composable LazyGridItemScope.() -> Unit = {
        PhotoWave(
            modifier = Modifier.size(164.dp, 230.dp),
            null,
            service = UserServiceType.EVENTS,
            fadeIn = themedPreviewContent,
        )
    }

    val lazyGridPreviewContent = @Composable {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {

            // A LazyGridScope extension lambda that LazyVerticalGrid calls to register its items.
            // The order of the item calls is the order of the cells: the inline-caption PhotoWave
            // comes first and the shared grid item second.
            val gridItemContent: LazyGridScope.() -> Unit = {
                item {
                    // Unlike the shared grid item, this cell passes no fadeIn. It supplies a
                    // trailing content lambda instead.
                    PhotoWave(
                        modifier = Modifier.size(164.dp, 230.dp),
                        null,
                        service = UserServiceType.EVENTS,
                    ) {
                        // Aligned within the enclosing Box, not within the PhotoWave content
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .fillMaxWidth()
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(Color.White, paletteLowerP),
                                    ),
                                )
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text("hello 1")
                            Text("hello 2")
                        }
                    }
                }

                item(content = photoWaveGridItemContent)
            }

            // GridCells.Fixed(3) gives three equal-width columns. With only two items, the first
            // row fills its first two columns and the third column stays empty.
            LazyVerticalGrid(columns = GridCells.Fixed(3), content = gridItemContent)
        }
    }
}
