/*
 * Renders a field screen as one scrolling LazyColumn. Its rows are an optional art item, an
 * optional title item, the caller's own rows, then a trailing spacer. buildContent decides from
 * the nullable art and title which items exist. The art composables force-unwrap their path or
 * resource, so they rely on buildContent having checked that value for null first.
 */
package ru.lorrevio.client.v3.ui.cascade.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun CascadeBaseFieldScreen(
    art: DatingFieldArt?,
    title: String?,
    content: LazyListScope.() -> Unit
) {
    LazyColumn {
        // Items appear in the order buildContent registers them, so caller content always sits
        // below any art and title.
        buildContent(art, title, content)
    }
}

private fun LazyListScope.buildContent(
    art: DatingFieldArt?,
    title: String?,
    content: LazyListScope.() -> Unit
) {
    // A lottie animation takes precedence over a static image
    art?.let {
        // If both fields are null, as with DatingFieldArt.lookForAge, no art item is added and the
        // list opens with the title or content.
        if (it.lottieResPath != null) {
            item { LottieArtItem(it) }
        } else if (it.imageRes != null) {
            item { ImageArtItem(it) }
        }
    }

    title?.let {
        item { TitleItem(it) }
    }

    content()

    // Ends the list with blank space as tall as the system bars' top inset, placed after the
    // caller's rows.
    item {
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
    }
}

@Composable
private fun LazyItemScope.LottieArtItem(art: DatingFieldArt) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The path is resolved inside the app's assets folder, and the composition stays null
        // until the file is parsed.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset(art.lottieResPath!!)
        )

        // Padding comes before height, so the 200dp animation sits in a 248dp-tall item centred
        // horizontally; FillHeight scales it to those 200dp and it loops without end.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .padding(24.dp)
                .height(200.dp)
                .align(Alignment.TopCenter),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.FillHeight
        )
    }
}

@Composable
private fun LazyItemScope.ImageArtItem(art: DatingFieldArt) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Uses the same 24dp padding and 200dp height as the Lottie item, so both kinds of art
        // take the same space.
        Image(
            painter = painterResource(art.imageRes!!),
            contentDescription = null,
            modifier = Modifier
                .padding(24.dp)
                .height(200.dp)
                .align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun LazyItemScope.TitleItem(title: String) {
    // The title spans the width less 16dp on each side and leaves 32dp below before the next row.
    BasicText(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        style = Typography.heading.copy(color = MambaTheme.colors.text.primary)
    )
}
