/*
 * Renders a contact-request message as a pearl-colored vertical info banner. Its description,
 * title and icon come straight from the message item, and an optional button reports an icebreaker
 * click.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info.InfoBanner
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info.InfoBannerBadge
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info.InfoBannerColor
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info.InfoBannerLayout

/**
 * Holds no state of its own: everything shown comes from item. The caller's modifier receives 12dp
 * of horizontal padding around the banner.
 */
@Composable
fun ChatContactRequest(
    modifier: Modifier = Modifier,
    item: MessageVO.ContactRequest,
    onEvent: (ChatEvent) -> Unit,
) {
    Box(
        modifier = modifier.padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Title and icon go into a simple badge, unlike the progress badge in the auto-delete
        // timer. buttonText is null unless showIcebreakerButton is true, and clicks send
        // ChatEvent.AiIcebreakerClick to onEvent.
        InfoBanner(
            modifier = Modifier.fillMaxSize(),
            text = item.description,
            color = InfoBannerColor.Pearl,
            layout = InfoBannerLayout.Vertical,
            simple = InfoBannerBadge.Simple(
                text = item.title,
                iconRes = item.icon,
            ),
            buttonText = if (item.showIcebreakerButton) stringResource(R.string.help_what_to_write) else null,
            onButtonClick = {
                onEvent(ChatEvent.AiIcebreakerClick)
            }
        )
    }
}
