/*
 * Holds a preview that clips a cropped drawable inside a Surface shaped by MessageBubbleShape with
 * the tip at the bottom end. The image lambda is stored separately and passed in as the Surface's
 * content. Because padding comes after size, the 20 dp inset is taken from the 200 by 100 dp box.
 * That leaves 160 by 60 dp for the shaped content.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R

internal object ComposableSingletonsMessageBubbleShapeKt {
    val bubbleImageContent: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.start_screen_image), contentDescription = null, contentScale = ContentScale.Crop)
    }

    // Image clipped by the bubble shape with the tip at the bottom end
    val messageBubbleShapePreview: @Composable () -> Unit = {
        Surface(modifier = Modifier.size(200.dp, 100.dp).padding(20.dp), shape = MessageBubbleShape(TipPosition.BOTTOM_END), content = bubbleImageContent)
    }
}
