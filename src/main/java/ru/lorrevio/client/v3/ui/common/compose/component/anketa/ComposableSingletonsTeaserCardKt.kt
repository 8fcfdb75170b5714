/*
 * Previews TeaserCard with a fixed sample profile. The card's content slot is filled by
 * textContentLambda, a text label placed inside the card's Box scope.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.util.glide.UserServiceType

internal object ComposableSingletonsTeaserCardKt {

    /**
     * The BoxScope receiver is what makes Modifier.align available, so the label sits at the start
     * edge and is centered vertically.
     */
    val textContentLambda: @Composable BoxScope.() -> Unit = {
        Text(
            text = "Типа кнопка",
            modifier = Modifier.align(Alignment.CenterStart),
        )
    }

    val teaserCardPreviewContent = @Composable {

        // The age is a nullable Int holding 66. Photo and iconRes are both passed as null.
        val testPrimaryId: Int? = 66

        TeaserCard(
            photo = null,
            name = "Pavel",
            age = testPrimaryId,
            iconRes = null,
            isOnline = true,
            isVip = true,
            showNameProfile = true,
            service = UserServiceType.EVENTS,
            content = textContentLambda,
            onClick = {},
        )
    }
}
